/*
 * A toolbar menu item shows a voice icon and opens the "speech" route when tapped. canShow hides
 * it whenever the home toolbar service reports a custom menu. isEnabled depends on the assistant
 * guide service supporting speech and, for foreign accounts, on a bundled "credential" raw
 * resource. provideView attaches a SpeechChecker to the owner's lifecycle before the base class
 * builds the view.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.device.list.api.ext.getActivity
import com.tuya.smart.homepage.getService
import com.tuya.smart.homepage.api.AbsHomeCustomToolbarService
import com.tuya.smart.homepage.toolbar.R
import com.tuya.smart.homepage.toolbar.util.StatUtil
import com.tuya.smart.homepage.toolbar.util.toolbarGetPackage
import com.tuya.smart.homepage.toolbar.util.toolbarGetResources
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.speech.api.AbsTuyaAssisantGuideService
import com.tuya.smart.uispecs.component.toolbar.ToolbarIcon

class SpeechMenuItem : ImageMenuItem("home_menu_speech") {

    override fun provideImageRes(): Int {
        return ToolbarIcon.VOICE.getResId()
    }

    override fun provideView(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        parent: Toolbar
    ):View {
        // A new SpeechChecker is registered each time a view is provided; getActivity must resolve
        // an activity from this context or the !! throws.
        lifecycleOwner.lifecycle.addObserver(SpeechChecker(getActivity(context)!!))
        return super.provideView(context, lifecycleOwner, parent)
    }

    override fun provideContentDescription(context: Context): String {
        return context.getString(R.string.auto_test_homepage_speech)
    }

    override fun index(): Int {
        return 1
    }

    override fun defaultVisibility(): Int {
        return View.VISIBLE
    }

    /**
     * No-op: the bundle passed in has no effect on this item.
     */
    override fun checkVisibility(bundle: Bundle?) {
    }

    override fun stickyItem(): Boolean {
        return true
    }

    override fun canShow(): Boolean {
        // With no toolbar service, null?.hasCustomMenu() is null, null == true is false, so the
        // item can show; only a reported custom menu hides it.
        val homeCustomToolbarService = getService(AbsHomeCustomToolbarService::class) as AbsHomeCustomToolbarService?
        return if (homeCustomToolbarService?.hasCustomMenu() == true) {
            false // a custom toolbar menu takes precedence
        } else true
    }

    override fun isEnabled(): Boolean {
        val assisantService = getService(AbsTuyaAssisantGuideService::class) as AbsTuyaAssisantGuideService?
        // foreign accounts additionally need a bundled "credential" raw resource
        return if (assisantService == null || !assisantService.isSupportAssisantSpeech) false else {
            // Example: a supporting service and a non-foreign account give true. A foreign account
            // without the resource makes getIdentifier return 0, so the result is false.
            !TuyaSdk.isForeignAccount() || toolbarGetResources().getIdentifier(
                "credential",
                "raw",
                toolbarGetPackage()
            ) > 0
        }
    }

    /**
     * Two stat events are recorded before routing, and a third one tagged with source "home" is
     * recorded after the route is executed.
     */
    override fun openDetailPage2(context: Context) {
        StatUtil.setStatEvent("d077b17f40473eecb363881a6404faec")
        StatUtil.setStatEvent("44roGFQqs6YEKgldNr01u")
        UrlRouter.execute(
            UrlRouter.makeBuilder(
                context,
                "speech"
            )
        )
        StatUtil.setStatEvent(
            "ty_tfhq3wcwtbj4yqqbd1lxemvv9wlz0k4r",
            hashMapOf(
                "source" to "home"
            )
        )
    }
}
