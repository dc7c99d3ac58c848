// Stand-in for the scene bundle's contract (absent from the repo) of the home page's scene card:
// started on the host's fragment with a callback for the lists, refreshed, ended, and the maker of
// the card's view controller.
package com.tuya.smart.scene.business.service

import android.content.Context
import androidx.fragment.app.Fragment

interface ISceneDashboardManager {
    fun init(mFragment: Fragment, mContext: Context, callBack: ISceneDashboardCallBack)

    fun onDestroy()

    fun refreshData()

    fun getSceneDashboardController(mContext: Context, mFragment: Fragment): ISceneDashboardViewController
}
