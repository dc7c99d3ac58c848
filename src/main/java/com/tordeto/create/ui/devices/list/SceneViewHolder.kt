package com.tordeto.create.ui.devices.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.clear
import coil.load
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemDeviceListSceneBinding
import com.tordeto.create.domain.scenes.TuyaScene

class SceneViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun configure(
        scene: TuyaScene,
        onItemClickedListener: (TuyaScene) -> Unit,
    ) {
        val binding = ItemDeviceListSceneBinding.bind(itemView)

        // Both branches set an image, so a recycled row never keeps a previous scene's icon; a load
        // still running for the previous scene is cleared. Scenes without an icon fall back to the
        // heating drawable.
        if(scene.icon != null) {
            binding.sceneIconView.load(scene.icon)
        } else {
            binding.sceneIconView.clear()
            binding.sceneIconView.setImageResource(R.drawable.ic_category_heating)
        }

        binding.sceneNameTextView.text = scene.name

        // Reset on each bind so clicks report the scene currently shown.
        itemView.setOnClickListener {
            onItemClickedListener(scene)
        }
    }
}
