// Stands in for the vendor UI kit's navigation title of the scene tab: the home's name (its
// settings under the component name "sceneNav").
package com.tuya.smart.uibizcomponents.home.nav

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tuya.smart.uibizcomponents.home.nav.feature.SceneNavFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil

class TYSceneNav @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val homeName = TextView(context).also { addView(it) }

    fun setHomeName(name: String) {
        homeName.text = name
    }

    fun getHomeNameView(): View? = homeName

    fun getFeatureBean(): SceneNavFeatureBean? = UIConfigUtil.getFeatureBean("sceneNav", SceneNavFeatureBean::class.java)
}
