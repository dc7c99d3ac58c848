/*
 * Runs a proxied call against the micro-service implementation first. It falls back to the default
 * implementation when the first gives no consumed response. Any path that leaves no response,
 * including reflection failures, returns PlugSceneResponse.UNPROCESSED, so callers never receive
 * null.
 */
package com.tuya.smart.scene.list.plug.api.servicehook;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 默认响应适配器
 * <p>
 * 从微服务服务中进行消费，如果消费则处理，否则再从默认的服务中进行消费，如果消费则处理，否则就放弃此事件
 * </p>
 */
public class DefaultMethodProxyAdapter implements IMethodProxyAdapter {

    private String TAG = "DefaultMethodProxyAdapter";

    @Override
    public Object invoke(ServiceMethod serviceMethod, Object proxy, Method method, Object[] args) {
        // 抛出异常的将不处理
        PlugSceneResponse response = null;
        if(!serviceMethod.hasUnresolvableType(method)) {
            try {

                if (serviceMethod.getMicroServiceImpl() != null) {
                    response = (PlugSceneResponse) method.invoke(serviceMethod.getMicroServiceImpl(), args);
                }
                // The fallback runs when there is no response or an unconsumed one; a consumed
                // micro-service result skips the default. If the micro-service call throws,
                // control jumps to a catch, so the default is not tried.
                if ((response == null || !response.isConsume()) && serviceMethod.getDefaultServiceImpl() != null) {
                    response = (PlugSceneResponse) method.invoke(serviceMethod.getDefaultServiceImpl(), args);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return response == null ? PlugSceneResponse.UNPROCESSED : response;
    }
}
