// Stand-in for the vendor scene bundle's guide dialog (absent from the repo; no code of the repo
// opens it): the guide's title and text from its arguments, closed by "Got it".
package com.tuya.smart.scene.home.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideDialogFragment : Hilt_GuideDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = arguments?.getString(ARG_TITLE) })
            addView(TextView(context).apply { text = arguments?.getString(ARG_CONTENT) })
            addView(Button(context).apply {
                text = "Got it"
                setOnClickListener { dismiss() }
            })
        }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_CONTENT = "content"
    }
}
