/*
 * Fills one scene row from a TuyaScene with its name, a formatted action count and an enabled
 * switch. Row clicks and switch changes go back to the section's callbacks.
 */
package com.tordeto.create.ui.scenes.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ItemSceneAutomationBinding
import com.tordeto.create.domain.scenes.TuyaScene
import com.tordeto.create.utils.ResourcesWrapper

internal class SceneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun configure(scene: TuyaScene, onItemClicked: (TuyaScene) -> Unit, onItemEnabled: (TuyaScene, Boolean) -> Unit) {
        // A new binding is made over the same itemView on each call.
        val bindings = ItemSceneAutomationBinding.bind(itemView)

        bindings.sceneNameTextView.text = scene.name
        bindings.sceneTasksTextView.text = ResourcesWrapper.getString(
            R.string.create_scene_list_item_tasks,
            scene.actionCount,
        )
        // The old listener still holds the scene the recycled row showed before. Without removing
        // it, setting isChecked would report that old scene with the new scene's state.
        bindings.sceneEnabledSwitch.setOnCheckedChangeListener(null)
        bindings.sceneEnabledSwitch.isChecked = scene.isEnabled
        bindings.sceneEnabledSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemEnabled(scene, isChecked)
        }
        itemView.setOnClickListener {
            onItemClicked(scene)
        }
    }
}
