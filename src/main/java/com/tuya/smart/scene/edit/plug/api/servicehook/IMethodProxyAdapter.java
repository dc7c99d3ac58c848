/*
 * Strategy that decides how a proxied service call reaches the implementations held by its
 * ServiceMethod.
 */
package com.tuya.smart.scene.edit.plug.api.servicehook;

import java.lang.reflect.Method;

public interface IMethodProxyAdapter {
 Object invoke(ServiceMethod serviceMethod, Object proxy, final Method method, final Object[] args);
}
