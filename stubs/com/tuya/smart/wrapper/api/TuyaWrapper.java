// Stands in for the vendor smart-home SDK: set-up of its bundles: the route chain and the service registry (state in StandInStore).
package com.tuya.smart.wrapper.api;

import android.app.Application;
import android.content.Context;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.social.auth.manager.api.AuthorityBean;
import com.tuya.smart.standin.Bundles;
import com.tuya.smart.standin.StandInStore;

import java.util.List;

public final class TuyaWrapper {
    private TuyaWrapper() {}

    /** Told about a route that no router handled. */
    public interface RouteNotFound {
        void onNotFound(int errorCode, UrlBuilder urlBuilder);
    }

    /** Handles a route or passes it on with callback.onContinue. */
    public interface Router {
        void route(UrlBuilder urlBuilder, RouterCallback callback);
    }

    public interface RouterCallback {
        void onContinue(UrlBuilder urlBuilder);
    }

    public static final int ROUTE_NOT_FOUND = 404;

    public static void init(Application application, RouteNotFound notFound) {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            s.app = application;
            s.routeNotFound = notFound;
        }
    }

    public static void registerRouter(Router router) {
        StandInStore s = StandInStore.get();
        synchronized (s) { s.routers.add(router); }
    }

    /** Bundles then find the service by the interface's name (MicroContext.findServiceByInterface). */
    public static <T> void registerService(Class<T> type, T service) {
        StandInStore s = StandInStore.get();
        synchronized (s) { s.services.put(type.getName(), service); }
    }

    public static void onLogin() {
        StandInStore s = StandInStore.get();
        synchronized (s) { s.wrapperLoggedIn = true; }
    }

    public static void onLogout(Context context) {
        StandInStore s = StandInStore.get();
        synchronized (s) {
            s.wrapperLoggedIn = false;
            s.currentFamilyId = -1;
            s.currentFamilyName = null;
        }
    }

    /** Passes the route through the registered routers in order, then to the default handling. */
    public static void route(UrlBuilder builder) {
        List<Router> routers;
        StandInStore s = StandInStore.get();
        synchronized (s) { routers = new java.util.ArrayList<>(s.routers); }
        next(routers, 0, builder);
    }

    private static void next(List<Router> routers, int index, UrlBuilder builder) {
        if (index < routers.size()) routers.get(index).route(builder, b -> next(routers, index + 1, b));
        else fallback(builder);
    }

    /** The social-auth bundle's de-authorize action, the bundle screens of Bundles.ROUTES; any other route is not found. */
    private static void fallback(UrlBuilder builder) {
        StandInStore s = StandInStore.get();
        if (builder != null && "SocialAuthManagerAppAction".equals(builder.getTarget())
                && "gotoDeAuthorize".equals(builder.getParams().getString("action"))) {
            AuthorityBean bean = builder.getParams().getParcelable("authority_bean");
            synchronized (s) {
                List<AuthorityBean> bound = s.current == null ? null : s.authorities.get(s.current.uid);
                if (bound != null && bean != null) bound.removeIf(a -> a.getPlatformName().equals(bean.getPlatformName()));
            }
            return;
        }
        if (builder != null && Bundles.open(builder)) return;
        RouteNotFound notFound;
        synchronized (s) { notFound = s.routeNotFound; }
        if (notFound != null) notFound.onNotFound(ROUTE_NOT_FOUND, builder);
    }
}
