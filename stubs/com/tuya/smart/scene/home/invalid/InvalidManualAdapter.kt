// Stand-in for the vendor scene bundle's invalid tap-to-run list adapter (absent from the repo): one
// one-click card, marked invalid, a scene.
package com.tuya.smart.scene.home.invalid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.tuya.smart.scene.home.databinding.InvalidManualItemBinding
import com.tuya.smart.scene.home.manual.NormalSceneDiff
import com.tuya.smart.scene.model.NormalScene

class InvalidManualAdapter(private val onInvalidManualClickListener: OnInvalidManualClickListener) :
    ListAdapter<NormalScene, InvalidManualViewHolder>(NormalSceneDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvalidManualViewHolder =
        InvalidManualViewHolder(InvalidManualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), onInvalidManualClickListener)

    override fun onBindViewHolder(holder: InvalidManualViewHolder, position: Int) {
        holder.binding(getItem(position))
    }
}
