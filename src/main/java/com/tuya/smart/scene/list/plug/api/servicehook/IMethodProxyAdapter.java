package com.tuya.smart.scene.list.plug.api.servicehook;

import java.lang.reflect.Method;

/**
 * 响应适配器接口，制定者可以根据自己的需要定制响应
 */
public interface IMethodProxyAdapter {

    /**
     * 调用接口中的方法
     *
     * @param serviceMethod 需要调用方法的描述
     * @param proxy         调用的对象
     * @param method        需要调用的方法
     * @param args          方法参数
     * @return 处理结果
     */
    public Object invoke(ServiceMethod serviceMethod, Object proxy, Method method, Object[] args);
}
