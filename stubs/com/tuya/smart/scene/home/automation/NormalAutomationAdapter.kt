// Stand-in for the vendor scene bundle's automation list adapter (absent from the repo): one
// automation card a scene, told apart by id and redrawn when its content changes.
package com.tuya.smart.scene.home.automation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.home.databinding.NormalAutomationItemBinding
import com.tuya.smart.scene.home.manual.NormalSceneDiff
import com.tuya.smart.scene.model.NormalScene

class NormalAutomationAdapter(private val onAutomationClickListener: OnAutomationClickListener) :
    ListAdapter<NormalScene, NormalAutomationViewHolder>(NormalSceneDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalAutomationViewHolder =
        NormalAutomationViewHolder(NormalAutomationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onAutomationClickListener)

    override fun onBindViewHolder(holder: NormalAutomationViewHolder, position: Int) {
        holder.binding(getItem(position))
    }
}
