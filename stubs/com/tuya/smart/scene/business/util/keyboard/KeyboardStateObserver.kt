// Stands in for the scene bundle's soft-keyboard observer (absent): whether the input method shows
// (the decor view's visible frame shorter than the screen by more than a quarter) and a listener
// told when that changes.
package com.tuya.smart.scene.business.util.keyboard

import android.app.Activity
import android.graphics.Rect

class KeyboardStateObserver private constructor(private val activity: Activity) {
    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    private var listener: OnKeyboardVisibilityListener? = null
    private var showing = isSoftShowing(activity)

    init {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val now = isSoftShowing(activity)
            if (now != showing) {
                showing = now
                if (now) listener?.onKeyboardShow() else listener?.onKeyboardHide()
            }
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    companion object {
        @JvmStatic
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)

        @JvmStatic
        fun isSoftShowing(activity: Activity): Boolean {
            val decor = activity.window.decorView
            val frame = Rect()
            decor.getWindowVisibleDisplayFrame(frame)
            val height = decor.rootView.height
            return height > 0 && height - frame.bottom > height / 4
        }
    }
}
