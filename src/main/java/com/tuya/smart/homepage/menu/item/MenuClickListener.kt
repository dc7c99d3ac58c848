/*
 * Registers a HomeMenuClickBlock under the item's name with the common logic service when built.
 * Each click then runs the block stored under that same name. Without the service, nothing is
 * registered and clicks do nothing.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.menu.HomeMenuClickBlock

internal class MenuClickListener(context: Context, lifecycleOwner:
        LifecycleOwner, private val name: String) : View.OnClickListener {

    //在Homepage业务内, 使用by扩展属性获取IoC服务类
    private val service: AbsHomeCommonLogicService? by lazy {
        createCommonLogicService()
    }

    /**
     * Runs once per listener instance, so every construction adds another block for the name.
     */
    init {
        service?.addLogic(HomeMenuClickBlock(context, lifecycleOwner, name))
    }

    override fun onClick(v: View?) {
        service?.executeBlock(name)
    }
}
