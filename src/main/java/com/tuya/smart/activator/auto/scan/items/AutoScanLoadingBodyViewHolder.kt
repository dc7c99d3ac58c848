/*
 * Rotates the big searching icon, restarting the rotation on each bind.
 */
package com.tuya.smart.activator.auto.scan.items

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.activator.auto.ui.R

class AutoScanLoadingBodyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    private val ivSector: ImageView = itemView.findViewById(R.id.ivSearchingBigIcon)
    private var mRotateAnimation: Animation? = null

    /**
     * Each bind cancels a rotation that is still running, then loads a new one from
     * rorate_circle_progress. The new animation gets a linear interpolator and a 5000 ms duration,
     * which replace whatever the resource sets.
     */
    fun update() {
        mRotateAnimation?.apply {
            if (!hasEnded()) {
                cancel()
            }
        }

        mRotateAnimation = AnimationUtils
                .loadAnimation(itemView.context, R.anim.rorate_circle_progress)

        mRotateAnimation?.interpolator = LinearInterpolator()
        mRotateAnimation?.duration = 5000
        ivSector.startAnimation(mRotateAnimation)
    }
}
