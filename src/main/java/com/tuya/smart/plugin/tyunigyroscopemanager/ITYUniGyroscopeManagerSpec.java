/*
 * Declares the gyroscope operations a host page can call: start and stop the sensor, subscribe and
 * unsubscribe to change events, and publish one change event. Every call except gyroscopeChange
 * reports its outcome through one of two channel callbacks.
 */
package com.tuya.smart.plugin.tyunigyroscopemanager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.smart.plugin.tyunigyroscopemanager.bean.GyroscopeBean;
import com.tuya.smart.plugin.tyunigyroscopemanager.bean.GyroscopeChangeBean;

/**
 * Sensor start and stop are separate from subscribe and unsubscribe, so an implementation may need
 * both a started sensor and an active subscription before change events reach the page.
 */
public interface ITYUniGyroscopeManagerSpec {

    /**
     * 开始对设备陀螺仪数据的监听。
     *
     * @param successCallback
     * @param errorCallback
     */
    void startGyroscope(GyroscopeBean gyroscopeBean, ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback);

    /**
     * 停止对设备陀螺仪数据的监听。
     *
     * @param successCallback
     * @param errorCallback
     */
    void stopGyroscope(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback);

    /**
     * 监听陀螺仪数据变化事件
     *
     * @param successCallback
     * @param errorCallback
     */
    void onGyroscopeChange(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback);

    /**
     * 陀螺仪数据变化事件
     *
     * @param gyroscopeChangeBean
     */
    void gyroscopeChange(GyroscopeChangeBean gyroscopeChangeBean);

    /**
     * 取消监听陀螺仪数据变化事件
     * @param successCallback
     * @param errorCallback
     */
    void offGyroscopeChange(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback);

}
