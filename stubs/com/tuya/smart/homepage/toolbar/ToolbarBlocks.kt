// Stands in for the vendor home bundle's toolbar parts (absent here): the blocks run by a click on the home's name
// (a list of the user's homes; the one chosen becomes the current home) and on the avatar (the personal page),
// the custom menu's click processor (add device: the pairing entrance), and the observer that shows the name and
// avatar.
package com.tuya.smart.homepage.toolbar

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.api.MicroContext
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.MenuClickProcessor
import com.tuya.smart.homepage.getHomeActivity
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils

class ToolbarTitleClickBlock(
    private val activity: FragmentActivity,
    private val nav: TYHomeNav,
    lifecycleOwner: LifecycleOwner
) : BaseLogicBlock(lifecycleOwner, "home_toolbar_title_click") {
    override fun run(data: Bundle?) {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(object : ITuyaGetHomeListCallback {
            override fun onSuccess(homeBeans: List<HomeBean>) {
                if (activity.isFinishing || homeBeans.isEmpty()) return
                FamilyDialogUtils.showChooseDialog(activity, nav.homeName, null,
                    homeBeans.map { it.name ?: "" }.toTypedArray(), true,
                    object : FamilyDialogUtils.SingleChooseListener {
                        override fun onChoose(index: Int) {
                            val home = homeBeans[index]
                            MicroContext.findServiceByInterface<AbsBizBundleFamilyService>(AbsBizBundleFamilyService::class.java.name)
                                ?.shiftCurrentFamily(home.homeId, home.name)
                            nav.homeName = home.name
                        }

                        override fun onCancelClick() {
                        }
                    })
            }

            override fun onError(errorCode: String?, error: String?) {
            }
        })
    }
}

class ToolbarAvatarClickBlock(private val context: Context, lifecycleOwner: LifecycleOwner) :
    BaseLogicBlock(lifecycleOwner, "home_toolbar_avatar_click") {
    override fun run(data: Bundle?) {
        UrlRouter.execute(UrlRouter.makeBuilder(context, "personal_info"))
    }
}

class ToolbarMenuClickProcessor(private val dispatcher: AbsHomeCommonLogicService) : MenuClickProcessor {
    override fun onMenuAddDeviceClick() {
        getHomeActivity()?.let { UrlRouter.execute(UrlRouter.makeBuilder(it, "config_device")) }
    }
}

/** Shows the home's name and the avatar while the home switch may show. */
class VisibilityObserver(private val homeNav: View, private val profileView: View?) : Observer<Boolean> {
    override fun onChanged(show: Boolean?) {
        val visibility = if (show == true) View.VISIBLE else View.GONE
        homeNav.visibility = visibility
        profileView?.visibility = visibility
    }
}
