/*
 * Scrolls the dashboard's recycler view, held as the binding root, to position zero.
 */
package com.tuya.smart.scene.home.dashboard

class ManualScrollToTopRunnable(private val fragment: SceneDashboardFragment) : Runnable {

    override fun run() {
        with(fragment) {
            binding.root.scrollToPosition(0)
        }
    }

}
