/*
 * Wraps the whole dashboard view from an ISceneDashboardViewController as one RecyclerView item.
 * On each bind it passes the stored recommend and manual lists to the controller.
 */
package com.tuya.smart.scene.home.dashboard

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.service.ISceneDashboardViewController
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene

class SceneDashboardAdapter(
    val mContext: Context,
    val viewController: ISceneDashboardViewController
) : RecyclerView.Adapter<SceneDashboardViewHolder>()  {
    /**
     * Assigning these lists does not rebind anything; they are only read when onBindViewHolder
     * runs.
     */
    var recommends: List<RecommendScene>? = null
    var manuals: List<NormalScene>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SceneDashboardViewHolder {
        val view = viewController.initView(mContext, parent)
        return SceneDashboardViewHolder(view)
    }

    /**
     * The count is fixed at one, so there is one holder and one controller view whatever the lists
     * contain.
     */
    override fun getItemCount(): Int  = 1

    override fun onBindViewHolder(holder: SceneDashboardViewHolder, position: Int) {
        // The holder and position are unused; the controller pushes the lists into the views it
        // set up in initView.
        viewController.bindDataToView(recommends, manuals)
    }

}
