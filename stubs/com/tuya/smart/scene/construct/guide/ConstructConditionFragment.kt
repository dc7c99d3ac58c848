// Stands in for the vendor scene bundle's create-scene guide condition page (absent; only the Dagger
// component names it): a plain page showing its title.
package com.tuya.smart.scene.construct.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tuya.smart.scene.construct.R

class ConstructConditionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.eext_scene_construct_condition) }
}
