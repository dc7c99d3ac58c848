/*
 * Resolves, for one service interface, an implementation looked up by class name through
 * MicroContext plus an optional default implementation. Each one that is present must directly
 * list that interface, or the constructor throws. The dispatcher calls hasUnresolvableType before
 * invoking; in the shown code it throws for any method not declared to return PlugSceneResponse
 * and otherwise returns false.
 */
package com.tuya.smart.scene.edit.plug.api.servicehook;

import com.tuya.smart.api.MicroContext;

import java.lang.reflect.Method;

public class ServiceMethod {
    private String TAG = ServiceMethod.class.getSimpleName();
    private Object defaultServiceImpl;
    private Object microServiceImpl;


    public ServiceMethod(Class<?> serviceInterface, String mircoServiceName, Object defaultImpl){
        defaultServiceImpl = defaultImpl;
        // Checked for null below; without it the dispatcher falls back to the default
        // implementation.
        microServiceImpl = MicroContext.findServiceByInterface(mircoServiceName);
        if(defaultServiceImpl!=null)
            checkInterface(serviceInterface,defaultServiceImpl);
        if(microServiceImpl!=null)
            checkInterface(serviceInterface,microServiceImpl);
    }

    public Object getDefaultServiceImpl() {
        return defaultServiceImpl;
    }

    public Object getMicroServiceImpl() {
        return microServiceImpl;
    }

    /**
     * Only interfaces declared directly on the object's own class count, so one inherited through
     * a superclass or a super-interface fails the check. Names are compared instead of Class
     * objects, so the same interface loaded by two class loaders still matches.
     */
    private void  checkInterface(Class<?>  serviceInternface,Object checkObject){
        boolean exist = false;
        Class<?>[] interfaces = checkObject.getClass().getInterfaces();
        if(interfaces!=null && interfaces.length>0){
            for (Class<?> anInterface : interfaces) {
                if(anInterface.getName().equals(serviceInternface.getName())){
                    exist = true;
                    break;
                }
            }
            if(!exist){
                throw new IllegalArgumentException("Impl Object must be implements " + serviceInternface);
            }
        }else{
            throw new IllegalArgumentException("Impl Object must be implements " + serviceInternface);
        }
    }



    boolean hasUnresolvableType(Method method) {
        Class<?> returnType = method.getReturnType();
        if(returnType==null){
            throw new IllegalArgumentException("Service methods "+method.getName()+" must has return with type Response");
        }
        // Requires exactly PlugSceneResponse, so a void method or one returning a subclass is
        // rejected.
        if(returnType!=PlugSceneResponse.class){
            throw new IllegalArgumentException("Service methods "+method.getName()+" return type must be Response");
        }
        return false;
    }

}
