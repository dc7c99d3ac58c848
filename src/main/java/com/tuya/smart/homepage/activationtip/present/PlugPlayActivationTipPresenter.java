/*
 * Keeps the home page tip of unactivated devices up to date. Family detail events and successful
 * home data loads both lead to getUnActivationDevices, which records the home id, reads that
 * home's devices from the repository, caches them and pushes them to the view.
 * goToDeviceActivationTipPage starts activation for the cached list. When activation returns, it
 * fetches again for the recorded home, shows a success toast if no devices remain, and updates the
 * view. registerFamilyDetailObserver must be called for any automatic refresh, and onDestroy
 * undoes the family registration.
 */
package com.tuya.smart.homepage.activationtip.present;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.activationtip.api.IDeviceActivationTipView;
import com.tuya.smart.homepage.activationtip.model.HomeDeviceDataSource;
import com.tuya.smart.homepage.activationtip.repo.UnActivationDeviceRepository;
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService;
import com.tuya.smart.homepage.bean.HomeDataWrapper;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.FamilyToastUtil;

import java.util.List;

/**
 * 首页显示未激活设备数量
 */
@Deprecated
public class PlugPlayActivationTipPresenter extends BasePresenter {
    private final String TAG = "PlugPlayActivationTipPresenter";
    private final IDeviceActivationTipView mView;
    private Fragment mFragment;
    private UnActivationDeviceRepository unActivationDeviceRepository;
    private AbsFamilyService absFamilyService;
    /**
     * The last fetched list. It stays null until a fetch and is what a tap activates.
     */
    private List<DeviceBean> unActivationDevices = null;

    /**
     * -1 until the first fetch; it is the home that the refetch after activation uses.
     */
    private long mCurrentHomeId = -1;

    OnFamilyDetailObserver onFamilyDetailObserver = new OnFamilyDetailObserver() {
        @Override
        public void onGetCurrentFamilyDetail(HomeBean homeBean) {
            if (homeBean != null) {
                L.i(TAG, "onGetCurrentFamilyDetail " + homeBean.getName());
                getUnActivationDevices(homeBean.getHomeId());
            }
        }
    };

    public PlugPlayActivationTipPresenter(Fragment currentFragment, IDeviceActivationTipView iActivationTipView) {
        mFragment = currentFragment;
        this.mView = iActivationTipView;
        // The data source singleton keeps the manager from its first creation, so later presenters
        // read that same home cache.
        unActivationDeviceRepository = UnActivationDeviceRepository.getInstance(HomeDeviceDataSource.getInstance(RepoFactory.factoryDeviceCore().getHomeCacheDataInstance()));
    }

    public void registerFamilyDetailObserver() {
        absFamilyService = (AbsFamilyService) MicroContext.getServiceManager().findServiceByInterface(
                AbsFamilyService.class.getName());

        if (absFamilyService != null) {
            absFamilyService.registerFamilyDetailObserver(onFamilyDetailObserver);
        }

        AbsHomeCommonLogicService logicService = (AbsHomeCommonLogicService) MicroContext.getServiceManager().findServiceByInterface(AbsHomeCommonLogicService.class.getName());
        if (logicService != null) {
            // Registered with the fragment as lifecycle owner. Failed loads are ignored, and the
            // home id comes from the family service.
            logicService.addDataObserver("home_data", mFragment, (HomeDataWrapper homeDataWrapper) -> {
                if (homeDataWrapper.getSuccess() && absFamilyService != null) {
                    L.i(TAG, "onDevicesReady " + absFamilyService.getCurrentHomeName());
                    getUnActivationDevices(absFamilyService.getCurrentHomeId());
                }
            });
        }
    }

    public void getUnActivationDevices(long currentHomeId) {
        if (unActivationDeviceRepository != null) {
            // The id and list change only when a repository exists. The view receives the result
            // even when it is null, so it must handle null.
            mCurrentHomeId = currentHomeId;
            unActivationDevices = unActivationDeviceRepository.getHomeDeviceList(currentHomeId);
            L.d(TAG, "getUnactivationDevices " + (unActivationDevices == null));
            mView.updateActivationTipView(unActivationDevices);
        }
    }

    public void goToDeviceActivationTipPage() {
        Activity activity = mFragment.getActivity();
        // Requires a non-empty cached list and an attached fragment. For example, a fragment
        // detached from its activity returns null here, and the tap does nothing.
        if (unActivationDevices != null && unActivationDevices.size() > 0 && activity != null) {
            L.i(TAG, "goToDeviceActivationTipPage ");

            TuyaDeviceActivatorManager.INSTANCE.
                    getActivatorManager().startActivator(activity, unActivationDevices, () -> {
                            L.i(TAG, "goToDeviceActivationTipPage onResponse");
                            // Fetches with mCurrentHomeId, so if another fetch has recorded a
                            // newer home in the meantime, that newer id is used.
                            unActivationDevices = unActivationDeviceRepository.getHomeDeviceList(mCurrentHomeId);
                            if (unActivationDevices == null || unActivationDevices.size() == 0) {
                                FamilyToastUtil.showFaimlyToast(activity, R.string.ty_home_activator_success);
                            }
                            mView.updateActivationTipView(unActivationDevices);
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the repository instance, then removes the family observer; the home data
        // observer depends on the fragment's lifecycle.
        UnActivationDeviceRepository.destoryInstance();
        if (absFamilyService != null) {
            absFamilyService.unregisterFamilyDetailObserver(onFamilyDetailObserver);
        }
    }

}
