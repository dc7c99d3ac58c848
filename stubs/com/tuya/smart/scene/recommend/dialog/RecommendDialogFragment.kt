// Stand-in for the vendor scene bundle's recommendation prompt (absent from the repo): offers the
// scene recommended for a device (or for the home's devices); "View" opens it, "Not now" closes.
package com.tuya.smart.scene.recommend.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tuya.smart.scene.recommend.detail.RecommendDetailActivity

class RecommendDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "A scene is recommended for your device" })
            addView(Button(context).apply {
                text = "View"
                setOnClickListener {
                    RecommendDetailActivity.launchRecommendDetailForResult(requireActivity(), null, arguments?.getString(ARG_DEV_ID), "home_device")
                    dismiss()
                }
            })
            addView(Button(context).apply {
                text = "Not now"
                setOnClickListener { dismiss() }
            })
        }

    companion object {
        private const val ARG_DEV_ID = "devId"

        fun newInstance(devId: String?) = RecommendDialogFragment().apply { arguments = bundleOf(ARG_DEV_ID to devId) }
    }
}
