/*
 * Turns a click into running the home common-logic block named by name, doing nothing without that
 * service.
 */
package com.tuya.smart.homepage.menu

import android.view.View
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.getService

internal class MenuClickListener(private val name: String): View.OnClickListener {


    override fun onClick(v: View?) {
        getService(AbsHomeCommonLogicService::class)?.executeBlock(name)
    }
}
