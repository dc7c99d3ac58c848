// Stands in for the vendor scene bundle's value-added service dialog (absent from the repo): tells
// that a push kind needs a service the account does not have (the stand-in sells none).
package com.tuya.smart.scene.action.push

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import com.tuya.smart.scene.action.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShoppingServiceFragment : Hilt_ShoppingServiceFragment() {

    companion object {
        private const val ARG_SERVICE = "arg_service"

        fun newInstance(service: String) = ShoppingServiceFragment().apply {
            arguments = Bundle().apply { putString(ARG_SERVICE, service) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.scene_push_service_off)
            .setMessage(getString(R.string.scene_push_service_tip, requireArguments().getString(ARG_SERVICE)))
            .setPositiveButton(R.string.ty_confirm, null)
            .create()
}
