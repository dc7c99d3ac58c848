// Stands in for the scene bundle's lists of the editor's conditions and actions (absent from the
// repo): the click contract and one adapter each, rows bound by SceneDetailViewHolder.
package com.tuya.smart.scene.construct.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.construct.databinding.SceneDetailItemBinding
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

interface OnSceneDetailClickListener {
    fun onConditionClick(position: Int)
    fun onActionClick(position: Int)
}

/** Rows are the scene's own objects, rebound whenever a new list comes. */
private class SameObjectDiff<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem === newItem
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = false
}

private fun holder(parent: ViewGroup, listener: OnSceneDetailClickListener) = SceneDetailViewHolder(
    SceneDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener
)

class SceneConditionAdapter(private val listener: OnSceneDetailClickListener) :
    ListAdapter<SceneCondition, RecyclerView.ViewHolder>(SameObjectDiff<SceneCondition>()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = holder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SceneDetailViewHolder).bindingCondition(getItem(position))
    }
}

class SceneActionAdapter(private val listener: OnSceneDetailClickListener) :
    ListAdapter<SceneAction, RecyclerView.ViewHolder>(SameObjectDiff<SceneAction>()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = holder(parent, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SceneDetailViewHolder).bindingAction(getItem(position))
    }
}
