/*
 * Fills the activation tip view with the number of devices passed in, shows or hides it, and
 * reports that to the visibility listener. Tapping the tip starts device activation for those
 * devices. When activation returns, the list for the current home is fetched again from the
 * repository set up in init, a success toast is shown if no devices remain, and the family
 * callback is told to refresh that home. init must run before any tap, because the activation
 * callback uses both the repository and the family callback.
 */
package com.tuya.smart.homepage.activationtip.newmanager;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.activator.plug.mesosphere.TuyaDeviceActivatorManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.activationtip.api.IActivationTipContract;
import com.tuya.smart.homepage.activationtip.api.IActivationTipVisibility;
import com.tuya.smart.homepage.activationtip.api.IFamilyDetailCallback;
import com.tuya.smart.homepage.activationtip.model.HomeDeviceDataSource;
import com.tuya.smart.homepage.activationtip.repo.UnActivationDeviceRepository;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.FamilyToastUtil;
import com.tuya.smart.utils.ViewUtils;

import java.util.List;

@Deprecated
public class ActivationControl implements IActivationTipContract.IControl {

    private IFamilyDetailCallback iFamilyDetailCallback;
    private IActivationTipVisibility iActivationTipVisibility;

    private UnActivationDeviceRepository unActivationDeviceRepository;


    @Override
    public void init(IFamilyDetailCallback iFamilyDetailCallback,IActivationTipVisibility tipVisibility) {
        this.iFamilyDetailCallback = iFamilyDetailCallback;
        this.iActivationTipVisibility=tipVisibility;
        // The data source is a singleton, so only its first construction decides which home cache
        // manager it reads.
        unActivationDeviceRepository = UnActivationDeviceRepository.getInstance(HomeDeviceDataSource.getInstance(RepoFactory.factoryDeviceCore().getHomeCacheDataInstance()));
    }


    @Override
    public void bindDataToView(Activity activity, View view, List<DeviceBean> list) {

        TextView textView = (TextView) view.findViewById(R.id.tv_tip_title);
        View tipView = view.findViewById(R.id.cl_device_activation_tip);
        // A null or empty list hides the tip. For example, three devices insert the text "3" into
        // the numtip string and make the tip visible.
        if (list != null && list.size() > 0) {
            L.d("TAG", "updateActivationTipView:" + list.size());
            int deviceCount = list.size();
            String countDevice = String.valueOf(deviceCount);
            textView.setText(String.format(textView.getResources().getString(R.string.ty_home_activator_numtip), countDevice));
            ViewUtils.setViewVisible(tipView);
            if(iActivationTipVisibility!=null){
                iActivationTipVisibility.onVisibility(View.VISIBLE);
            }

        } else {

            ViewUtils.setViewGone(tipView);

            if(iActivationTipVisibility!=null){
                iActivationTipVisibility.onVisibility(View.GONE);
            }
        }
        // Both listeners are set even when the tip is gone. The click handler keeps the list bound
        // here, so a later tap activates this list and not a freshly fetched one.
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                goToDeviceActivationTipPage(activity, view, list);
            }
        });
        tipView.findViewById(R.id.imv_close_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iActivationTipVisibility!=null){
                    // Closing is left to the visibility listener; without one the close button
                    // does nothing.
                    iActivationTipVisibility.onCloseView();
                }
            }
        });
    }

    /**
     * 去设备绑定界面
     */
    private void goToDeviceActivationTipPage(Activity activity, View view, List<DeviceBean> list) {
        // Nothing happens for an empty list or a missing activity.
        if (list != null && list.size() > 0 && activity != null) {
            AbsFamilyService absFamilyService = (AbsFamilyService) MicroContext.findServiceByInterface(
                    AbsFamilyService.class.getName());
            // The home id is read before activation starts, so the refresh afterwards targets the
            // home that was current at the time of the tap.
            final long currentHomeId = absFamilyService.getCurrentHomeId();

            TuyaDeviceActivatorManager.INSTANCE.
                    getActivatorManager().startActivator(activity, list, () -> {
                            List<DeviceBean> newList = unActivationDeviceRepository.getHomeDeviceList(currentHomeId);
                            if (newList == null || newList.size() == 0) {
                                FamilyToastUtil.showFaimlyToast(activity, R.string.ty_home_activator_success);
                            }
                            iFamilyDetailCallback.onFamilyDetailChange(currentHomeId);
                    });
        }
    }
}
