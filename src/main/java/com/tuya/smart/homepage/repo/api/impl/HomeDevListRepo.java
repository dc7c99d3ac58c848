/*
 * Lazily created, process-wide singleton that answers home data reads through one
 * HomeDeviceCoreProxy and loads home details through the family service looked up in MicroContext.
 * fetchDevList needs a current home id. When that id is zero, it first asks the service for the
 * current family info and requests the detail only once a non-zero id arrives; otherwise it
 * requests the detail at once. Results reach the caller through TuyaHomeResultCallback, which
 * tolerates a null caller callback and logs exceptions the caller throws.
 */
package com.tuya.smart.homepage.repo.api.impl;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx;
import com.tuya.smart.commonbiz.api.family.OnCurrentFamilyDefaultGetter;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.homepage.repo.api.IDevListRepo;
import com.tuya.smart.homepage.repo.api.IHomeDevListRepo;
import com.tuya.smart.homepage.repo.api.IHomeDeviceCoreProxy;

import java.util.Locale;

/**
 * @see HomeDeviceCoreProxy
 */
@Deprecated
public class HomeDevListRepo implements IHomeDevListRepo {

    private static final String TAG = "DevListRepo";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile HomeDevListRepo sRepo;
    private final HomeDeviceCoreProxy mHomeDeviceCoreProxy = new HomeDeviceCoreProxy();

    private HomeDevListRepo() {

    }

    /**
     * The outer check avoids locking once the instance exists. The inner check, under the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static HomeDevListRepo getInstance() {
        if (sRepo == null) {
            synchronized (HomeDevListRepo.class) {
                if (sRepo == null) {
                    sRepo = new HomeDevListRepo();
                }
            }
        }
        return sRepo;
    }

    public IHomeDeviceCoreProxy getHomeDeviceCoreProxy() {
        return mHomeDeviceCoreProxy;
    }

    @Override
    public HomeBean getDevList(long homeId) {
        return mHomeDeviceCoreProxy.getHomeBean(homeId);
    }

    @Override
    public ITuyaHomeDataManager getDataInstance() {
        return mHomeDeviceCoreProxy.getHomeCacheDataInstance();
    }

    @Override
    public ITuyaHome getRelation(long homeId) {
        // 家庭和数据之间的关联
        return mHomeDeviceCoreProxy.getTuyaHome(homeId);
    }

    @Override
    public void refreshDevList(IDevListRepo.IDevDataCallback callback) {
        L.v(TAG, "refreshDevList.");
        // A refresh is a fetch that does not ask for locally cached data.
        fetchDevList(callback, false);
    }

    @Override
    public void fetchDevList(IDevListRepo.IDevDataCallback callback, boolean isNeedLocalData) {
        L.v(TAG, "fetchDevList.");

        final AbsFamilyService service = (AbsFamilyService) MicroContext.findServiceByInterface(AbsFamilyService.class.getName());
        if (service != null){
            long currentHomeId = service.getCurrentHomeId();
            // A current home id of zero means the current home is not known yet.
            if (0 == currentHomeId) {
                L.d(TAG, "currentHome is not ready! requestCurrentFamilyInfo.");
                // Network availability is handed to requestCurrentFamilyInfo together with the
                // getter.
                boolean isNetAvailable = NetworkUtil.networkAvailable(MicroContext.getApplication());
                L.d(TAG, "isNetAvailable: " + isNetAvailable);
                service.requestCurrentFamilyInfo(new OnCurrentFamilyDefaultGetter() {
                    @Override
                    public void onCurrentFamilyInfoGet(long id, String name) {
                        L.d(TAG, String.format(Locale.getDefault(), "onCurrentFamilyInfoGet. id: %d, name: %s", id, name));
                        // The getter unregisters itself on its first answer, so it handles a
                        // single result. If that id is 0, the fetch ends without the caller's
                        // callback ever being invoked.
                        service.cancelRequestCurrentFamilyInfo(this);
                        if (id != 0) {
                            service.getHomeDetail(new TuyaHomeResultCallback(callback), isNeedLocalData);
                        }
                    }
                }, isNetAvailable);
            } else {
                L.d(TAG, "getHomeDetail.");
                service.getHomeDetail(new TuyaHomeResultCallback(callback), isNeedLocalData);
            }
        } else {
            // Without a family service nothing is requested, and the caller's callback is never
            // invoked.
            L.w(TAG, "Unbelievable, service is null, pls check it.");
        }
    }

    private static class TuyaHomeResultCallback extends ITuyaHomeResultCallbackEx {
        private IDevListRepo.IDevDataCallback mCb;

        TuyaHomeResultCallback(IDevListRepo.IDevDataCallback cb) {
            mCb = cb;
        }

        @Override
        public void onSuccess(HomeBean bean, boolean isLoadFromLocalCache) {
            L.v(TAG, "getHomeDetail onSuccess. isLoadFromLocalCache: " + isLoadFromLocalCache);
            if (mCb != null) {
                // Exceptions thrown by the caller's callback are logged and swallowed here, so
                // they do not propagate back into the family service.
                try {
                    mCb.onSuccess(bean, isLoadFromLocalCache);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            L.e(TAG, "getHomeDetail onError. errorCode: " + errorCode + ", errorMsg: " + errorMsg);
            if (mCb != null) {
                try {
                    mCb.onError(errorCode, errorMsg);
                } catch (Exception e) {
                    L.e(TAG, e.getMessage());
                }
            }
        }
    }
}
