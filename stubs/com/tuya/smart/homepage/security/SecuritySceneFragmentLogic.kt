// Stands in for the vendor home bundle's security entry on the scene tab: its part in that fragment's lifecycle
// (the scene tab shows no security entry in this build, so it does nothing).
package com.tuya.smart.homepage.security

import android.app.Activity
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.security.api.AbsHomeSecurityLogic
import com.tuya.smart.homepage.security.api.SecurityContract

class SecuritySceneFragmentLogic(fragment: Fragment?, presenter: SecurityContract.Presenter) : AbsHomeSecurityLogic() {
    override fun onTabEnter(activity: Activity) {
    }

    override fun onTabLeave(activity: Activity) {
    }
}
