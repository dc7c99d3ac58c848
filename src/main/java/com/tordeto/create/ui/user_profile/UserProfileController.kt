/*
 * Shows the signed-in user's profile: name and email from the view model's state, an avatar held
 * by the Tuya user SDK, a sectioned list of links to other screens, and a logout button.
 * onViewCreated asks the view model to reload the profile, wires the list and buttons, builds the
 * list sections once and then observes state for the user info and the loading HUD. Changing the
 * avatar starts a chooser that offers gallery picking and camera apps. The camera apps write to a
 * file URI kept in cameraOutputUri. onActivityResult takes the chosen image and passes it to
 * setAvatarFromURI, which uploads it through the SDK and reloads the avatar once the upload
 * succeeds.
 */
package com.tordeto.create.ui.user_profile

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import coil.transform.CircleCropTransformation
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.sectionedlistadapter.SectionedListAdapter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerUserProfileBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.TuyaAuthError
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.user_profile.about_app.AboutAppScreen
import com.tordeto.create.ui.user_profile.contact.ContactScreenKey
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfigScreen
import com.tordeto.create.ui.user_profile.preferences.AssistantsPreferencesScreen
import com.tordeto.create.ui.user_profile.social_networks.SocialNetworksScreen
import com.tordeto.create.ui.user_profile.user_info.UserInfoScreen
import com.tordeto.create.ui.user_profile.user_security.UserSecurityScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import com.tuya.smart.android.user.api.IBooleanCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.inject

@RegisterScreen(UserProfileScreen::class)
class UserProfileController : BaseFragment(R.layout.controller_user_profile) {

    /**
     * Created with the fragment, not the view, so it can outlive a destroyed view; populateAdapter
     * checks its sections so a recreated view does not add them twice.
     */
    private val sectionedAdapter = SectionedListAdapter()
    private val binding: ControllerUserProfileBinding by viewBinding { ControllerUserProfileBinding.bind(it) }
    private val viewModel: UserProfileViewModel by viewModel()
    private val analyticsManager: AnalyticsManager by inject()

    companion object {
        // Request code for the avatar chooser; onActivityResult ignores results carrying any other
        // code.
        const val PICK_IMAGE: Int = 9681
    }

    /**
     * Rewritten each time the picker opens and cleared after a successful result. It stays null
     * when the device has no external media directory.
     */
    private var cameraOutputUri: Uri? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dispatched on every view creation, so returning to this screen refreshes the profile
        // data.
        viewModel.dispatch(UserProfile.Action.ReloadProfileInfo)

        with(binding) {
            with(recyclerView) {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
                adapter = sectionedAdapter

                // Only a Tuya session has an avatar to show or change, so without one the add
                // badge is hidden and a fixed drawable is shown.
                if (viewModel.isTuyaLoggedIn()) {
                    userAvatarAddImageView.visibility = View.VISIBLE
                    loadAvatarFromTuya()
                } else {
                    userAvatarAddImageView.visibility = View.GONE
                    userAvatarView.setImageDrawable(ResourcesWrapper.getDrawable(com.tordeto.create.dev.R.drawable.ic_service_down_avatar_add))
                }

                userAvatarButton.setOnClickListener {
                    // Login is checked again at click time, not taken from the state at view
                    // creation.
                    if (viewModel.isTuyaLoggedIn()) {
                        analyticsManager.log(AnalyticsEvent.AccountPictureChange)
                        openAvatarImagePicker()
                    }
                }

                logoutButton.setOnClickListener {
                    showLogoutConfirmationAlert()
                }
            }
        }

        populateAdapter()
        setupBindings()
    }

    private fun setupBindings() {
        // Mapping to userInfo and dropping repeats means the name and email are only rebound when
        // the user info changes. A state emission that only flips isLoading does not rebind them.
        val userInfoDistinctLiveData = viewModel.state
            .map { it.userInfo }
            .distinctUntilChanged()

        userInfoDistinctLiveData
            .filterNotNull()
            .observe(viewLifecycleOwner) {
                binding.userNameView.text = it.fullName
                binding.userEmailView.text = it.email
            }

        val loadingLiveData = viewModel.state
            .map { it.isLoading }
            .distinctUntilChanged()

        // distinctUntilChanged means the HUD is only shown or hidden when isLoading actually
        // changes, not on every state emission.
        loadingLiveData
            .observe(viewLifecycleOwner) {
                if (it) {
                    LoadingHUD.show(requireContext(), delay = 50)
                } else {
                    LoadingHUD.hide()
                }
            }
    }

    private fun populateAdapter() {
        // The adapter survives view recreation, so any existing section means the list is already
        // built.
        if (sectionedAdapter.sections.size != 0) {
            return
        }

        // A soft login gets only the contact/about and social sections, 2 in all. Any other login
        // also gets the profile and preferences sections first, 4 in all.
        if (!viewModel.isSoftLogin()) {
            sectionedAdapter.addSection(ItemSection(listOf(
                ProfileListItem(
                    title = R.string.create_user_profile_userinfo_section,
                    icon = R.drawable.ic_user_profile_info,
                    onClick = this::openUserInfoScreen
                ),
                ProfileListItem(
                    title = R.string.create_user_profile_security_section,
                    icon = R.drawable.ic_user_profile_security,
                    onClick = this::openUserSecurityScreen
                )
            ), R.layout.item_user_profile_icon))

            sectionedAdapter.addSection(ItemSection(listOf(
                ProfileListItem(
                    title = R.string.create_user_profile_preferences_assistants,
                    icon = null,
                    onClick = this::openSettingsScreen
                ),
                ProfileListItem(
                    title = R.string.create_permissions_notifications_title,
                    icon = null,
                    onClick = this::openNotificationsScreen
                )
            ), R.layout.item_user_profile_simple))
        }

        sectionedAdapter.addSection(ItemSection(listOf(
            ProfileListItem(
                title = R.string.create_user_profile_contact_section,
                icon = null,
                onClick = this::openContactScreen
            ),
            ProfileListItem(
                title = R.string.create_user_profile_about_section,
                icon = null,
                onClick = this::openAboutScreen
            )
        ), R.layout.item_user_profile_simple))

        sectionedAdapter.addSection(ItemSection(listOf(
            ProfileListItem(
                title = R.string.create_user_profile_social_networks_section,
                icon = null,
                onClick = this::openSocialNetworksScreen
            ),
            ProfileListItem(
                title = R.string.create_user_profile_rate_app,
                icon = null,
                onClick = this::rateApp
            ),
            ProfileListItem(
                title = R.string.create_user_profile_share_app,
                icon = null,
                onClick = this::shareApp
            )
        ), R.layout.item_user_profile_simple))
    }

    private fun openAvatarImagePicker() {
        val context: Context = requireContext()

        val packageManager = context.packageManager
        // Yields null when externalMediaDirs is empty, which leaves cameraOutputUri null and drops
        // every camera app from the chooser.
        val cameraFile = context.externalMediaDirs.firstOrNull()?.let { File(it, "avatar-camera.jpg") }
        // Camera apps cannot write to a raw file path, so the file is shared as a content URI
        // through the app's FileProvider authority.
        cameraOutputUri = cameraFile?.let { FileProvider.getUriForFile(context, "com.ikohs.home.provider", it) }

        // The gallery pick is the chooser's main intent; the camera intents built below are added
        // as extra entries.
        val mainIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        val imageCaptureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val cameraIntents: MutableList<Intent?> = ArrayList()
        val listCam = packageManager.queryIntentActivities(imageCaptureIntent, 0)
        for (res in listCam) {
            // Camera apps are only offered when there is a file to write the photo to
            val outputUri = cameraOutputUri ?: continue
            val packageName = res.activityInfo.packageName
            val intent = Intent(imageCaptureIntent)
            // Pinning each copy to one activity lets the chooser list every camera app as its own
            // entry, each told to write to the same output URI.
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(packageName)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            cameraIntents.add(intent)
        }

        val chooserIntent = Intent.createChooser(mainIntent, ResourcesWrapper.getString(R.string.create_user_profile_pick_image_message))
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())

        // The outcome arrives in onActivityResult with PICK_IMAGE as the request code.
        startActivityForResult(chooserIntent, PICK_IMAGE)
    }

    private fun openUserInfoScreen() {
        // With no parent navigator this does nothing; the other open methods below behave the same
        // way.
        parentNavigator?.push(horizontal(UserInfoScreen))
    }

    private fun openUserSecurityScreen() {
        parentNavigator?.push(horizontal(UserSecurityScreen))
    }

    private fun openSettingsScreen() {
        parentNavigator?.push(horizontal(AssistantsPreferencesScreen))
    }

    private fun openContactScreen() {
        parentNavigator?.push(horizontal(ContactScreenKey))
    }

    private fun openAboutScreen() {
        parentNavigator?.push(horizontal(AboutAppScreen))
    }

    private fun openNotificationsScreen() {
        parentNavigator?.push(horizontal(NotificationsConfigScreen))
    }

    private fun openSocialNetworksScreen() {
        parentNavigator?.push(horizontal(SocialNetworksScreen))
    }

    private fun rateApp() {
        analyticsManager.log(AnalyticsEvent.AccountRateApp)
        val context: Context = requireContext()
        // The store URL ends with the app's own package name, so a package "a.b" gives
        // ...details?id=a.b.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val packageManager = context.packageManager
        // The page is only opened when some activity can handle it, so nothing happens on a device
        // without a browser or store.
        if (packageManager.resolveActivity(intent, 0) != null) {
            startActivity(intent)
        }
    }

    private fun shareApp() {
        analyticsManager.log(AnalyticsEvent.AccountRecommendApp)
        val context: Context = requireContext()
        val link = "https://play.google.com/store/apps/details?id=" + context.packageName
        val shareIntent = Intent(Intent.ACTION_SEND)
        // The shared text is the localized message, a space, then the same store link that rateApp
        // opens.
        shareIntent.putExtra(Intent.EXTRA_TEXT, ResourcesWrapper.getString(R.string.create_share_app_text) + " " + link)
        shareIntent.type = "text/plain"
        val chooser = Intent.createChooser(shareIntent, null)
        startActivity(chooser)
    }

    private fun showLogoutConfirmationAlert() {
        val context: Context = requireContext()
        AlertDialog.Builder(context)
            .setTitle(R.string.create_alert_logout_title)
            .setMessage(R.string.create_alert_logout_message)
            .setPositiveButton(R.string.create_action_ok) { _, _ ->
                viewModel.dispatch(UserProfile.Action.Logout)
            }
            .setNegativeButton(R.string.create_action_cancel, null)
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val context: Context = requireContext()
        // Cancelled or failed results do nothing, and cameraOutputUri then stays set until the
        // picker is opened again.
        if (resultCode == Activity.RESULT_OK) {
            // A camera capture returns no data; the photo was written to cameraOutputUri
            val imageUri = data?.data ?: cameraOutputUri
            // Cleared so a later result cannot reuse an old camera file.
            cameraOutputUri = null
            if (imageUri != null) {
                when (requestCode) {
                    PICK_IMAGE -> {
                        // Runs in the view's lifecycle scope, so the upload wait is cancelled if
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            LoadingHUD.show(context)
                            try {
                                setAvatarFromURI(context, imageUri)
                            } catch (error: Throwable) {
                                LoadingHUD.hide()
                                ErrorPresenter.present(error, context)
                                return@launch
                            }

                            LoadingHUD.hide()
                        }
                    } else -> {}
                }
            }
        }
    }

    private fun loadAvatarFromTuya() {
        // With no SDK user, or a blank head picture URL, the current avatar image is left
        // unchanged.
        val user = TuyaHomeSdk.getUserInstance().user
        if (user != null) {
            val headPic = user.headPic
            if (headPic != null && headPic.isNotBlank()) {
                // The image is circle-cropped, and the placeholder is shown while it loads.
                binding.userAvatarView.load(headPic) {
                    crossfade(true)
                    placeholder(R.drawable.ic_default_avatar_add)
                    transformations(CircleCropTransformation())
                }
            }
        }
    }

    /**
     * Turns the SDK's callback upload into a suspend call. It copies the URI's content into a temp
     * file, uploads that file and suspends until one of the callbacks resumes it. The temp file is
     * deleted in both callbacks. An exception thrown while opening or copying the stream escapes
     * to the catch in onActivityResult.
     */
    private suspend fun setAvatarFromURI(context: Context, uri: Uri) {
        suspendCoroutine<Unit> { continuation ->
            val inputStream = context.contentResolver.openInputStream(uri)
            val tempFile = File.createTempFile("avatar", "png")
            // Both streams are closed by use even if the copy throws.
            inputStream?.use { input -> FileOutputStream(tempFile).use { output -> input.copyTo(output) } }
            TuyaHomeSdk.getUserInstance().uploadUserAvatar(tempFile, object : IBooleanCallback {
                override fun onSuccess() {
                    tempFile.delete()
                    // The callback can arrive while the fragment is paused, so refreshing the
                    // avatar waits for the resumed state. It uses the fragment's scope, not the
                    // view's.
                    lifecycleScope.launchWhenResumed {
                        loadAvatarFromTuya()
                    }
                    // Resuming lets onActivityResult continue and hide the HUD.
                    continuation.resume(value = Unit)
                }

                override fun onError(code: String?, error: String?) {
                    tempFile.delete()
                    // The SDK's code and message are wrapped in a TuyaAuthError, which
                    // setAvatarFromURI throws to its caller.
                    continuation.resumeWithException(TuyaAuthError(code, error))
                }
            })
        }
    }
}
