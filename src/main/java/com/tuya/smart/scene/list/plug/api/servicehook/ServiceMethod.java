/*
 * Pairs one proxied service interface with its implementations: the object MicroContext returns
 * for a class name, plus an optional default. Construction checks each non-null implementation
 * against the interface and throws IllegalArgumentException on a mismatch. hasUnresolvableType
 * validates a method's return type.
 */
package com.tuya.smart.scene.list.plug.api.servicehook;

import com.tuya.smart.api.MicroContext;

import java.lang.reflect.Method;

/**
 * 微服务代理方法
 */
public class ServiceMethod {

    private String TAG = "ServiceMethod";
    private Object microServiceImpl;

    // 默认实现微服务
    private Object defaultServiceImpl;

    public ServiceMethod(Class<?> mainService, String microServiceImplClassName, Object defaultService) {
        this.defaultServiceImpl = defaultService;
        // Looked up once per ServiceMethod, and kept for as long as the Builder caches this entry.
        microServiceImpl = MicroContext.findServiceByInterface(microServiceImplClassName);

        if (defaultServiceImpl != null) {
            checkInterface(mainService, defaultServiceImpl);
        }

        if (microServiceImpl != null) {
            checkInterface(mainService, microServiceImpl);
        }
    }

    public Object getDefaultServiceImpl() {
        return defaultServiceImpl;
    }

    public Object getMicroServiceImpl() {
        return microServiceImpl;
    }

    private void checkInterface(Class<?> service, Object checkImpl) {
        // Only interfaces declared directly on the implementation's own class are checked,
        // compared by name; an interface inherited from a superclass or through a sub-interface
        // does not count.
        Class<?>[] interfaces = checkImpl.getClass().getInterfaces();
        if (interfaces == null || interfaces.length <= 0) {
            throw new IllegalArgumentException("Impl Object must be implements " + service);
        }
        boolean isExitInterface = false;
        for (Class<?> interfaceClass : interfaces) {
            if (interfaceClass.getName().equals(service.getName())) {
                isExitInterface = true;
                break;
            }
        }

        if (!isExitInterface) {
            throw new IllegalArgumentException("Impl Object must be implements " + service);
        }
    }


    boolean hasUnresolvableType(Method inMethod) {
        Class<?> returnType = inMethod.getReturnType();
        if(returnType == null) {
            throw new IllegalArgumentException("Service methods " + inMethod.getName()
                    + " must has return with type Response");
        }
        // An exact match is required, so a subclass of PlugSceneResponse as the return type is
        // rejected too.
        if(returnType != PlugSceneResponse.class) {
            throw new IllegalArgumentException("Service methods " + inMethod.getName()
                    + " return type must be Response");
        }
        // Never returns true; a rejected method throws instead.
        return false;
    }
}
