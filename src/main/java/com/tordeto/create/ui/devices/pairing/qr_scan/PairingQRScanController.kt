/*
 * Runs the camera QR scanner used during pairing, reading either a device code or Wi-Fi
 * credentials depending on the scan mode carried by its PairingQRScreen argument. On view creation
 * it sets the labels and a close action, then checks the camera permission. Decoding starts right
 * away, after the permission result, or on each resume. Each decoded frame goes to the handler for
 * the mode: a valid device code vibrates and navigates to device pairing, while Wi-Fi credentials
 * are passed to the shared navigator view model before going back. An unrecognized code stops
 * decoding and shows an alert whose OK button restarts decoding, and decoding is also stopped on
 * pause and view destruction.
 */
package com.tordeto.create.ui.devices.pairing.qr_scan

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.arasthel.navigation.AppNavigator
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.journeyapps.barcodescanner.BarcodeResult
import com.tordeto.create.dev.databinding.ControllerPairingQrScanBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.pairing.PairingNavigatorViewModel
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.inject

@RegisterScreen(PairingQRScreen::class)
class PairingQRScanController : BaseFragment(R.layout.controller_pairing_qr_scan) {
    /**
     * Activity-scoped through Koin's sharedViewModel, so the other pairing screens see the same
     * instance that receives the navigation requests and Wi-Fi credentials from here.
     */
    private val pairingNavigatorViewModel: PairingNavigatorViewModel by sharedViewModel()
    private val analyticsManager: AnalyticsManager by inject()

    private val binding: ControllerPairingQrScanBinding by viewBinding(ControllerPairingQrScanBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is read back from the screen argument this fragment was opened with, and is
        // read again in startDecoding.
        val scanMode = FragmentConverter(PairingQRScreen::class.java, javaClass).getScreen(this).scanMode
        setTextLabels(scanMode)
        // Navigation Bar
        binding.defaultToolbar.toolBar.menu.add(
            0,
            R.id.close,
            0,
            null
        ).also {
            it.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            it.setIcon(R.drawable.ic_close)
            // Closing finishes the whole activity rather than popping only this screen.
            it.setOnMenuItemClickListener {
                AppNavigator.activityNavigator.finish()
                true
            }
        }

        // Decoding starts here only if the permission is already granted; otherwise
        // onRequestPermissionsResult starts it.
        checkCameraPersmissions()
    }

    @SuppressLint("MissingPermission")
    private fun startDecoding() {
        if (view == null) return // Avoid calling to startDecoding on destroyed views
        val scanMode = FragmentConverter(PairingQRScreen::class.java, javaClass).getScreen(this).scanMode

        // decodeContinuous keeps delivering results until stopDecoding is called, so every handler
        // path that leaves the scan or shows an alert must stop it.
        binding.scanQRView.resume()
        binding.scanQRView.decodeContinuous { result ->
            when (scanMode) {
                PairingQRScanMode.WIFI_SCAN -> {
                    handleWifiScan(result)
                }
                PairingQRScanMode.DEVICE_SCAN -> {
                    handleDeviceScan(result)
                }
            }
        }
    }

    private fun handleDeviceScan(barcodeResult: BarcodeResult) {
        val codeResult = barcodeResult.result.text
        // A null result means the text is not a recognized device code.
        val deviceModel = DeviceModel.fromQRCode(codeResult)
        if (deviceModel == null) {
            showErrorAlert(codeResult)
            return
        }
        // The safe cast skips vibration when the fragment has no activity or no vibrator service.
        val vibrator = activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                100,
                VibrationEffect.DEFAULT_AMPLITUDE
            )
        )
        // Decoding stops before navigating so that further frames of the same code do not navigate
        // again.
        binding.scanQRView.stopDecoding()
        pairingNavigatorViewModel.navigateToStartDevicePairing(deviceModel)
    }

    /**
     * Expects the common Wi-Fi QR format, for example "WIFI:T:WPA;S:Home;P:abc;;", which splits
     * into "T:WPA", "S:Home", "P:abc", "" and "".
     */
    private fun handleWifiScan(barcodeResult: BarcodeResult) {
        val codeResult = barcodeResult.result.text
        if (!codeResult.startsWith("WIFI:")) {
            showErrorAlert(codeResult)
            return
        }
        val attributes = splitWifiFields(codeResult.removePrefix("WIFI:"))
        var ssid: String? = null
        var password: String? = null
        // If the payload has no S: entry, nothing is saved and no alert appears; decoding simply
        // goes on. A payload with no P: entry is an open network and is saved with an empty password.
        attributes.forEach {
            if (it.startsWith("S:")) ssid = it.removePrefix("S:")
            if (it.startsWith("P:")) password = it.removePrefix("P:")
            // For the example, credentials are sent as soon as the P:abc field is seen, and later
            // fields are ignored. forEach is inline, so this return leaves handleWifiScan itself.
            if (ssid != null && password != null) {
                pairingNavigatorViewModel.updateWifiCredentials(
                    WiFiCredentials(
                        ssid!!,
                        password!!
                    )
                )
                binding.scanQRView.stopDecoding()
                goBack()
                return
            }
        }
        if (ssid != null) {
            pairingNavigatorViewModel.updateWifiCredentials(WiFiCredentials(ssid!!, ""))
            binding.scanQRView.stopDecoding()
            goBack()
        }
    }

    /**
     * Splits on unescaped semicolons. A backslash makes the next character literal and is itself
     * dropped, so "S:a\;b;P:x" gives "S:a;b" and "P:x".
     */
    private fun splitWifiFields(payload: String): List<String> {
        val fields = mutableListOf<String>()
        val current = StringBuilder()
        var escaped = false
        payload.forEach { c ->
            when {
                escaped -> { current.append(c); escaped = false }
                c == '\\' -> escaped = true
                c == ';' -> { fields.add(current.toString()); current.setLength(0) }
                else -> current.append(c)
            }
        }
        // This keeps a last field that has no trailing semicolon. A trailing semicolon instead
        // adds an empty field.
        fields.add(current.toString())
        return fields
    }

    private fun showErrorAlert(code: String) {
        // Stops decoding so that more frames of the same bad code do not open further alerts.
        binding.scanQRView.stopDecoding()
        return showDeviceNotFoundAlert(code)
    }

    private fun setTextLabels(scanMode: PairingQRScanMode) {
        // Only WIFI_SCAN picks the Wi-Fi strings; DEVICE_SCAN uses the device QR strings.
        binding.titleLabel.text = if (scanMode == PairingQRScanMode.WIFI_SCAN) {
            ResourcesWrapper.getString(R.string.create_pairing_wifi_scan_instructions_title)
        } else {
            ResourcesWrapper.getString(R.string.create_pairing_qr_scan_instructions_title)
        }
        binding.descriptionLabel.text = if (scanMode == PairingQRScanMode.WIFI_SCAN) {
            ResourcesWrapper.getString(R.string.create_pairing_wifi_scan_instructions_subtitle)
        } else {
            ResourcesWrapper.getString(R.string.create_pairing_qr_scan_instructions_subtitle)

        }
        val label = if (scanMode == PairingQRScanMode.WIFI_SCAN) {
            R.string.create_pairing_wifi_scan_title
        } else {
            R.string.create_pairing_qr_scan_title
        }
        setNavigationTitle(binding.defaultToolbar.toolBar, label, true)
    }

    private fun checkCameraPersmissions() {
        val context = requireContext()
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // If the user denies the permission, nothing starts and no message is shown.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 0)
        } else {
            startDecoding()
        }
    }

    private fun showDeviceNotFoundAlert(qrCode: String) {
        // The raw unrecognized text is sent with the analytics error event.
        analyticsManager.log(AnalyticsEvent.PairingStepQrCodeError(qrCode))
        with(
            AlertDialog.Builder(requireContext())
        ) {
            setTitle(R.string.create_alert_scan_qr_error_title)
            setMessage(R.string.create_alert_scan_qr_error_message)
            setNeutralButton(R.string.create_action_ok) { dialog, _ ->
                dialog.dismiss()
                // Restarts scanning. startDecoding returns early if the view has been destroyed in
                // the meantime.
                startDecoding()
            }
            show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first permission and the first result are checked; the request code is not.
        if (permissions.firstOrNull() == Manifest.permission.CAMERA) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                startDecoding()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.scanQRView.resume()
        // Restarts decoding after every pause. startDecoding also calls resume on the view itself.
        startDecoding()
    }

    override fun onPause() {
        super.onPause()
        binding.scanQRView.apply {
            // Pausing releases the camera preview while the fragment is not in the foreground.
            pause()
            stopDecoding()
        }
    }

    override fun onDestroyView() {
        // Stopped before super so that the binding's view still exists.
        binding.scanQRView.stopDecoding()
        super.onDestroyView()
    }
}
