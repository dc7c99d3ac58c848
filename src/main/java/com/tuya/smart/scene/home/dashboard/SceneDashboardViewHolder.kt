/*
 * Holds one item view for the scene dashboard list and adds no fields.
 */
package com.tuya.smart.scene.home.dashboard

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SceneDashboardViewHolder (itemView: View)  : RecyclerView.ViewHolder(itemView){
}
