// Stands in for the scene bundle's list adapter of the local-scene check result (absent): one row a
// checked action, its device name and whether it passed (with the failure reason).
package com.tuya.smart.scene.construct.zigbee

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.constant.createSceneType.ValidateSceneResultItemBean

class SceneZigbeeValidateDialogAdapter :
    ListAdapter<ValidateSceneResultItemBean, SceneZigbeeValidateDialogAdapter.ItemHolder>(Diff) {

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = listOfNotNull(item.sceneAction.entityName, if (item.isSuccess) "OK" else item.msg ?: "Failed")
            .joinToString(" - ")
        holder.text.setTextColor(if (item.isSuccess) Color.rgb(0x2E, 0x7D, 0x32) else Color.rgb(0xC6, 0x28, 0x28))
    }

    private object Diff : DiffUtil.ItemCallback<ValidateSceneResultItemBean>() {
        override fun areItemsTheSame(oldItem: ValidateSceneResultItemBean, newItem: ValidateSceneResultItemBean) = oldItem === newItem
        override fun areContentsTheSame(oldItem: ValidateSceneResultItemBean, newItem: ValidateSceneResultItemBean) = oldItem == newItem
    }
}
