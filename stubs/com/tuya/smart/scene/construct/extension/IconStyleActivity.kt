// Stands in for the vendor scene bundle's icon-style screen (absent; only the Dagger component names
// it, no caller in the repo): a plain screen showing its title.
package com.tuya.smart.scene.construct.extension

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tuya.smart.scene.construct.R

class IconStyleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.eext_scene_icon_style) })
    }
}
