/*
 * Builds dynamic proxies for service interfaces whose methods return PlugSceneResponse and routes
 * each call through an IMethodProxyAdapter to implementations resolved per method by
 * ServiceMethod. create keeps one Builder per MicroService class in a static map, so repeated
 * calls share configuration and the per-Method ServiceMethod cache; remove drops that Builder.
 * Configure the Builder (adapter, default implementation, preloading) before getService, because a
 * cached ServiceMethod keeps the default implementation it was built with. The proxy answers
 * Object methods on the handler itself, runs interface default methods through Platform, and sends
 * every other call to the adapter. Platform picks Android, Java 8 or a plain fallback once, when
 * the class loads.
 */
package com.tuya.smart.scene.edit.plug.api.servicehook;

import android.os.Build;

import com.tuya.smart.api.service.MicroService;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class MicroServiceHelper {
    public static class Builder {
        /**
         * Keyed by interface Method and shared by every proxy this builder returns. It is guarded
         * by synchronizing on the map itself, and each entry keeps the implementations that were
         * resolved when it was created.
         */
        private final Map<Method, ServiceMethod> serviceMethodCache = new LinkedHashMap<>();
        /**
         * When true, getService builds the entries for all non-default methods up front. A wrong
         * return type or an implementation that does not list the interface then throws from
         * getService rather than on the first call.
         */
        private boolean preLoadMethod = true;
        private Object defaultServiceImpl;
        /**
         * If set to null, every non-default, non-Object call on the proxy returns null.
         */
        private IMethodProxyAdapter methodProxyAdapter = new DefaultMethodProxyAdapter();
        /**
         * When null, the implementation name is derived from the interface by getMircoServiceName;
         * otherwise this class's name is the one looked up.
         */
        private Class<? extends MicroService> mircoServiceClazz;

        public Builder(Class<? extends MicroService> mircoServiceClazz) {
            this.mircoServiceClazz = mircoServiceClazz;
        }

        public Builder setMethodProxyAdapter(IMethodProxyAdapter methodProxyAdapter) {
            this.methodProxyAdapter = methodProxyAdapter;
            return this;
        }
        /**
         * Creates an instance through the no-arg constructor only when no default implementation
         * is set yet. Access or instantiation failures are printed and leave the field unchanged,
         * so the builder simply has no default.
         */
        public Builder setDefaultServiceImpl(Class<?> defaultServiceClazz) {
            try {
                if (defaultServiceImpl == null) {
                    defaultServiceImpl = defaultServiceClazz.newInstance();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Returns void, unlike the other setters, and affects only later getService calls.
         */
        public void setPreLoadMethod(boolean preLoadMethod) {
            this.preLoadMethod = preLoadMethod;
        }

        /**
         * Replaces any earlier default, including one made by the Class overload. Methods already
         * in the cache keep using the old one.
         */
        public Builder setDefaultServiceImpl(Object defaultServiceImpl) {
            this.defaultServiceImpl = defaultServiceImpl;
            return this;
        }

        /**
         * Each call returns a new proxy, but the cache is shared. The interface must not extend
         * another interface, or IllegalArgumentException is thrown.
         */
        public <T> T getService(final Class<T> serviceInterface) {
            if (!serviceInterface.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            if (serviceInterface.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }

            if (preLoadMethod) {
                preloadServiceMethod(serviceInterface, defaultServiceImpl);
            }

            // Proxy requires the interface to be visible through this builder's class loader.
            return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{serviceInterface}, new InvocationHandler() {
                private final Platform platform = Platform.get();

                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                    // equals, hashCode and toString run on the handler instance itself, not on any
                    // service implementation.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Default methods bypass the cache and the adapter entirely.
                    if(platform.isDefaultMethod(method)){
                        return platform.invokeDefaultMethod(method,serviceInterface,proxy,args);
                    }
                    // The entry is created here on first use when preloading is off, and the
                    // current defaultServiceImpl is read at call time.
                    ServiceMethod serviceMethod = loadServiceMethod(method, serviceInterface, defaultServiceImpl);
                    if (serviceMethod != null && methodProxyAdapter != null) {
                        // Lets the adapter's reflective calls on the implementations succeed even
                        // when the interface is not public.
                        method.setAccessible(true);
                        return methodProxyAdapter.invoke(serviceMethod, proxy, method, args);
                    }
                    return null;
                }
            });

        }

        /**
         * Builds one ServiceMethod, and so runs one MicroContext lookup, for each non-default
         * method. A failing type or interface check throws and aborts getService.
         */
        private void preloadServiceMethod(Class<?> serviceInterface, Object defaultImpl) {
            final Platform platform = Platform.get();
            for (Method method : serviceInterface.getDeclaredMethods()) {
                if (platform.isDefaultMethod(method)) {
                    continue;
                }
                ServiceMethod serviceMethod;
                synchronized (serviceMethodCache){
                    serviceMethod = serviceMethodCache.get(method);
                    if (serviceMethod == null) {
                        if(mircoServiceClazz==null){
                            serviceMethod = new ServiceMethod(serviceInterface, getMircoServiceName(serviceInterface), defaultImpl);
                        }else{
                            serviceMethod = new ServiceMethod(serviceInterface,mircoServiceClazz.getName(), defaultImpl);
                        }
                        if(!serviceMethod.hasUnresolvableType(method)){
                            serviceMethodCache.put(method, serviceMethod);
                        }
                    }
                }
            }
        }

        /**
         * Does the same construction as preloading, but lazily and under the same lock, so
         * concurrent first calls for one method produce a single entry.
         */
        private ServiceMethod loadServiceMethod(Method method, Class<?> serviceInterface, Object defaultImpl){
            synchronized (serviceMethodCache){
                ServiceMethod serviceMethod = serviceMethodCache.get(method);
                if (serviceMethod == null) {
                    if(mircoServiceClazz==null){
                        serviceMethod = new ServiceMethod(serviceInterface, getMircoServiceName(serviceInterface), defaultImpl);
                    }else{
                        serviceMethod = new ServiceMethod(serviceInterface,mircoServiceClazz.getName(), defaultImpl);
                    }
                    if(!serviceMethod.hasUnresolvableType(method)){
                        serviceMethodCache.put(method, serviceMethod);
                    }
                }
                return serviceMethod;
            }

        }

        private String getMircoServiceName(Class<?> serviceInterface) {
            String simpName = serviceInterface.getSimpleName();
            return serviceInterface.getPackage().getName() + ".Abs"+(simpName.startsWith("I")?simpName.substring(1):simpName);
        }
    }

    /**
     * Holds one Builder for each class passed to create until remove is called; access to it is
     * not synchronized.
     */
    private static final Map<Class<? extends MicroService>, Builder> builderMap = new LinkedHashMap<>();

    /**
     * Returns an existing builder when one is present, so adapter, default and cache set by an
     * earlier caller stay in effect.
     */
    public static Builder create(Class<? extends MicroService> serviceInterface) {
        {
            if (builderMap.containsKey(serviceInterface)) {
                return builderMap.get(serviceInterface);
            }
            Builder builder = new Builder(serviceInterface);
            builderMap.put(serviceInterface, builder);
            return builder;
        }
    }

    /**
     * Proxies already returned keep using the removed builder; the next create starts with an
     * empty cache and default settings.
     */
    public static void remove(Class<? extends MicroService> serviceInterface) {
        builderMap.remove(serviceInterface);
    }


    private static class Platform {
        /**
         * Chosen once, when the class is initialized, and shared by all builders and proxies.
         */
        private static final Platform PLATFORM = findPlatform();

        static Platform get() {
            return PLATFORM;
        }

        /**
         * Android is picked when android.os.Build loads and SDK_INT is not 0. Otherwise Java8 is
         * picked when java.util.Optional exists, and failing both, the base class is used.
         */
        private static Platform findPlatform() {
            try {
                Class.forName("android.os.Build");
                if (Build.VERSION.SDK_INT != 0) {
                    return new Android();
                }
            } catch (ClassNotFoundException ignored) {
            }
            try {
                Class.forName("java.util.Optional");
                return new Java8();
            } catch (ClassNotFoundException ignored) {
            }
            return new Platform();
        }

        /**
         * The base class reports no method as default, so default methods go to the adapter like
         * any other method.
         */
        boolean isDefaultMethod(Method method) {
            return false;
        }


        Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy,
                                   Object... args) throws Throwable {
            throw new UnsupportedOperationException();
        }


        static class Java8 extends Platform {
            @Override
            boolean isDefaultMethod(Method method) {
                return method.isDefault();
            }

            @Override
            Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                       Object... args) throws Throwable {
                // unreflectSpecial runs the interface's own default body on the proxy instead of
                // dispatching virtually, which would send the call back into this handler.
                Constructor<MethodHandles.Lookup> constructor =
                        MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                constructor.setAccessible(true);
                // Because the service interface might not be public, we need to use a MethodHandle lookup
                // that ignores the visibility of the declaringClass.
                return constructor
                        .newInstance(declaringClass, -1 /* trusted */)
                        .unreflectSpecial(method, declaringClass)
                        .bindTo(object)
                        .invokeWithArguments(args);
            }
        }

        /**
         * A default method found on API 24 or 25 throws UnsupportedOperationException when
         * called; from API 26 it runs through a MethodHandle lookup.
         */
        static class Android extends Platform {
            Android() {
            }

            @Override
            boolean isDefaultMethod(Method method) {
                // Below API 24 no method is reported as default, so default methods go to the
                // adapter instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    return method.isDefault();
                }
                return super.isDefaultMethod(method);
            }

            @Override
            Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object proxy,
                                       Object... args) throws Throwable {
                // MethodHandles is available from API 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    // A new Java8 helper is created on each call; it holds no state.
                    return new Java8().invokeDefaultMethod(method, declaringClass, proxy, args);
                }
                return super.invokeDefaultMethod(method, declaringClass, proxy, args);
            }

        }

    }

}
