/*
 * Runs the scene home screen: a toolbar showing either the family name or the user avatar, a tab
 * strip bound to a ViewPager of scene lists, a guide banner dialog, a new-scene guide mask and an
 * advertisement popup. onCreateView builds the pager and toolbar, and onViewCreated registers the
 * event bus and the family-toolbar observer, starts view-model work and collects its flows. Those
 * flows drive updateFamilyInfo, the pager position and the more-icon refresh. Pager positions map
 * to scene types through the key order of tabContainer.homeTabs(homeTabConfig). The ad shows only
 * while mTabSelected is true and after the guide path has set isCheckedShowSceneGuide.
 */
package com.tuya.smart.scene.home.tab

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.facebook.common.util.UriUtil
import com.facebook.drawee.generic.RoundingParams
import com.tuya.smart.activitypush.api.AbsActivityAdPushService
import com.tuya.smart.activitypush.api.AdTabEnum
import com.tuya.smart.advertisement.api.AbsAdvertisementService
import com.tuya.smart.advertisement.api.view.IADDialog
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.FamilyConfigUtil
import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.scene.business.eventbus.ToolBarHeadEvent
import com.tuya.smart.scene.business.eventbus.ToolBarHeadModel
import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.HomeThemeUtil
import com.tuya.smart.scene.business.util.MapUtil
import com.tuya.smart.scene.business.util.MicroServiceUtil
import com.tuya.smart.scene.business.util.PadWrapperUtil
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.business.util.RouterManager
import com.tuya.smart.scene.business.util.UIUtil
import com.tuya.smart.scene.home.R
import com.tuya.smart.scene.home.aircraft.SceneHomePlugUtil
import com.tuya.smart.scene.home.databinding.SceneViewPagerFragmentBinding
import com.tuya.smart.scene.home.sort.SceneSortActivity
import com.tuya.smart.scene.home.widget.DropdownMenu
import com.tuya.smart.scene.home.widget.SceneFamilyNameAdjustor
import com.tuya.smart.scene.home.widget.guidewindow.GuideLayerDialog
import com.tuya.smart.scene.home.widget.theme.SceneStatusBarTransformer
import com.tuya.smart.scene.home.widget.theme.SceneTransparentTransformer
import com.tuya.smart.scene.list.plug.api.home.bean.DropdownMenuData
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneDropDownContainer
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.ext.GuideBanner
import com.tuya.smart.scene.model.home.DropdownMenuType
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.theme.dynamic.resource.api.AbsDynamicDrawableService
import com.tuya.smart.uibizcomponents.home.nav.feature.SceneNavFeatureBean
import com.tuya.smart.uibizcomponents.iconfonts.setIconfont
import com.tuya.smart.uibizcomponents.scenesTab.bean.TYSceneScenesTabFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuyasmart.stencil.event.PersonalInfoEvent
import com.tuyasmart.stencil.event.type.PersonalInfoEventModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.LinkedHashMap

import kotlinx.coroutines.flow.collect

@AndroidEntryPoint
class SceneViewPagerFragment : Hilt_SceneViewPagerFragment(), MaskContract.View<MaskContract.Presenter>, PersonalInfoEvent,
    ToolBarHeadEvent {

    /**
     * Scoped to this fragment, so the same view model outlives view recreation until the fragment
     * itself is destroyed.
     */
    private val viewModel: SceneHomeViewModel by viewModels()
    /**
     * Looked up on the first showAdvertisement call that passes its checks, then reused.
     */
    private var mAbsAdvertisementService: AbsAdvertisementService? = null
    /**
     * Holds the dialog from the latest showAdvertisement call; onPause hides it.
     */
    private var iadDialog: IADDialog? = null
    /**
     * True between onTabEnter and onTabLeave; both the guide mask and the advertisement require
     * it.
     */
    private var mTabSelected = false
    /**
     * Set once the guide banner dialog is shown or the new-scene mask is requested;
     * shouldShowAdvertisement refuses until then.
     */
    private var isCheckedShowSceneGuide = false
    /**
     * Built on the first non-empty banner list and reused afterwards; its dismiss listener
     * triggers showNewSceneMask.
     */
    private var guideLayerDialog: GuideLayerDialog? = null
    /**
     * Resolved when the fragment is constructed; the key order of its homeTabs result defines
     * which scene type sits at each pager position.
     */
    val tabContainer = (SceneHomePlugUtil.mPlugSceneHomeApi.sceneTabContainer.getResult() as ISceneTabContainer)
    /**
     * Found on first access; it swaps the default avatar drawable for a themed URI, and a null
     * service or null result falls back to the plain resource URI.
     */
    private val dynamicDrawableS: AbsDynamicDrawableService? by lazy {
        MicroContext.findServiceByInterface<AbsDynamicDrawableService>(AbsDynamicDrawableService::class.java.name)
    }

    /**
     * A manager sees the family name in place of the avatar; others see the avatar. Registered
     * from onViewCreated and removed in onDestroyView, the span during which binding is assigned.
     */
    private val updateToolBarObserver = OnFamilyUpdateToolBarObserver { isManager ->
        binding.toolbar.apply {
            if (isManager) {
                draweeViewHead.visibility = View.GONE
                navHomeName.visibility = View.VISIBLE
            } else {
                draweeViewHead.visibility = View.VISIBLE
                navHomeName.visibility = View.GONE
                // takeIf yields null for a null or empty URL, so the elvis branch sets the default
                // drawable; a non-empty URL makes let return Unit, which is non-null, so run is
                // skipped.
                RelationUtil.getUserHeadPic()
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        draweeViewHead.setImageURI(it)
                    } ?: kotlin.run {
                    val destId = R.drawable.personal_user_icon_default
                    draweeViewHead.setImageURI(
                        dynamicDrawableS?.swapRes2Uri(destId) ?: UriUtil.getUriForResourceId(destId))
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: SceneViewPagerFragmentBinding

    /**
     * The dialog is only dismissed, not cleared, so the same instance can be shown again on the
     * next banner list.
     */
    fun onTabLeave() {
        mTabSelected = false
        guideLayerDialog?.dismiss()
    }

    /**
     * Returns before requireActivity when the fragment is not added, since that call would throw.
     */
    fun onTabEnter() {
        if (!isAdded) {
            return
        }
        mTabSelected = true
        UIUtil.initSystemBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.ty_theme_color_b1))

        // The banner load and the ad attempt both happen after mTabSelected is set, because the
        // mask and ad checks read it.
        viewModel.loadGuideBanner()
        showAdvertisement()
        var changeTab = MicroContext.findServiceByInterface<AbsActivityAdPushService>(AbsActivityAdPushService::class.java.name)
        changeTab?.changeTab(AdTabEnum.SMART_SCENE, activity)
        setHomeStyleStatusColor()
        // Two analytics events are recorded on every tab entry.
        AnalysisUtil.eventMap("ty_1dj9m7601po4cj529lea1iwj17kk6iz3")
        AnalysisUtil.eventMap("ty_osa9pau0cu3e5j79cevw7ldi41a5hosn")
    }

    /**
     * pair.first is a numeric id and pair.second a name. With home manager support on and
     * manage-only off, (0, "A") shows the avatar, and (12, null) shows an empty title through
     * orEmpty.
     */
    fun updateFamilyInfo(pair: Pair<Long, String?>) {
        if (FamilyConfigUtil.isSupportHomeManager()) {
            if (ConfigUtil.showFamilyManageOnly()) showFamilyTitle(pair.second.orEmpty())
            else {
                if (pair.first != 0L) showFamilyTitle(pair.second.orEmpty()) else
                    showFamilyIcon()
            }
        } else {
            showFamilyIcon()
        }
    }

    /**
     * Sets the family name, and a tap opens the family list anchored on the name view.
     */
    private fun showFamilyTitle(title: String) {
        binding.toolbar.apply {
            navHomeName.setHomeName(title)
            navHomeName.setOnClickListener {
                RelationUtil.showFamilyList(requireActivity(), navHomeName.getHomeNameView()!!)
            }
        }
    }

    /**
     * Shows the avatar, or the default drawable when the URL is empty, and a tap opens personal
     * info.
     */
    private fun showFamilyIcon() {
        binding.toolbar.apply {
            RelationUtil.getUserHeadPic()
                .takeIf { !it.isNullOrEmpty() }
                ?.let {
                    draweeViewHead.setImageURI(it)
                } ?: kotlin.run {
                val destId = R.drawable.personal_user_icon_default
                draweeViewHead.setImageURI(
                    dynamicDrawableS?.swapRes2Uri(destId)
                        ?: UriUtil.getUriForResourceId(destId)
                )
            }
            draweeViewHead.setOnClickListener {
                RouterManager.launchPersonInfo(requireContext())
            }
        }
    }

    /**
     * Skipped in pad mode; also needs a non-empty list and a resumed fragment.
     */
    fun showGuideBannerLayer(list: MutableList<GuideBanner>) {
        if (PadWrapperUtil.isPadMode()) return
        if (list.isNotEmpty() && isResumed) {
            val items: Array<GuideLayerDialog.GuideItem> = list
                .map { GuideLayerDialog.GuideItem(it.context, it.iconUrl) }
                .toTypedArray()
            // The builder runs only once, so a later call with three new items still shows the
            // items of the first list.
            if (guideLayerDialog == null) {
                guideLayerDialog = GuideLayerDialog.Builder(requireActivity())
                    .setGuideList(*items)
                    .setOnDismissListener { showNewSceneMask() }
                    .build()
            }
            guideLayerDialog?.apply {
                if (!isShowing) show()
            }
            // Set even when the dialog was already showing, which unblocks the advertisement
            // check.
            isCheckedShowSceneGuide = true
        }
    }

    /**
     * Runs when the guide dialog is dismissed. It passes this fragment as the mask view and
     * records through the view model that the guide was shown.
     */
    private fun showNewSceneMask() {
        ConfigUtil.requestGuideMask(this)
        viewModel.writeGuideShownConfig()
        isCheckedShowSceneGuide = true
    }

    /**
     * activity is checked first so that requireActivity cannot throw when the fragment is
     * detached.
     */
    private fun isFinished() =
        activity == null || requireActivity().isFinishing || requireActivity().isDestroyed


    /**
     * The mask anchor is produced only on the selected tab, while resumed and with a live
     * activity.
     */
    private fun shouldShowNewScenePreviewMask(): Boolean = mTabSelected && isResumed && !isFinished()

    /**
     * Adds two conditions to the mask check: the guide path has run, and no guide dialog is
     * currently visible.
     */
    private fun shouldShowAdvertisement(): Boolean =
        mTabSelected && isResumed && !isFinished() && isCheckedShowSceneGuide &&
            (guideLayerDialog == null || !guideLayerDialog!!.isShowing)


    /**
     * 广告弹窗展示
     */
    private fun showAdvertisement() {
        // Called from both onTabEnter and onResume. For example, onResume on another tab stops
        // here because mTabSelected is false.
        if (PadWrapperUtil.isPadMode()) return
        if (!shouldShowAdvertisement()) {
            return
        }
        if (mAbsAdvertisementService == null) {
            mAbsAdvertisementService = MicroContext.findServiceByInterface<AbsAdvertisementService>(
                AbsAdvertisementService::class.java.name)
        }
        // A new dialog is requested with the "smartScene" key on each call, replacing the stored
        // reference.
        iadDialog = mAbsAdvertisementService?.getADDialogView(requireContext(), "smartScene")
        iadDialog?.showDialog()
    }

    private fun hideAdvertisement() {
        iadDialog?.hideDialog()
    }

    /**
     * Finds the scene type whose key index equals the pager position; if none matches, AUTOMATION
     * stays. It then asks the drop-down container which options to offer and configures the more
     * icon for that result.
     */
    fun setSceneTabsMoreIcon() {
        var currentSceneType = SceneType.SCENE_TYPE_AUTOMATION
        tabContainer.homeTabs(homeTabConfig)?.keys?.forEachIndexed { index, sceneType ->
            if (binding.vpSceneList.currentItem == index) {
                currentSceneType = sceneType
            }
        }
        val mFeature = UIConfigUtil.getFeatureBean(binding.tabScene.componentName,
            TYSceneScenesTabFeatureBean::class.java)
        // Icon font names and drawables for each menu type; the branches below read back the
        // "keyDropdownsIconfront" entry.
        val extra: MutableMap<DropdownMenuType, MutableMap<String, Any>> = mutableMapOf(
            DropdownMenuType.SCENE_LOG to mutableMapOf("keyDropdownsIconfront" to "popover_log_IC3_N1",
                "keyDropdownsBgId" to R.drawable.scene_ic_log),
            DropdownMenuType.SCENE_MANAGER to mutableMapOf("keyDropdownsIconfront" to "popover_device_IC3_N1",
                "keyDropdownsBgId" to R.drawable.scene_ic_manager))
        // Every DropdownMenuType is offered, and the container returns the options it keeps.
        val dropDownIds: DropdownMenuData =
            DropdownMenuData(DropdownMenuType.values().toList(), extra)
        val menuData =
            (SceneHomePlugUtil.mPlugSceneHomeApi.sceneDropDownContainer.getResult() as ISceneDropDownContainer).dropDownOptions(
                dropDownIds)
        val options = menuData?.options
        // With two options, a non-empty list for the current type gets the full drop-down, and an
        // empty list gets a direct log shortcut.
        if (menuData != null && options != null && options.size == 2) {
            if (!viewModel.isSceneListEmpty(currentSceneType)) {
                binding.tabScene.mMoreIcon.visibility = View.VISIBLE
                setOriginalTabMoreIcon(mFeature, this@SceneViewPagerFragment, menuData, currentSceneType)
            } else {
                binding.tabScene.mMoreIcon.visibility = View.VISIBLE
                binding.tabScene.setMoreOnClickListener {
                    MicroServiceUtil.logService?.goSceneLogActivity(requireActivity())
                }
                // If the container's extra lacks the key, the literal log icon name is used
                // instead.
                val mLogIconFont = menuData.extra?.get(DropdownMenuType.SCENE_LOG)
                    ?.get("keyDropdownsIconfront")
                if (mLogIconFont != null) {
                    setIconfont(binding.tabScene.mMoreIcon,
                        mFeature?.iconfontStyle,
                        mLogIconFont as String)
                } else {
                    setIconfont(binding.tabScene.mMoreIcon,
                        mFeature?.iconfontStyle,
                        "popover_log_IC3_N1")
                }
            }
        } else if (menuData != null && options != null && options.size == 1) {
            // With one option, the log opens directly; the manager option opens sorting only when
            // the list is non-empty and is otherwise hidden.
            if (options[0] == DropdownMenuType.SCENE_LOG) {
                binding.tabScene.mMoreIcon.visibility = View.VISIBLE
                binding.tabScene.setMoreOnClickListener {
                    MicroServiceUtil.logService?.goSceneLogActivity(requireActivity())
                }
                val mLogIconFont = menuData.extra?.get(DropdownMenuType.SCENE_LOG)
                    ?.get("keyDropdownsIconfront")
                if (mLogIconFont != null) {
                    setIconfont(binding.tabScene.mMoreIcon,
                        mFeature?.iconfontStyle,
                        mLogIconFont as String)
                } else {
                    setIconfont(binding.tabScene.mMoreIcon,
                        mFeature?.iconfontStyle,
                        "popover_log_IC3_N1")
                }
            } else if (options[0] == DropdownMenuType.SCENE_MANAGER) {
                if (!viewModel.isSceneListEmpty(currentSceneType)) {
                    binding.tabScene.mMoreIcon.visibility = View.VISIBLE
                    binding.tabScene.setMoreOnClickListener {
                        SceneSortActivity.launchSceneSort(requireActivity(), currentSceneType)
                    }
                    val mMennagerIconFont = menuData.extra?.get(DropdownMenuType.SCENE_MANAGER)
                        ?.get("keyDropdownsIconfront")
                    if (mMennagerIconFont != null) {
                        setIconfont(binding.tabScene.mMoreIcon,
                            mFeature?.iconfontStyle,
                            mMennagerIconFont as String)
                    } else {
                        setIconfont(binding.tabScene.mMoreIcon,
                            mFeature?.iconfontStyle,
                            "popover_device_IC3_N1")
                    }
                } else {
                    binding.tabScene.mMoreIcon.visibility = View.GONE
                }
            } else {
                binding.tabScene.mMoreIcon.visibility = View.GONE
            }
        } else {
            // Hidden when no menu data, no options, or any count other than one or two is
            // returned.
            binding.tabScene.mMoreIcon.visibility = View.GONE
        }
    }

    /**
     * Uses the "more" icon font from a string resource. A tap opens a DropdownMenu anchored on the
     * icon, whose callback launches sorting for the scene type captured at call time.
     */
    private fun setOriginalTabMoreIcon(
        mFeature: TYSceneScenesTabFeatureBean?,
        sceneViewPagerFragment: SceneViewPagerFragment,
        menuData: DropdownMenuData,
        currentSceneType: SceneType,
    ) {
        setIconfont(binding.tabScene.mMoreIcon,
            mFeature?.iconfontStyle,
            sceneViewPagerFragment
                .requireActivity()
                .getString(R.string.tyuibiz_segement_more_IC3_N3))
        // The click listener captures this binding instance, not the property, so a later
        // reassignment does not change the anchor it uses.
        val binding = binding
        binding.tabScene.setMoreOnClickListener {
            DropdownMenu(sceneViewPagerFragment.requireContext(), menuData, {
                SceneSortActivity.launchSceneSort(sceneViewPagerFragment.requireContext(), currentSceneType)
            }).showAsDropDown(binding.tabScene.mMoreIcon)
        }
    }

    /**
     * The presenter is ignored.
     */
    override fun setPresenter(presenter: MaskContract.Presenter?) {

    }


    /**
     * @return 新手引导蒙层的锚点视图及其优先级
     */
    override fun anchorViewMap(): Map<GuideView.Builder, Priority> {
        // LinkedHashMap keeps insertion order; the map holds at most one entry and is empty when
        // the mask check fails.
        val buiders: MutableMap<GuideView.Builder, Priority> = LinkedHashMap()
        if (shouldShowNewScenePreviewMask()) {
            val anchorView = binding.toolbar.ivMenuAddSmart
            // The anchor is tagged with a fixed string.
            anchorView.tag = "add_scene_preview_anchor"
            val customView = LayoutInflater
                .from(context)
                .inflate(R.layout.scene_guide_mask, null)
            val builder = GuideView.Builder.DefaultConfig.with(requireActivity(), anchorView)
                .setCustomInteractionView(customView)
                .setPositiveView(customView.findViewById(R.id.tv_button))
            // The key is the builder returned from setInsideCircleHighlight(true), paired with the
            // add-device-or-scene priority.
            buiders[builder.setInsideCircleHighlight(true)] = Priority.ADD_DEVICE_OR_SCENE
        }
        return buiders
    }

    /**
     * @param guideMaskLayer 引导页
     */
    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {

    }

    /**
     * Logs the identity hashes of this fragment and of the activity found by unwrapping the
     * context.
     */
    override fun onAttach(context: Context) {
        L.i(TAG,
            "onAttach, hash: " + Integer.toHexString(System.identityHashCode(this))
                    + ", context(activity): " + Integer.toHexString(System.identityHashCode(findActivity(
                context))))
        try {
            super.onAttach(context)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is not retained across configuration changes.
        retainInstance = false
        L.i(TAG,
            "onCreate, hash: " + Integer.toHexString(System.identityHashCode(this))
                    + ", saveInstanceState is null: " + (savedInstanceState == null))
    }

    /**
     * Configuration changes are logged at error level.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        L.e(TAG, "onConfigurationChanged, newConfig: " + newConfig)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        L.i(TAG, "onCreateView, hash: " + Integer.toHexString(System.identityHashCode(this)))
        // attachToParent is false; the returned root is attached by the fragment manager.
        val binding = SceneViewPagerFragmentBinding.inflate(inflater, container, false)
        binding.vpSceneList.adapter = ScenePagerAdapter(this)
        // Maps the page position to a scene type by key order, stores it in the view model and
        // logs per type. If the keys are [AUTOMATION, MANUAL], position 1 stores MANUAL and the
        // more icon is then recomputed.
        binding.vpSceneList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                tabContainer.homeTabs(homeTabConfig)?.keys?.forEachIndexed { index, sceneType ->
                    if (position == index) {
                        viewModel.setTabIndex(sceneType)
                        if (sceneType == SceneType.SCENE_TYPE_AUTOMATION) {
                            AnalysisUtil.eventMap("ty_fi0c6570euysr1ffzl9o0s1mz2pswy3m")
                        } else if (sceneType == SceneType.SCENE_TYPE_MANUAL) {
                            AnalysisUtil.eventMap("ty_b8btizvlkpgrgnp9fi57q9rmittwpp9x")
                        }
                    }
                }
                setSceneTabsMoreIcon()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The tab strip is bound after the adapter is set, so it can read the pages.
        binding.tabScene.setViewPager(binding.vpSceneList)
        // Stored before the flow collection and setHomeThemeStyle, both of which read binding.
        this.binding = binding

        // Tied to the view lifecycle, so this collection ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.refreshTabMoreIcon.collect {
                setSceneTabsMoreIcon()
            }
        }

        setHomeThemeStyle()
        // The pre-draw listener passes the family name view and the add button to the adjustor on
        // each draw pass.
        binding.root.viewTreeObserver.addOnPreDrawListener(
            SceneFamilyNameAdjustor(
                binding.toolbar.navHomeName,
                listOf(binding.toolbar.ivMenuAddSmart)
            )
        )
        binding.toolbar.apply {
            // The avatar is drawn as a circle.
            draweeViewHead.hierarchy.roundingParams = RoundingParams.asCircle()
            // The check `!= true` treats a missing service or null flag as false, so the avatar is
            // shown.
            if (RelationUtil.getToolBarFamilyService()?.isToolbarShowFamilyName != true) {
                draweeViewHead.visibility = View.VISIBLE
                navHomeName.visibility = View.GONE
                RelationUtil.getUserHeadPic()
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        draweeViewHead.setImageURI(it)
                    } ?: kotlin.run {
                    val destId = R.drawable.personal_user_icon_default
                    draweeViewHead.setImageURI(dynamicDrawableS?.swapRes2Uri(destId) ?: UriUtil.getUriForResourceId(destId))
                }
                draweeViewHead.setOnClickListener {
                    RouterManager.launchPersonInfo(requireContext())
                }
            } else {
                draweeViewHead.visibility = View.GONE
                navHomeName.visibility = View.VISIBLE
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matched by the unregister in onDestroyView; delivers PersonalInfoEventModel and
        // ToolBarHeadModel to the two onEvent overloads.
        TuyaSdk.getEventBus().register(this)

        registerHeadTitleBar()
        // These listeners are removed in onDestroy, not onDestroyView.
        viewModel.syncSceneData()
        viewModel.registerDeviceMqttListener()
        viewModel.registerDeviceBeanReadyListener()

        // The loaded index arrives through the tabIndex flow collected below, which moves the
        // pager.
        viewModel.loadTabIndex()

        MapUtil.reportPermissionAndLatlon(null, true)
        // Repeated taps are suppressed. A tap logs the event with position "topButton" and opens
        // the construct guide.
        UIUtil.preventRepeatedClick(binding.toolbar.ivMenuAddSmart) {
            AnalysisUtil.eventMap(
                "ty_hkb0hxyofprzt0a3kuvh0iiok78r6sre",
                mutableMapOf("position" to "topButton")
            )
            MicroServiceUtil.getConstructService()?.launchConstructGuideActivity(requireContext())
        }

        // launchWhenStarted suspends collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each relationPair value goes to RelationPairCollector.emit, built with this
            // fragment.
            viewModel.relationPair.collect(RelationPairCollector(this@SceneViewPagerFragment)::emit)
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showGoogleComment.collect(
                ShowGoogleCommentCollector(this@SceneViewPagerFragment)::emit
            )
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.guideBannerList.collect(GuideBannerListCollector(this@SceneViewPagerFragment)::emit)
        }

        // Converts the stored scene type to its key position. For example, MANUAL with keys
        // [AUTOMATION, MANUAL] while the pager is on 0 moves it to 1, and no move is made when the
        // pager is already there.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.tabIndex.collect {
                val dataList = tabContainer.homeTabs(homeTabConfig)
                if (binding.vpSceneList.currentItem != dataList?.keys?.indexOf(it)) {
                    binding.vpSceneList.setCurrentItem(dataList?.keys?.indexOf(it)!!)

                }
            }
        }
    }

    /**
     * Registers the observer that switches the toolbar between name and avatar.
     */
    private fun registerHeadTitleBar() {
        RelationUtil.getToolBarFamilyService()
                ?.registerFamilyUpdateToolBarObserver(updateToolBarObserver)
    }

    /**
     * Removes the same observer instance registered above.
     */
    private fun unregisterHeadTitleBar() {
        RelationUtil.getToolBarFamilyService()
                ?.unRegisterFamilyUpdateToolBarObserver(updateToolBarObserver)
    }

    /**
     * The event content is not read; the avatar is reloaded from RelationUtil.
     */
    override fun onEvent(event: PersonalInfoEventModel?) {
        binding.toolbar.apply {
            RelationUtil.getUserHeadPic()
                    .takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        draweeViewHead.setImageURI(it)
                    } ?: kotlin.run {
                val destId = R.drawable.personal_user_icon_default
                draweeViewHead.setImageURI(
                    dynamicDrawableS?.swapRes2Uri(destId)
                            ?: UriUtil.getUriForResourceId(destId)
                )
            }
        }
    }

    /**
     * The relation pair is forwarded to updateFamilyInfo.
     */
    override fun onEvent(event: ToolBarHeadModel) {
        updateFamilyInfo(event.relationPair)
    }

    /**
     * Unregistered before super so that no event or toolbar callback targets a view being torn
     * down.
     */
    override fun onDestroyView() {
        L.i(TAG, "onDestroyView, hash: " + Integer.toHexString(System.identityHashCode(this)))
        TuyaSdk.getEventBus().unregister(this)
        unregisterHeadTitleBar()
        super.onDestroyView()
    }

    /**
     * A failure in any unregister is logged, and super.onDestroy still runs.
     */
    override fun onDestroy() {
        L.i(TAG, "onDestroy, hash: " + Integer.toHexString(System.identityHashCode(this)))
        try {
            viewModel.unRegisterDeviceBeanReadyListener()
            viewModel.unRegisterDeviceMqttListener()
            viewModel.unregisterRelationShift()
        } catch (e: Exception) {
            L.e(TAG, e.message, e)
        }
        super.onDestroy()
    }

    override fun onDetach() {
        L.i(TAG, "onDetach, hash: " + Integer.toHexString(System.identityHashCode(this)))
        super.onDetach()
    }

    /**
     * Returns when there is no "sceneNav" feature bean or its background color is 0. skinSwitch 1
     * applies the status-bar transformer; other values apply the plain color.
     */
    fun setHomeStyleStatusColor() {
        val navFeatureBean = UIConfigUtil.getFeatureBean("sceneNav",
            SceneNavFeatureBean::class.java) ?: return
        val backgroundColor = navFeatureBean.backgroundColor
        if (backgroundColor != 0) {
            if (binding.toolbar == null || activity == null) return
            if (navFeatureBean.skinSwitch != 1) {
                HomeThemeUtil.getStyleService()?.initSystemBarColor("ty_scene", backgroundColor)
            } else {
                HomeThemeUtil.getStyleService()?.initSystemBarColor("ty_scene",
                    SceneStatusBarTransformer())
            }
        }
    }

    /**
     * Paints the toolbar with the feature background color when it is non-zero, then themes the
     * toolbar and the tabs.
     */
    private fun setHomeThemeStyle() {
        val mBinding = binding
        val navFeatureBean = UIConfigUtil.getFeatureBean("sceneNav",
            SceneNavFeatureBean::class.java)
        if (navFeatureBean != null) {
            val backgroundColor = navFeatureBean.backgroundColor
            if (backgroundColor != 0 && mBinding.toolbar != null) {
                mBinding.toolbar.root.setBackgroundColor(backgroundColor)
            }
        }

        // skinSwitch 1 applies the theme as is; any other value adds the transparent transformer.
        if (mBinding.toolbar.navHomeName?.getFeatureBean()?.skinSwitch == 1) {
            HomeThemeUtil.getStyleService()
                ?.applyTheme(mBinding.toolbar.root, "scene_toolbar")
        } else {
            HomeThemeUtil.getStyleService()
                ?.applyTheme(mBinding.toolbar.root, "scene_toolbar",
                    SceneTransparentTransformer())
        }

        if (mBinding.tabScene?.mFeature?.skinSwitch == 1) {
            HomeThemeUtil.getStyleService()
                ?.applyTheme(mBinding.tabScene, "tabScene")

        } else {
            HomeThemeUtil.getStyleService()
                ?.applyTheme(mBinding.tabScene, "tabScene",
                    SceneTransparentTransformer())

        }

    }

    /**
     * Pairs with onPause: the ad can reappear on each resume if the checks pass.
     */
    override fun onResume() {
        super.onResume()
        showAdvertisement()
    }

    override fun onPause() {
        super.onPause()
        hideAdvertisement()
    }

    /**
     * requireActivity throws once the fragment is detached.
     */
    override fun context(): Context {
        return requireActivity()
    }

    /**
     * Returns null when the fragment is detached.
     */
    override fun activity(): Activity? {
        return activity
    }

    override fun fragment(): Fragment {
        return this
    }

    /**
     * Guide clicks are ignored.
     */
    override fun onGuideClicked(clickedView: View) {}

    companion object {

        private const val TAG = "SceneViewPagerFragment"

        fun newInstance(): SceneViewPagerFragment {
            return SceneViewPagerFragment()
        }

        /**
         * Unwraps ContextWrapper layers until an Activity or a non-wrapper is reached. A
         * ContextThemeWrapper around an Activity yields the Activity, while an application context
         * is returned unchanged.
         */
        fun findActivity(context: Context): Context {
            var context = context
            while (context is ContextWrapper && context !is Activity) {
                context = context.baseContext
            }
            return context
        }

        /**
         * Empty-state drawables for each scene type; not read in this file.
         */
        val homeEmptyResConfig = mapOf(
            SceneType.SCENE_TYPE_AUTOMATION to mapOf(
                "resEmptyBgId" to R.drawable.scene_smart_empty,
            ),
            SceneType.SCENE_TYPE_MANUAL to mapOf(
                "resEmptyBgId" to R.drawable.scene_manual_empty,
            )
        )

        /**
         * Tab titles are read from the application once, at companion initialisation. With several
         * pairs, mapOf keeps insertion order, AUTOMATION then MANUAL.
         */
        val homeTabConfig = mapOf(
            SceneType.SCENE_TYPE_AUTOMATION to mapOf(
                "tabTitle" to MicroContext.getApplication()
                        .getString(com.tuya.smart.scene.business.R.string.ty_automatic)
            ),
            SceneType.SCENE_TYPE_MANUAL to mapOf(
                "tabTitle" to MicroContext.getApplication()
                        .getString(com.tuya.smart.scene.business.R.string.scene_ui_one_click_excute)
            )
        )

    }

}
