/*
 * Broadcasts a refresh signal by dispatching the value 0 to observers, always on the main thread:
 * a call made on the main thread dispatches at once, and a call from any other thread posts the
 * shared runnable to a main-looper handler.
 */
package com.tuya.smart.homepage.common.block.inner

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.block.ObservableBaseLogicBlock

@Deprecated(message = "此文件已废弃，修改业务逻辑或者SAAS、KA定制请使用最新的业务逻辑代码")
internal class HomeRefreshBlock(lifecycleOwner: LifecycleOwner) : ObservableBaseLogicBlock<Int>(lifecycleOwner, "home_refresh") {

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private val runner by lazy {
        Runnable { dispatchDataChange(0) }
    }

    override fun run(data: Bundle?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runner.run()
        } else {
            handler.post(runner)
        }
    }

}
