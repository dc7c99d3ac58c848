// Stands in for the page-container kit's animation view (absent from the repo): a Lottie animation view.
package com.tuya.smart.tydpcore.view

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class CustomLottieAnimationView(context: Context, attrs: AttributeSet?) : LottieAnimationView(context, attrs)
