/*
 * Reads the Android gyroscope and forwards each reading to the host page as an event. Two switches
 * gate the flow. startGyroscope and stopGyroscope register and unregister this object as the
 * sensor listener, while onGyroscopeChange and offGyroscopeChange set a flag. Each sensor callback
 * builds a change bean only when the flag is set and sends it through the event bus. Destroying
 * the container unregisters the listener.
 */
package com.tuya.smart.plugin.tyunigyroscopemanager;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYBaseUniPlugin;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.android.universal.base.TYUniContext;
import com.tuya.android.universal.base.TYUniEventBus;
import com.tuya.android.universal.base.TYUniResultUtil;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;
import com.tuya.smart.plugin.tyunigyroscopemanager.bean.GyroscopeBean;
import com.tuya.smart.plugin.tyunigyroscopemanager.bean.GyroscopeChangeBean;

public class TYUniGyroscopeManager extends TYBaseUniPlugin implements ITYUniGyroscopeManagerSpec, SensorEventListener {

    public TYUniGyroscopeManager(TYUniContext uniContext) {
        super(uniContext);
    }

    /**
     * Both are fetched lazily on the first start and kept afterwards.
     */
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * True between onGyroscopeChange and offGyroscopeChange; it does not affect whether the sensor
     * is registered.
     */
    private boolean isOnListener;

    @Override
    public void startGyroscope(GyroscopeBean gyroscopeBean, ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback) {
        // The lookup runs only while the manager is null. If the manager exists but the device has
        // no gyroscope, mSensor stays null and every later start reports the init error.
        if (mSensorManager == null) {
            mSensorManager = (SensorManager) getUniContext().getContext().getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            }
        }
        // An interval of game or ui maps to the matching rate, and any other value keeps the
        // normal rate.
        int rate = SensorManager.SENSOR_DELAY_NORMAL;
        // A null gyroscopeBean or interval makes this switch throw, so both must be set.
        switch (gyroscopeBean.interval) {
            case game:
                rate = SensorManager.SENSOR_DELAY_GAME;
                break;
            case ui:
                rate = SensorManager.SENSOR_DELAY_UI;
                break;
        }
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, rate);
            TYUniResultUtil.success(successCallback);
        } else {
            TYUniResultUtil.error(errorCallback, TYUniPluginError.BASEKIT_SENSORS_INIT_ERROR);
        }

    }

    @Override
    public void stopGyroscope(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback) {
        // Calling this before any successful start reports the init error, because the manager or
        // sensor is still null.
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this);
            TYUniResultUtil.success(successCallback);
        } else {
            TYUniResultUtil.error(errorCallback, TYUniPluginError.BASEKIT_SENSORS_INIT_ERROR);
        }
    }

    @Override
    public void onGyroscopeChange(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback) {
        isOnListener = true;
        TYUniResultUtil.success(successCallback);
    }


    @Override
    public void gyroscopeChange(GyroscopeChangeBean gyroscopeChangeBean) {
        // With no context the event is silently dropped.
        if (getUniContext() != null) {
            TYUniEventBus.sendEvent(getUniContext(), "TYUniGyroscopeManager.gyroscopeChange", gyroscopeChangeBean);
        }
    }

    @Override
    public void offGyroscopeChange(ITYUniChannelCallback<TYPluginResult> successCallback, ITYUniChannelCallback<TYPluginResult> errorCallback) {
        isOnListener = false;
        TYUniResultUtil.success(successCallback);
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings still arrive while the flag is false but are dropped, so the sensor keeps
        // running until stopGyroscope.
        if (isOnListener) {
            GyroscopeChangeBean gyroscopeChangeBean = new GyroscopeChangeBean();
            // For a gyroscope, Android supplies the rotation rates around the x, y and z axes in
            // radians per second in the first three values.
            gyroscopeChangeBean.x = event.values[0];
            gyroscopeChangeBean.y = event.values[1];
            gyroscopeChangeBean.z = event.values[2];
            gyroscopeChange(gyroscopeChangeBean);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onContainerDestroy() {
        super.onContainerDestroy();
        // Without this, a started sensor would keep delivering readings after the container is
        // gone.
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this);
        }
    }
}
