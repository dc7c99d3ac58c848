/*
 * Shows and edits the settings of one device: its name, firmware, factory reset, removal, sharing
 * with other users and voice assistant commands. onViewCreated takes the device id from the
 * screen, tells the view model to observe that device, wires the click and text handlers, then
 * calls setupBindings. setupBindings derives LiveData from the view model's single state and binds
 * it to views. User actions become DeviceSettings actions dispatched to the view model. Error and
 * navigation values are taken from state through consume() before being shown. Observation started
 * here is ended in onDestroyView.
 */
package com.tordeto.create.ui.devices.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.recyclerview.widget.DiffUtil
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerDeviceSettingsBinding
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceStatusFactory
import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.devices.tuya.TuyaDeviceShareError
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.image
import com.tordeto.create.extensions.onTextChangedAndSubmitted
import com.tordeto.create.extensions.text
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import com.tordeto.create.ui.MainActivity
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.settings.assistants.AssistantType
import com.tordeto.create.ui.devices.settings.assistants.DeviceVoiceCommandsScreen
import com.tordeto.create.ui.devices.settings.assistants.VoiceCommands
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUserScreen
import com.tordeto.create.ui.devices.settings.device_sharing.SharedDeviceUserInfoScreen
import com.tordeto.create.ui.devices.settings.device_sharing.SharedWithUsersAdapter
import com.tordeto.create.ui.devices.settings.fw_upgrade.UpgradeFWInitialArgs
import com.tordeto.create.ui.devices.settings.fw_upgrade.UpgradeFWInitialScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@RegisterScreen(DeviceSettingsScreen::class)
class DeviceSettingsController : BaseFragment(R.layout.controller_device_settings) {
	/**
	 * Set from the screen in onViewCreated and written to the saved state bundle under
	 * "device_id".
	 */
	private var deviceId: String? = null
	private val binding by viewBinding { ControllerDeviceSettingsBinding.bind(it) }
	private val viewModel: DeviceSettingsViewModel by viewModel()

	/**
	 * Rows are matched by memberId and rebound when the user differs by equality; tapping a row
	 * opens that user's info screen.
	 */
	private val sharedWithUsersAdapter: SharedWithUsersAdapter = SharedWithUsersAdapter(
		object : DiffUtil.ItemCallback<SharedUser>() {
			override fun areItemsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
				// A user whose details change keeps the same memberId, so the row is updated in
				// place rather than removed and inserted.
				return oldItem.memberId == newItem.memberId
			}

			override fun areContentsTheSame(oldItem: SharedUser, newItem: SharedUser): Boolean {
				return oldItem == newItem
			}

		}
	) { sharedUser ->
		openSharedUserScreen(sharedUser)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		activity?.let {
			it.window?.navigationBarColor = it.getColor(android.R.color.background_light)
		}

		// The device must be known before startObserving, because every state read below describes
		// that device.
		deviceId = getScreen<DeviceSettingsScreen>().deviceId
		if (deviceId == null) activity?.finish()
		viewModel.startObserving(deviceId!!)
		viewModel.sendAnalyticsPageView(deviceId!!)

		binding.closeButton.setOnClickListener {
			// Clearing focus ends any name edit in progress before the activity closes.
			binding.deviceNameEditText.clearFocus()
			activity?.finish()
		}

		// The end icon does not toggle, so the field acts only as a button that opens the
		// confirmation dialog.
		binding.factoryResetTextInput.isEndIconCheckable = false
		binding.factoryResetEditText.setOnClickListener {
			it.context.run {
				showFactoryResetDialog(this)
			}
		}

		binding.removeDeviceButton.setOnClickListener {
			it.context.run {
				showDeviceRemovalDialog(this)
			}
		}

		binding.sharingContainer.shareDeviceButton.setOnClickListener {
			// The serial number, the current home id and the name must all be present; if any is
			// missing the tap does nothing.
			val deviceSerialNumber = viewModel.state.value?.device?.serialNumber ?: return@setOnClickListener
			val homeId = CurrentTuyaHomeHolder.getCurrentHomeId() ?: return@setOnClickListener
			val deviceName = viewModel.state.value?.device?.name ?: return@setOnClickListener

			val screen = ShareDeviceWithUserScreen(
				homeId = homeId,
				deviceId = deviceSerialNumber,
				deviceName = deviceName
			)
			parentNavigator?.push(screen.horizontal())
		}

		binding.deviceNameEditText.onTextChangedAndSubmitted(
			viewLifecycleOwner
		) {
			// Null or blank text such as "   " is ignored, so a cleared field never renames the
			// device.
			it ?: return@onTextChangedAndSubmitted
			if (it.isBlank()) return@onTextChangedAndSubmitted
			val device = viewModel.state.value?.device ?: return@onTextChangedAndSubmitted
			viewModel.dispatch(DeviceSettings.Action.RenameDevice(device, it))

		}
		binding.deviceNameEditText.setOnEditorActionListener { v, actionId, _ ->
			if (actionId == EditorInfo.IME_ACTION_DONE) v.clearFocus()
			false
		}

		binding.deviceFirmwareTextInput.isEndIconCheckable = false
		binding.deviceFirmwareEditText.setOnClickListener {
			// The result comes back as a FWUpgrade navigation value handled in setupBindings.
			val device = viewModel.state.value?.device ?: return@setOnClickListener
			viewModel.dispatch(DeviceSettings.Action.GetFirmwareInfo(device))
		}

		binding.sharingContainer.sharingRecyclerView.run {
			this.adapter = sharedWithUsersAdapter
			// The guard keeps repeated setup from stacking spacing decorations, which would add
			// 8dp more per pass.
			if (itemDecorationCount == 0) {
				val spacingItemDecoration = SpacingItemDecoration(Spacing(8.dpToPx().toInt()))
				addItemDecoration(spacingItemDecoration)
			}
		}
		binding.deviceNameEditText.clearFocus()
		setupBindings(context = view.context)
	}

	private fun setupBindings(context: Context) {
		// Null devices are dropped and an equal device is not re-emitted, so the observers below
		// run only on real changes.
		val device = viewModel
			.state
			.map { it.device }
			.filterNotNull()
			.distinctUntilChanged()

		binding.deviceIconView.bind.image.to(device.map { it.model.icon }, viewLifecycleOwner)
		binding.deviceNameTextView.bind.text.to(device.map { it.name }, viewLifecycleOwner)

		// Runs on each device change. A shared device hides the editing options, and nothing in
		// this file shows them again.
		device.observe(viewLifecycleOwner) {
			binding.deviceStatusTextView.setText(DeviceStatusFactory.create(it).getStatus())
			setupVoiceCommands(it)
			if(it.isShared) {
				hideShareOption()
			}
		}
		// The extra distinct step keeps the field from being rewritten while the user types,
		// unless the name itself changed.
		binding.deviceNameEditText.bind.text.to(
			device.map { it.name }.distinctUntilChanged(),
			viewLifecycleOwner
		)
		binding.deviceFirmwareEditText.bind.text.to(
			device.map { it.tuyaDeviceModel?.firmwareVersion ?: "" },
			viewLifecycleOwner
		)
		binding.deviceIdEditText.bind.text.to(device.map { it.serialNumber }, viewLifecycleOwner)

		viewModel
			.state
			.let { Transformations.map(it) { state -> state.isLoading } }
			.distinctUntilChanged().observe(viewLifecycleOwner) {
				if (it) LoadingHUD.show(context, context.getString(R.string.create_loading))
				else LoadingHUD.hide()
			}

		// Each emission maps its error through consume(); null results are dropped after the
		// distinct step.
		viewModel
			.state
			.let { Transformations.map(it) { state -> state.error.consume() } }
			.distinctUntilChanged()
			.filterNotNull()
			.observe(viewLifecycleOwner) {
				when (it) {
					is TuyaDeviceShareError -> {
						// A share error that is neither "not registered" nor "permission denied"
						// shows no message.
						if(it.isUserNotRegistered) {
							ErrorPresenter.present(
								message = ResourcesWrapper.getString(
									R.string.create_alert_share_user_not_registered_error_message
								),
								context = context
							)
						} else if (it.isPermissionDenied) {
							ErrorPresenter.present(
								error = it,
								context = context,
								message = it.errorMessage
							)
						}
					}
					else -> ErrorPresenter.present(it, context)
				}
			}

		// Once the device is removed, go back to the main screen
		viewModel
			.state
			.map { it.deviceRemoved }
			.distinctUntilChanged()
			.filter { it }
			.observe(viewLifecycleOwner) {
				// Starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, which clears activities above
				// an existing MainActivity in the task.
				MainScope().launch {
					activity?.run {
						val intent = Intent(this, MainActivity::class.java).apply {
							this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
						}
						startActivity(intent)
					}

				}
			}

		viewModel
			.state
			.map { it.navigation.consume() }
			.distinctUntilChanged()
			.filterNotNull()
			.observe(viewLifecycleOwner) {
				when(it) {
					is DeviceSettings.Navigation.FWUpgrade -> {
						// The version is that of the first entry, or null if the list is empty;
						// for example two entries give the first version and a count of 2.
						val version = it.firmwareInfo.firstOrNull()?.version
						val args = UpgradeFWInitialArgs(it.device.serialNumber, version, it.firmwareInfo.size)
						val screen = UpgradeFWInitialScreen(args)
						parentNavigator?.push(screen.horizontal())
					}
				}
			}

		viewModel
			.state
			.map { it.sharedWithUsers }
			.observe(viewLifecycleOwner) {
				// An empty list hides the RecyclerView, and submitList diffs the rest with the
				// callback above.
				binding.sharingContainer.sharingRecyclerView.isVisible = it.isNotEmpty()
				sharedWithUsersAdapter.submitList(it)
			}

		viewModel.state.map { it.currentHome }.observe(viewLifecycleOwner) {
			// A home the user cannot edit hides the options; a null home leaves them as they are.
			if (it != null && !it.canEditHome) {
				hideShareOption()
			}
		}
	}

	/**
	 * Makes the name read-only, with a transparent box and no end icon, and hides the firmware,
	 * factory reset and sharing sections.
	 */
	private fun hideShareOption() {
		binding.deviceNameEditText.isFocusable = false
		binding.deviceNameTextInput.isClickable = false
		binding.deviceNameTextInput.setBoxBackgroundColor(
			ResourcesWrapper.getColor(
				id = android.R.color.transparent
			)
		)
		binding.deviceNameTextInput.endIconDrawable = null
		binding.deviceFirmwareTextInput.isVisible = false
		binding.factoryResetTextInput.isVisible = false
		binding.sharingContainer.root.isVisible = false
	}

	private fun setupVoiceCommands(device: Device) {
		// Without a locale it returns early, leaving both buttons visible and without click
		// listeners.
		val language = ResourcesWrapper.getCurrentLocale()?.language ?: return
		val voiceCommandsCompatibleWithAlexa = VoiceCommands.getVoiceCommandsFor(
			deviceModel = device.model,
			language = language,
			assistantType = AssistantType.Alexa
		).isNotEmpty()

		val voiceCommandsCompatibleWithGoogleHome = VoiceCommands.getVoiceCommandsFor(
			deviceModel = device.model,
			language = language,
			assistantType = AssistantType.GoogleHome
		).isNotEmpty()

		// No commands for either assistant hides the whole container; if only one assistant has
		// commands, just the other button is hidden.
		if (!voiceCommandsCompatibleWithAlexa && !voiceCommandsCompatibleWithGoogleHome) {
			binding.assistantsContainer.isVisible = false
		} else if (!voiceCommandsCompatibleWithAlexa) {
			binding.alexaCommandsButton.isVisible = false
		} else if (!voiceCommandsCompatibleWithGoogleHome) {
			binding.googleHomeCommandsButton.isVisible = false
		}

		// Listeners are set again on every device emission and replace the previous ones.
		binding.alexaCommandsButton.setOnClickListener {
			openVoiceAssistantCommandsScreen(AssistantType.Alexa)
		}
		binding.googleHomeCommandsButton.setOnClickListener {
			openVoiceAssistantCommandsScreen(AssistantType.GoogleHome)
		}
	}

	private fun showDeviceRemovalDialog(context: Context) {
		// The device is captured when the dialog opens, so the removal applies to that device even
		// if state changes meanwhile.
		val device = viewModel.state.value?.device ?: return
		AlertDialog.Builder(context)
			.setTitle(R.string.create_alert_remove_device_title)
			.setMessage(R.string.create_alert_remove_device_message)
			.setPositiveButton(R.string.create_action_accept) { _, _ ->
				viewModel.dispatch(DeviceSettings.Action.RemoveDevice(device))
			}
			.setNegativeButton(R.string.create_action_cancel) { dialog, _ ->
				dialog.dismiss()
			}
			.create()
			.show()
	}

	private fun showFactoryResetDialog(context: Context) {
		// As with removal, the reset is dispatched for the device captured when the dialog was
		// built.
		val device = viewModel.state.value?.device ?: return
		AlertDialog.Builder(context)
			.setTitle(R.string.create_action_factory_reset_title)
			.setMessage(R.string.create_action_factory_reset_message)
			.setPositiveButton(R.string.create_action_ok) { _, _ ->
				viewModel.dispatch(DeviceSettings.Action.FactoryReset(device))
			}
			.setNegativeButton(R.string.create_action_cancel) { dialog, _ ->
				dialog.dismiss()
			}
			.create()
			.show()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Ends the observation begun in onViewCreated, in step with the view's lifetime.
		viewModel.stopObserving()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString("device_id", deviceId)
	}

	private fun openSharedUserScreen(sharedUser: SharedUser) {
		// If no serial number is known, the return inside the argument exits the function without
		// navigating.
		parentNavigator?.push(
			SharedDeviceUserInfoScreen(
				deviceId = viewModel.state.value?.device?.serialNumber ?: return,
				sharedUser = sharedUser
			).horizontal()
		)
	}

	private fun openVoiceAssistantCommandsScreen(assistantType: AssistantType) {
		val device = viewModel.state.value?.device ?: return
		val screen = DeviceVoiceCommandsScreen(
			productId = device.tuyaDeviceModel?.productId.orEmpty(),
			deviceName = device.name,
			assistantType = assistantType
		)
		parentNavigator?.push(screen.horizontal())
	}
}
