/*
 * Fills one tap-to-run row with a tinted icon loaded by Coil, the scene name and a formatted
 * action count. Clicking the row passes the scene to the section's callback.
 */
package com.tordeto.create.ui.scenes.list

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.tordeto.create.dev.databinding.ItemSceneTapToRunBinding
import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.utils.ResourcesWrapper
import com.tuya.ota.R

internal class TapToRunViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun configure(scene: TuyaScene, onItemClicked: (TuyaScene) -> Unit) {
        val bindings = ItemSceneTapToRunBinding.bind(itemView)

        // A scene without its own color falls back to the accent color. That color then tints
        // whichever icon loads.
        val color = scene.color ?: ResourcesWrapper.getColor(R.color.colorAccent)

        bindings.tapToRunIconView.imageTintList = ColorStateList.valueOf(color)
        val tapToRunIconView = bindings.tapToRunIconView
        val loader = Coil.imageLoader(tapToRunIconView.context)
        // The request runs asynchronously and writes into the view when it finishes, so the icon
        // can appear after configure returns.
        loader.enqueue(
            ImageRequest.Builder(tapToRunIconView.context)
                .data(scene.icon)
                .target(tapToRunIconView)
                .build()
        )
        bindings.sceneNameTextView.text = scene.name
        bindings.sceneTasksTextView.text = ResourcesWrapper.getString(
            com.ikohs.home.R.string.create_scene_list_item_tasks,
            scene.actionCount,
        )
        itemView.setOnClickListener {
            onItemClicked(scene)
        }
    }
}
