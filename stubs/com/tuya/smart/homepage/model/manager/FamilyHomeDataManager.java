// Stands in for the vendor home bundle's data manager: the device or group a home-page card stands for, from the
// repository's SDK proxy (the stand-in store).
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public final class FamilyHomeDataManager {
    private static final FamilyHomeDataManager INSTANCE = new FamilyHomeDataManager();

    public static FamilyHomeDataManager getInstance() { return INSTANCE; }

    /** The DeviceBean of a device card, the GroupBean of a group card (numeric id), else null. */
    public Object getClickData(HomeItemUIBean uiBean) {
        IHomeDeviceCoreProxy proxy = RepoFactory.factoryDeviceCore();
        Object device = proxy.getDeviceBean(uiBean.getId());
        if (device != null) return device;
        try {
            return proxy.getGroupBean(Long.parseLong(uiBean.getId()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The cards of the current home's devices (the stand-in's products carry no category). */
    public List<HomeItemUIBean> getUiBeanList() {
        AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        List<HomeItemUIBean> list = new ArrayList<>();
        if (family == null) return list;
        List<DeviceBean> devices = RepoFactory.factoryDeviceCore().getHomeDeviceList(family.getCurrentHomeId());
        if (devices != null) for (DeviceBean d : devices) list.add(new HomeItemUIBean(d.getDevId(), null, d.getIsShare()));
        return list;
    }

    /** The home's devices and groups as the SDK holds them (the repository's proxy). */
    public IHomeDeviceCoreProxy getHomeDataManager() {
        return RepoFactory.factoryDeviceCore();
    }

    private AbsOnDataMapperListener<DeviceBean> deviceMapper;
    private AbsOnDataMapperListener<com.tuya.smart.sdk.bean.GroupBean> groupMapper;

    /** The mappers of the home's devices and groups into cards (null to drop them). */
    public synchronized void setDataMapperListener(AbsOnDataMapperListener<DeviceBean> deviceMapper,
                                                   AbsOnDataMapperListener<com.tuya.smart.sdk.bean.GroupBean> groupMapper) {
        this.deviceMapper = deviceMapper;
        this.groupMapper = groupMapper;
    }

    /** What the manager tells of a device: a Bluetooth one reached from the phone, a mesh one. */
    private final AbsHomeDataManager<DeviceBean> deviceData = new AbsHomeDataManager<DeviceBean>() {
        @Override
        public boolean isClientBLEAndOffline(DeviceBean bean) {
            return (bean.isBluetooth() || bean.isSingleBle()) && !Boolean.TRUE.equals(bean.getIsOnline());
        }

        @Override
        public String getClientId(DeviceBean bean) { return bean.getDevId(); }

        @Override
        public boolean isMeshDevice(DeviceBean bean) { return bean.isBleMesh() || bean.isSigMesh() || bean.isBlueMesh(); }
    };

    /**
     * Maps the devices (null: the current home's) again: the device mapper's bridge is told before the pass, of each
     * device and after it; then done runs.
     */
    public void analysisData(List<DeviceBean> devices, Runnable done) {
        if (devices == null) {
            AbsFamilyService family = MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
            devices = family == null ? null : RepoFactory.factoryDeviceCore().getHomeDeviceList(family.getCurrentHomeId());
        }
        AbsOnDataMapperListener<DeviceBean> mapper;
        synchronized (this) { mapper = deviceMapper; }
        AbsHomeDataManager.IOperationBridge<DeviceBean> bridge = mapper == null ? null : mapper.getOperationBridge();
        if (bridge != null) {
            bridge.operationOnBeforeDataMap();
            if (devices != null) for (DeviceBean d : devices) bridge.operationOnDataMapping(deviceData, d);
            bridge.operationOnDataMapped();
        }
        if (done != null) done.run();
    }

    /** The DeviceBean or GroupBean a card's id stands for, else null. */
    public Object getOriginalDataByUIId(String uiId) {
        return uiId == null ? null : getClickData(new HomeItemUIBean(uiId));
    }

    /**
     * Scene recommendations for the home's devices: the scene bundle recommends for a device when its panel closes
     * (SceneRecommendationHandler), so there is no home-wide data to fetch ahead here.
     */
    public void requestDeviceSceneRecommendData(com.tuya.smart.home.sdk.bean.HomeBean homeBean) {
    }

    /** The home's unit formulas (none are loaded here: the config block hands them to the device-list bundle). */
    private final List<com.tuya.smart.homepage.bean.DpFormula> formulas = new ArrayList<>();

    /** The formula that converts a card's numeric data point, or null. */
    public com.tuya.smart.homepage.bean.DpFormula getFormula(HomeItemUIBean uiBean, com.tuya.smart.commonbiz.bean.INumDpParseBean dp) {
        return new com.tuya.smart.homepage.translator.DpTranslator(formulas).getDpFormula(uiBean, dp);
    }
}
