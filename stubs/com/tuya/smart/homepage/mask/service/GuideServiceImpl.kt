// Stands in for the home bundle's guide-mask service: hands each fragment the bundle's own GuidePlugin.
package com.tuya.smart.homepage.mask.service

import androidx.fragment.app.Fragment
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.homepage.mask.api.GuideApi

class GuideServiceImpl : AbsGuideService() {
    override fun obtain(fragment: Fragment?): GuideApi =
        GuidePlugin(fragment?.context ?: MicroContext.getApplication(), fragment)
}
