/*
 * This base popup for the popup queue holds its fragment and that fragment's activity only weakly,
 * so a queued popup does not keep them alive. A lazily built SimpleActivityLifecycleCallback,
 * keyed by the target activity name, carries the show and dismiss listeners. Subclasses override
 * isCanShow to register that callback and start their popup.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.homepage.popview.api.IPopView
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener
import java.lang.ref.WeakReference

internal open class ActivityPopupView(
    fragment: Fragment,
    private val name: String,
    private val canShow: Boolean
) : IPopView {

    val fragment: WeakReference<Fragment> = WeakReference(fragment)

    val activity: WeakReference<FragmentActivity?> = WeakReference(fragment.activity)

    /**
     * This is evaluated once, on first access. If the activity is already gone, finishing or
     * destroyed, the callback stays null for good, and the listener setters drop what they are
     * given.
     */
    val callback by lazy {
        val activity = activity.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            null
        } else SimpleActivityLifecycleCallback(name)
    }

    override fun setOnDismissListener(listener: OnPopViewDismissListener?) {
        callback?.dismissListener = listener
    }

    override fun setOnShowListener(listener: OnPopViewShowListener?) {
        callback?.showListener = listener
    }

    override fun isCanShow(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun dismiss(isCrowdOut: Boolean) {

    }
}
