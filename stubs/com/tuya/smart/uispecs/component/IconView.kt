// Stands in for the vendor UI kit's icon view (an icon font glyph there): an image view here.
package com.tuya.smart.uispecs.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class IconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
