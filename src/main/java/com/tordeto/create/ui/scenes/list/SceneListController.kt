/*
 * Lists a home's scenes in three sections of one list (favorites, tap-to-run and automations) and
 * opens the scene service's add or edit panels from it. The screen's homeId is read in
 * onViewCreated before the lazy view model is first used, because the view model receives that id
 * as a parameter. Scene state from the view model decides which sections and which empty view are
 * shown. Before a new scene is created, the user may be asked for background location access. If
 * they go to app settings, the didOpenSettings flag carries the pending creation over to the next
 * onResume.
 */
package com.tordeto.create.ui.scenes.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerSceneListBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.domain.scenes.TuyaSceneService
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.utils.LocationManager
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

@RegisterScreen(SceneListScreen::class)
class SceneListController : BaseFragment(R.layout.controller_scene_list) {

    private var homeId: Long? = null
    /**
     * The parameters lambda runs on first access, so it captures whatever homeId holds at that
     * moment; any access before onViewCreated assigns it would pass null.
     */
    private val viewModel: SceneListViewModel by viewModel { parametersOf(homeId) }
    private val binding: ControllerSceneListBinding by viewBinding(ControllerSceneListBinding::bind)
    private val sceneService: TuyaSceneService by inject()
    private val locationManager: LocationManager by inject()
    private val analyticsManager: AnalyticsManager by inject()
    /**
     * Set only when the user chooses to open app settings, so that onResume can continue the scene
     * creation they started.
     */
    var didOpenSettings = false

    private val favoritesSection = TapToRunSection(
        ResourcesWrapper.getString(R.string.create_scene_list_favorites_header),
        { openEditSceneScreen(it) }
    )

    private val tapToRunSection = TapToRunSection(
        ResourcesWrapper.getString(R.string.create_scene_list_tap_to_run_header),
        { openEditSceneScreen(it) }
    )

    /**
     * Automations also get a toggle callback, which sends the scene id and the new enabled flag to
     * the view model.
     */
    private val automationsSection = SceneSection(
        ResourcesWrapper.getString(R.string.create_scene_list_automations_header),
        { openEditSceneScreen(it) },
        { scene, enabled ->
            viewModel.dispatch(SceneList.Action.ToggleEnabled(scene.id, enabled))
        }
    )

    /**
     * Sections are added in display order: favorites first, then tap-to-run, then automations.
     */
    private val adapter = SectionedListAdapter().apply {
        addSection(favoritesSection)
        addSection(tapToRunSection)
        addSection(automationsSection)
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        analyticsManager.log(AnalyticsEvent.AutomationPageView)
        // A missing homeId pops the screen and returns early, so no view setup, observer or view
        // model access happens.
        homeId = FragmentConverter(SceneListScreen::class.java, javaClass).getScreen(this).homeId
        if (homeId == null) {
            parentNavigator?.pop()
            return
        }
        with(binding) {
            setNavigationTitle(
                defaultToolbar.toolBar,
                ResourcesWrapper.getString(R.string.create_scene_list_title),
                true
            )
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(
                view.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            addNewSceneButton.setOnClickListener { checkBackgroundLocationPermission() }
        }
        // Null scene states are filtered out, so the views stay unchanged until a first scene
        // state arrives.
        viewModel.state.map { it.scenes }.filterNotNull().observe(viewLifecycleOwner) { scenes ->
            val isEmpty = scenes.favorites.isEmpty() &&
                scenes.scenes.isEmpty() &&
                scenes.tapToRun.isEmpty()
            // The empty view and the list are mutually exclusive; for example, three empty lists
            // show only emptyView and hide the recycler.
            binding.emptyView.isVisible = isEmpty
            binding.recyclerView.isGone = isEmpty
            if (!isEmpty) {
                // Each section hides when its list is empty, and only visible sections receive new
                // items, so a hidden section keeps whatever items it last had.
                favoritesSection.isVisible = scenes.favorites.isNotEmpty()
                if (favoritesSection.isVisible) {
                    favoritesSection.updateItems(scenes.favorites)
                }
                tapToRunSection.isVisible = scenes.tapToRun.isNotEmpty()
                if (tapToRunSection.isVisible) {
                    tapToRunSection.updateItems(scenes.tapToRun)
                }
                automationsSection.isVisible = scenes.scenes.isNotEmpty()
                if (automationsSection.isVisible) {
                    automationsSection.updateItems(scenes.scenes)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs on every resume, which includes returning from app settings or from the
        // scene panels.
        viewModel.dispatch(SceneList.Action.RefreshScenes)
        // Continue creating the scene after returning from the app settings
        if (didOpenSettings) {
            createNewScene()
            // The flag is cleared after creation so that a later resume does not open the add
            // panel again.
            didOpenSettings = false
        }
    }

    private fun createNewScene() {
        // Both guards return silently: there is no activity while the fragment is detached, and no
        // homeId if the screen supplied none.
        val activity = this.activity ?: return
        val homeId = this.homeId ?: return
        sceneService.openAddScenePanel(activity, homeId)
        analyticsManager.log(AnalyticsEvent.AutomationAddEvent)
    }

    private fun openEditSceneScreen(scene: TuyaScene) {
        val activity = this.activity ?: return
        val homeId = this.homeId ?: return
        sceneService.openEditScenePanel(activity, homeId, scene.bean)
    }

    private fun checkBackgroundLocationPermission() {
        // The dialog shows only when background location is missing and the user has not picked
        // "do not ask again". Reject still creates the scene. The neutral button records the
        // dismissal before creating, so later taps go straight to creation.
        if (!locationManager.hasBackgroundLocationPermissions && !viewModel.didDismissBackgroundLocationPopup) {
            AlertDialog.Builder(requireContext())
                .setTitle(
                    ResourcesWrapper.fromHtml(
                        R.string.create_alert_background_location_permission_title
                    )
                )
                .setMessage(R.string.create_alert_background_location_permission_text)
                .setPositiveButton(R.string.create_action_open_settings) { _, _ ->
                    didOpenSettings = true
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package URI makes the settings screen open on this app's own details
                    // page.
                    intent.data = Uri.fromParts(
                        "package",
                        requireContext().packageName,
                        null
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NO_HISTORY keeps the settings activity out of the back stack once the user
                    // leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    startActivity(intent)
                }
                .setNegativeButton(R.string.create_action_reject) { _, _ ->
                    createNewScene()
                }
                .setNeutralButton(R.string.create_action_do_not_ask_again) { _, _ ->
                    viewModel.dispatch(SceneList.Action.DismissBackgroundLocationPopup)
                    createNewScene()
                }
                .show()
        } else {
            createNewScene()
        }
    }
}
