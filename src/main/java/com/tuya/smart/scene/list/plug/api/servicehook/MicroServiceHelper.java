/*
 * Builds runtime proxies for scene service interfaces whose methods return PlugSceneResponse. Each
 * call is routed to an implementation looked up through MicroContext, with a default
 * implementation as fallback. create keeps one Builder per micro-service class in a static map.
 * getService validates the interface, can resolve all its methods up front, and returns a
 * java.lang.reflect.Proxy. Each call is resolved to a cached ServiceMethod holding the two
 * implementation objects and handed to the Builder's IMethodProxyAdapter, while Platform picks out
 * interface default methods, which run directly instead.
 */
package com.tuya.smart.scene.list.plug.api.servicehook;

import android.os.Build;

import com.tuya.smart.api.service.MicroService;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 微服务服务帮助类
 */
public class MicroServiceHelper {

    /**
     * Static and shared by every caller; create and remove do no locking of their own around this
     * LinkedHashMap.
     */
    private static final Map<Class<? extends MicroService>, Builder> builderMap = new LinkedHashMap<>();

    /**
     * 创建创建一个指定微服务类的Builder
     *
     * @param microService 微服务类型
     * @return 返回一个创建好的ServiceBuilder
     */
    public static Builder create(Class<? extends MicroService> microService) {
        // A second create for the same class returns the same Builder, carrying whatever adapter
        // and default implementation were set on it earlier.
        if (builderMap.containsKey(microService)) {
            return builderMap.get(microService);
        }
        Builder builder = new Builder(microService);
        builderMap.put(microService, builder);
        return builder;
    }

    /**
     * 删除缓存，这样就会再次调用{@link #create(Class)}重新构建对象
     *
     * @param microService 微服务类型
     */
    public static void remove(Class<? extends MicroService> microService) {
        // Dropping the Builder also drops its ServiceMethod cache, so the next create and
        // getService look up the micro-service implementation again.
        builderMap.remove(microService);
    }

    public static class Builder {

        /**
         * Keyed by interface Method. Each ServiceMethod keeps the implementations it was built
         * with, so later changes to defaultServiceImpl do not reach methods that are already
         * cached.
         */
        private final Map<Method, ServiceMethod> serviceMethodCache = new LinkedHashMap<>();
        /**
         * When true, getService resolves every method as the proxy is created, so a bad return
         * type or implementation fails there rather than on the first call.
         */
        private boolean preLoadMethod = true;
        private IMethodProxyAdapter methodProxyAdapter;
        private Object defaultServiceImpl;

        // 一个构造器只针对一个微服务类型
        private Class<? extends MicroService> mircoServiceClazz;

        public Builder(Class<? extends MicroService> microService) {
            this.methodProxyAdapter = new DefaultMethodProxyAdapter();
            this.mircoServiceClazz = microService;
        }

        public Builder setMethodProxyAdapter(IMethodProxyAdapter methodProxyAdapter) {
            this.methodProxyAdapter = methodProxyAdapter;
            return this;
        }


        public Builder setDefaultServiceImpl(Class<?> defaultService) {
            try {
                // Only instantiates when no default implementation is set yet; an earlier one from
                // either overload is kept. If instantiation fails, the error is printed and the
                // field stays as it was.
                if (defaultServiceImpl == null) {
                    defaultServiceImpl = defaultService.newInstance();
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            return this;
        }

        public void setPreLoadMethod(boolean preLoadMethod) {
            this.preLoadMethod = preLoadMethod;
        }

        /**
         * Unlike the Class overload, this replaces any existing default, null included.
         */
        public Builder setDefaultServiceImpl(Object defaultService) {
            this.defaultServiceImpl = defaultService;
            return this;
        }

        public <T> T getService(final Class<T> service) {

            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Interfaces that extend others are refused, so every non-Object method reaching the
            // handler is declared on service itself.
            if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }
            if (preLoadMethod) {
                preloadServiceMethod(service, defaultServiceImpl);
            }
            // The proxy is defined in this helper's class loader, so service must be visible from
            // that loader.
            return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{service},
                    new InvocationHandler() {
                        private final Platform platform = Platform.get();

                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args)
                                throws Throwable {
                            // If the method is a method from Object then defer to normal invocation.
                            if (method.getDeclaringClass() == Object.class) {
                                // Methods such as toString or hashCode run on this handler, not on
                                // an implementation, so their results describe the handler.
                                return method.invoke(this, args);
                            }
                            // Default interface methods never reach the adapter. On Android below
                            // API 26 they are not detected and go through the adapter like other
                            // methods.
                            if (platform.isDefaultMethod(method)) {
                                return platform.invokeDefaultMethod(method, service, proxy, args);
                            }

                            // Resolved here when preloading is off; a return type other than
                            // PlugSceneResponse throws at this point.
                            ServiceMethod serviceMethod = loadServiceMethod(method, service, defaultServiceImpl);

                            // loadServiceMethod builds an entry or throws, so this only fails when
                            // setMethodProxyAdapter(null) was called, and the proxy then returns
                            // null.
                            if (serviceMethod != null && methodProxyAdapter != null) {
                                // This lets the adapter call the method reflectively even when the
                                // interface is not public.
                                method.setAccessible(true);
                                return methodProxyAdapter.invoke(serviceMethod, proxy, method, args);
                            }
                            return null;
                        }
                    });

        }


        /**
         * 将所有非默认的方法都解析出来，提高性能。
         *
         * @param service     接口类
         * @param defaultImpl 默认的响应实现类
         */
        private void preloadServiceMethod(Class<?> service, Object defaultImpl) {
            // Default methods are skipped because the proxy never routes them to an
            // implementation. Each other method gets its own ServiceMethod, and with it its own
            // MicroContext lookup and interface checks, so those errors also surface here.
            Platform platform = Platform.get();
            for (Method declaredMethod : service.getDeclaredMethods()) {
                if (!platform.isDefaultMethod(declaredMethod)) {
                    synchronized (serviceMethodCache) {
                        ServiceMethod result = serviceMethodCache.get(declaredMethod);

                        if (result == null) {
                            if (mircoServiceClazz == null) {
                                result = new ServiceMethod(service, getMircoServiceName(service), defaultImpl);
                            } else {
                                result = new ServiceMethod(service, mircoServiceClazz.getName(), defaultImpl);
                            }
                            // hasUnresolvableType returns false or throws, so every entry built
                            // here is cached and an invalid method aborts getService.
                            if (!result.hasUnresolvableType(declaredMethod)) {
                                serviceMethodCache.put(declaredMethod, result);
                            }
                        }
                    }
                }
            }
        }

        private ServiceMethod loadServiceMethod(Method method, Class<?> mainService, Object defaultImpl) {
            ServiceMethod result;
            // Lookup and insert share one lock, also used by preloading, so concurrent first calls
            // on a method leave a single cached entry.
            synchronized (serviceMethodCache) {
                result = serviceMethodCache.get(method);
                if (result == null) {
                    // When no micro-service class is set, the implementation name is derived from
                    // the interface; otherwise that class's own name is used.
                    if (mircoServiceClazz == null) {
                        result = new ServiceMethod(mainService, getMircoServiceName(mainService), defaultImpl);
                    } else {
                        result = new ServiceMethod(mainService, mircoServiceClazz.getName(), defaultImpl);
                    }
                    if (!result.hasUnresolvableType(method)) {
                        serviceMethodCache.put(method, result);
                    }
                }
            }
            return result;
        }

        /**
         * 得到微服务的实现类名
         *
         * @param service 接口类
         * @return 实现类的完整类名
         */
        private String getMircoServiceName(Class<?> service) {
            String name = service.getSimpleName();
            // Example: com.a.ISceneApi gives com.a.AbsSceneApi, and com.a.SceneApi, with no
            // leading I, gives com.a.AbsSceneApi as well.
            return service.getPackage().getName() + ".Abs" + (name.startsWith("I") ? name.substring(1) : name);
        }

    }

    // JDK版本对 SDK 支持
    private static class Platform {
        /**
         * Chosen once, when Platform is first used, and shared from then on.
         */
        private static final Platform PLATFORM = findPlatform();

        static Platform get() {
            return PLATFORM;
        }

        private static Platform findPlatform() {
            try {
                Class.forName("android.os.Build");
                // Loading Build is not enough on its own: SDK_INT must also be nonzero, otherwise
                // detection falls through to the JVM checks.
                if (Build.VERSION.SDK_INT != 0) {
                    return new Android();
                }
            } catch (ClassNotFoundException ignored) {
            }
            try {
                // Optional marks a Java 8 or later runtime, where Method.isDefault exists; without
                // it, the base Platform treats no method as a default method.
                Class.forName("java.util.Optional");
                return new Java8();
            } catch (ClassNotFoundException ignored) {
            }

            return new Platform();
        }

        boolean isDefaultMethod(Method method) {
            return false;
        }

        Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                   Object... args) throws Throwable {
            throw new UnsupportedOperationException();
        }

        /**
         * Detects default methods from API 26 and invokes them through a MethodHandle lookup.
         */
        static class Android extends Platform {
            @Override
            boolean isDefaultMethod(Method method) {
                // Method.isDefault is available from API 24, but MethodHandles only from API 26.
                if (Build.VERSION.SDK_INT >= 26) {
                    return method.isDefault();
                }
                return super.isDefaultMethod(method);
            }

            @Override
            Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                       Object... args) throws Throwable {
                if (Build.VERSION.SDK_INT < 26) {
                    return super.invokeDefaultMethod(method, declaringClass, object, args);
                }
                return new Java8().invokeDefaultMethod(method, declaringClass, object, args);
            }
        }

        static class Java8 extends Platform {
            @Override
            boolean isDefaultMethod(Method method) {
                return method.isDefault();
            }

            @Override
            Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
                                       Object... args) throws Throwable {
                // Because the service interface might not be public, we need to use a MethodHandle lookup
                // that ignores the visibility of the declaringClass.
                Constructor<MethodHandles.Lookup> constructor = MethodHandles.Lookup.class
                        .getDeclaredConstructor(Class.class, int.class);
                // unreflectSpecial runs the interface's own default body instead of dispatching
                // virtually, which on a proxy would re-enter the handler; bindTo supplies the
                // proxy as the receiver.
                constructor.setAccessible(true);
                return constructor.newInstance(declaringClass, -1 /* trusted */)
                        .unreflectSpecial(method, declaringClass)
                        .bindTo(object)
                        .invokeWithArguments(args);
            }
        }
    }
}
