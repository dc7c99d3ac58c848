/*
 * Runs the login privacy notice check each time the block runs and destroys the privacy service
 * when the owning lifecycle ends.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.api.loginapi.LoginPrivacyService
import com.tuya.smart.homepage.api.BaseLogicBlock
import com.tuya.smart.homepage.api.LogicContainer
import com.tuya.smart.homepage.getService

class PrivacyAndLogOffLogic(private val container: LogicContainer, private val activity: FragmentActivity): BaseLogicBlock(activity, "privacy_and_logoff") {

    override fun run(bundle: Bundle?) {
        (getService(LoginPrivacyService::class))?.checkNoticeTip(activity)

        // Posting to the current thread's looper removes the block from auto-start only after run
        // has returned.
        Handler().post {
            container.removeFromAutoStart("privacy_and_logoff")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        getService(LoginPrivacyService::class)?.onDestroy()
    }
}
