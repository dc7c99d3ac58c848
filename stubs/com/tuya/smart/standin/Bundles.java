// Stands in for the vendor smart-home SDK: the bundle configuration it reads at start, which names the class
// that implements each bundle service.
package com.tuya.smart.standin;

import java.util.HashMap;
import java.util.Map;

public final class Bundles {
    private Bundles() {}

    /** Service interface name -> implementing class name. */
    public static final Map<String, String> SERVICES = new HashMap<>();

    static {
        SERVICES.put("com.tuya.smart.homepage.exposure.api.AbsPageCountService", "com.tuya.smart.homepage.PageCountService");
        SERVICES.put("com.tuya.smart.homepage.api.AbsHomeDataService", "com.tuya.smart.homepage.HomeDataService");
        SERVICES.put("com.tuya.smart.homepage.api.AbsHomeCustomToolbarService", "com.tuya.smart.custom.toolbar.CustomToolbarService");
        SERVICES.put("com.tuya.smart.gallerypick.api.AbsImagePreviewService", "com.tuya.smart.gallery.preview.service.ImagePreviewServiceImpl");
        SERVICES.put("com.tuya.smart.commonbiz.api.family.AbsFamilyService", "com.tuya.smart.standin.Family");
        SERVICES.put("com.tuya.smart.homepage.repo.api.AbsHomeRepoService", "com.tuya.smart.homepage.repo.HomeRepoService");
        SERVICES.put("com.tuya.smart.homepage.mask.api.AbsGuideService", "com.tuya.smart.homepage.mask.service.GuideServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneLogService", "com.tuya.smart.scene.record.service.SceneLogServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneConditionService", "com.tuya.smart.scene.condition.service.SceneConditionServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneActionService", "com.tuya.smart.scene.action.service.SceneActionServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneDeviceService", "com.tuya.smart.scene.device.service.SceneDeviceServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneConstructService", "com.tuya.smart.scene.construct.service.SceneConstructServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneHomeService", "com.tuya.smart.scene.home.service.HomeServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.PlugSceneRnService", "com.tuya.smart.scene.business.PlugSceneRnServiceImpl");
        SERVICES.put("com.tuya.smart.scene.business.service.SceneRecommendService", "com.tuya.smart.scene.recommend.service.SceneRecommendServiceImpl");
        SERVICES.put("com.tuya.smart.homepage.AbsHomeHubService", "com.tuya.smart.homepage.service.HomeHubService");
        SERVICES.put("com.tuya.smart.homepage.energy.management.api.AbsEnergyManagementService", "com.tuya.smart.homepage.energymagager.EnergyManagementServiceImpl");
        SERVICES.put("com.tuya.smart.homepage.menu.api.AbsHomePageMenuService", "com.tuya.smart.homepage.menu.HomePageMenuService");
        SERVICES.put("com.tuya.smart.homepage.api.AbsHomeLogicService", "com.tuya.smart.homepage.common.HomeLogicService");
        SERVICES.put("com.tuya.smart.homepage.api.AbsHomeCommonLogicService", "com.tuya.smart.standin.HomeLogicEngine");
        SERVICES.put("com.tuya.smart.messagepush.api.SportManagerService", "com.tuya.smart.messagepush.sport.SportManagerServiceImpl");
        SERVICES.put("com.tuya.smart.homepage.menu.api.AbsHomeMenuService", "com.tuya.smart.homepage.menu.HomeMenuService");
        SERVICES.put("com.tuya.smart.homepage.api.AbsHomeToolbarService", "com.tuya.smart.homepage.toolbar.HomeToolbarService");
    }

    /** A new instance of the class configured for that service, or null when none is (or it is not in this build). */
    static Object newService(String name) {
        String impl = SERVICES.get(name);
        if (impl == null) return null;
        try {
            return Class.forName(impl).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The service registered under that interface name, else the configured one (created once, then kept). */
    public static Object service(StandInStore s, String name) {
        synchronized (s) {
            Object service = s.services.get(name);
            if (service == null && (service = newService(name)) != null) s.services.put(name, service);
            return service;
        }
    }
    /** Route name -> the bundle screen (activity class name) that serves it. */
    public static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("gallery_preview", "com.tuya.smart.gallery.preview.activity.ImagePreviewActivity");
        ROUTES.put("config_device", "com.tuya.smart.activator.home.entrance.activity.ActivatorHomeActivity");
    }

    /** Opens the bundle screen configured for the route with its parameters; false when none is (or it is not in this build). */
    public static boolean open(com.tuya.smart.api.router.UrlBuilder builder) {
        String screen = ROUTES.get(builder.getTarget());
        if (screen == null) return false;
        android.content.Context context = builder.getContext();
        android.content.Intent intent;
        try {
            intent = new android.content.Intent(context, Class.forName(screen));
        } catch (ClassNotFoundException e) {
            return false;
        }
        intent.putExtras(builder.getParams());
        if (context instanceof android.app.Activity) {
            ((android.app.Activity) context).startActivityForResult(intent, builder.getRequestCode());
        } else {
            context.startActivity(intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    /** Page-container provider name (as page templates name it) -> the provider class; none configured. */
    public static final Map<String, String> DPC_PROVIDERS = new HashMap<>();
}
