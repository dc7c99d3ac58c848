// Stand-in for the vendor scene bundle's toolbar helper (absent from the repo): before each draw,
// the home's name gets at most the width its parent leaves beside the given views.
package com.tuya.smart.scene.home.widget

import android.view.View
import android.view.ViewTreeObserver

class SceneFamilyNameAdjustor(private val nameView: View, private val besideViews: List<View>) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val parent = nameView.parent as? View ?: return true
        val free = parent.width - besideViews.sumOf { if (it.visibility == View.GONE) 0 else it.width }
        val params = nameView.layoutParams ?: return true
        if (free > 0 && nameView.width > free && params.width != free) {
            params.width = free
            nameView.layoutParams = params
            return false
        }
        return true
    }
}
