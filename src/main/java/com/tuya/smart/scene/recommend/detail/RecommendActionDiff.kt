/*
 * Treats every pair of actions as different items, so each DiffUtil update removes all old rows
 * and inserts every new one.
 */
package com.tuya.smart.scene.recommend.detail

import androidx.recyclerview.widget.DiffUtil
import com.tuya.smart.scene.model.action.SceneAction

internal object RecommendActionDiff : DiffUtil.ItemCallback<SceneAction>() {
    override fun areItemsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: SceneAction, newItem: SceneAction): Boolean {
        return false
    }

}
