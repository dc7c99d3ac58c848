package com.tuya.smart.scene.condition.weather.detail

import android.view.MotionEvent
import android.view.View

/**
 * 数值型天气条件 Fragment 与宿主 Activity 之间的触摸分发约定。
 */
interface WeatherValueTypeFragmentBridge {

    /**
     * 由 Activity 分发触摸事件时调用。
     *
     * @param ev 当前触摸事件
     * @param v 命中的子 View
     * @return 是否已处理该事件
     */
    fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean
}
