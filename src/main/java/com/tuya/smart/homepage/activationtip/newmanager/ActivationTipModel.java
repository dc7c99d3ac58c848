/*
 * Watches the current family's details and successful home data loads, and turns each event into a
 * family callback call with a home id, so the owner can then ask getUnActivationDevices for that
 * home's devices. init registers both watchers and builds the repository. onDestroy drops the
 * repository instance and unregisters the family watcher.
 */
package com.tuya.smart.homepage.activationtip.newmanager;

import androidx.lifecycle.LifecycleOwner;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.activationtip.api.IActivationTipContract;
import com.tuya.smart.homepage.activationtip.api.IFamilyDetailCallback;
import com.tuya.smart.homepage.activationtip.model.HomeDeviceDataSource;
import com.tuya.smart.homepage.activationtip.repo.UnActivationDeviceRepository;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.bean.HomeDataWrapper;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ActivationTipModel implements IActivationTipContract.IModel {

    private AbsFamilyService absFamilyService;
    private IFamilyDetailCallback iFamilyDetailCallback;
    private UnActivationDeviceRepository unActivationDeviceRepository;


    /**
     * Null home beans are skipped; otherwise only the home id is passed on.
     */
    OnFamilyDetailObserver onFamilyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onGetCurrentFamilyDetail(HomeBean homeBean) {
            if (homeBean != null) {
                L.i("TAG", "onGetCurrentFamilyDetail " + homeBean.getName());
                if (iFamilyDetailCallback != null) {
                    iFamilyDetailCallback.onFamilyDetailChange(homeBean.getHomeId());
                }
            }
        }
    };


    @Override
    public void init(LifecycleOwner lifecycleOwner, IFamilyDetailCallback iFamilyDetailCallback) {
        this.iFamilyDetailCallback = iFamilyDetailCallback;
        unActivationDeviceRepository = UnActivationDeviceRepository.getInstance(HomeDeviceDataSource.getInstance(RepoFactory.factoryDeviceCore().getHomeCacheDataInstance()));

        // Either service may be missing, in which case that source of refresh events is simply not
        // wired up.
        absFamilyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(
                AbsFamilyService.class.getName());

        if (absFamilyService != null) {
            absFamilyService.registerFamilyDetailObserver(onFamilyDetailObserver);
        }

        AbsHomeCommonLogicService logicService = (AbsHomeCommonLogicService) MicroContext.getServiceManager().findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (logicService != null) {
            // Bound to lifecycleOwner under the "home_data" key. Only successful loads trigger a
            // refresh, and the home id comes from the family service's current home rather than
            // from the wrapper.
            logicService.addDataObserver("home_data", lifecycleOwner, (HomeDataWrapper homeDataWrapper) -> {
                if (homeDataWrapper.getSuccess() && absFamilyService != null) {
                    L.i("TAG", "onDevicesReady " + absFamilyService.getCurrentHomeName());
                    if (this.iFamilyDetailCallback != null) {
                        this.iFamilyDetailCallback.onFamilyDetailChange(absFamilyService.getCurrentHomeId());
                    }
                }
            });
        }
    }

    @Override
    public List<DeviceBean> getUnActivationDevices(long homeId) {
        // Starts as an empty list, so a missing repository yields an empty result; otherwise the
        // repository's result is returned unchanged.
        List<DeviceBean> deviceBeans = new ArrayList<>();

        if (unActivationDeviceRepository != null) {

            deviceBeans = unActivationDeviceRepository.getHomeDeviceList(homeId);

        }
        return deviceBeans;
    }

    @Override
    public void onDestroy() {
        // Only the family observer is removed here; the home data observer stays tied to the
        // lifecycleOwner given to init.
        UnActivationDeviceRepository.destoryInstance();
        if (absFamilyService != null) {
            absFamilyService.unregisterFamilyDetailObserver(onFamilyDetailObserver);
        }
    }
}
