/*
 * Dispatches one proxied service call by reflection. The microservice implementation is tried
 * first, and the default implementation runs when there is no microservice implementation, when it
 * returns null or throws, or when its response is not consumed. Reflection failures are printed
 * and swallowed, and a null response is replaced by PlugSceneResponse.UNPROCESSED.
 */
package com.tuya.smart.scene.edit.plug.api.servicehook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DefaultMethodProxyAdapter implements IMethodProxyAdapter {
    private String TAG = DefaultMethodProxyAdapter.class.getSimpleName();
    @Override
    public Object invoke(ServiceMethod serviceMethod, Object proxy, final Method method, final Object[] args) {
        PlugSceneResponse response = null;
        // In the shown ServiceMethod, this check throws IllegalArgumentException when the method
        // does not return PlugSceneResponse, and that exception leaves invoke. Otherwise it
        // returns false and dispatch goes ahead.
        if(!serviceMethod.hasUnresolvableType(method)){
            try {
                if(serviceMethod.getMicroServiceImpl()!=null){
                    try {
                        response = (PlugSceneResponse) method.invoke(serviceMethod.getMicroServiceImpl(), args);
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
                // For example, if the microservice returns new PlugSceneResponse(false), the
                // default implementation also runs and its response replaces the first one.
                if((response==null || !response.isConsume()) && serviceMethod.getDefaultServiceImpl()!=null){
                    response = (PlugSceneResponse) method.invoke(serviceMethod.getDefaultServiceImpl(), args);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // An exception thrown by the first call leaves the default impl to run; any other exception lands here.
        return response!=null?response: PlugSceneResponse.UNPROCESSED;
    }
}
