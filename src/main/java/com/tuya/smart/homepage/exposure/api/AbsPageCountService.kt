package com.tuya.smart.homepage.exposure.api

import com.tuya.smart.api.service.MicroService

/**
 * 用于标记事件/页面的开始与结束计算点
 */
abstract class AbsPageCountService : MicroService() {

    /**
     * 设置一个任务开始计算点
     * @param pageKey 页面标识
     * @param eventName 事件的名称
     */
    abstract fun eventStart(pageKey: String, eventName: String)

    /**
     * 设置一个任务结束计算点
     * @param pageKey 页面标识
     * @param eventName 事件的名称
     */
    abstract fun eventEnd(pageKey: String, eventName: String)

    /**
     * 设置一个页面开始计算点
     * @param pageKey 页面标识
     */
    abstract fun processStart(pageKey: String)

    /**
     * 设置一个页面结束计算点
     * @param pageKey 页面标识
     */
    abstract fun processEnd(pageKey: String)

    /**
     * 设置一个页面结束缓存计算点
     * @param pageKey 缓存页面标识
     */
    abstract fun processEndWithCache(pageKey: String)

}
