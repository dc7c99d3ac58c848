// Stands in for the home bundle's guide-mask controller contract (a layer of guides shown one after another).
package com.tuya.smart.homepage.mask

interface GuideMaskController {
    fun start()
    fun stop()
    fun join(priority: Priority, maskView: GuideView): GuideMaskController
}
