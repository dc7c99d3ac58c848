// Stands in for the vendor scene bundle's create-scene guide screen (absent; the Dagger component
// names it, the construct service's launchConstructGuideActivity(context) opens it): a plain screen
// with its title, holding the guide's condition and action pages.
package com.tuya.smart.scene.construct.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.scene.construct.R

class ConstructGuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.eext_scene_construct_guide) })
        })
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ConstructGuideActivity::class.java))
        }
    }
}
