/*
 * Asks the dp status model to run a group operation with the stored dps and UI id, and when the
 * model reports an empty group, prompts the user in one of three ways. A non-admin gets a toast.
 * An admin of a shared group gets an information dialog whose buttons do nothing. An admin of the
 * group's own home gets a dialog offering either to dismiss the group or to open its edit page.
 * Dismissal asks for confirmation, calls dismissGroup through the repo factory, and on success
 * shows a toast and tells the device service.
 */
package com.tuya.smart.homepage.presenter;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.service.R;
import com.tuya.smart.homepage.model.IDpStatusModel;
import com.tuya.smart.homepage.repo.provider.RepoFactory;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtil;

@Deprecated
public class GroupDpsDeal {

    private Context mContext;
    private IDpStatusModel mModel;
    private String mDps;
    private String mUiId;
    private boolean mIsAdmin;

    public GroupDpsDeal(Context activity, IDpStatusModel model, String dps, String uiId, boolean isAdmin) {
        mModel = model;
        mDps = dps;
        mUiId = uiId;
        mContext = activity;
        mIsAdmin = isAdmin;
    }

    /**
     * deal the group ,check has online switch and working device
     *
     * @return -1 when there is no model, 0 otherwise
     */
    public int onDeal(GroupBean bean) {
        if (mModel != null) {
            int result = mModel.requestDpGroupOperate(mUiId, mDps);
            if (result == -3) {//no active device
                showNoDeviceInGroupDialog(bean, mContext.getString(R.string.group_no_online_device));
            } else if (result == -2) {//no device
                showNoDeviceInGroupDialog(bean, mContext.getString(R.string.group_no_device));
            }
            return 0;
        } else {
            return -1;
        }
    }

    protected void showNoDeviceInGroupDialog(final GroupBean groupBean, String hint) {
        if (groupBean == null) {
            return;
        }
        // Non-admins always see the fixed group_no_device text, so the hint passed in is not used
        // on this branch.
        if (!mIsAdmin) {
            // 不是家庭管理员,点击提示“此组没有设备”
            ToastUtil.showToast(mContext, R.string.group_no_device);
        } else if(groupBean.isShare()){
            // Shared groups get only an information dialog, because both buttons go to
            // mNoneDealListener and do nothing.
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, hint, "", mNoneDealListener);
        } else {
            // The confirm callback leads to the dismiss confirmation and the cancel callback opens
            // the group edit page. Both return true.
            FamilyDialogUtils.showConfirmAndCancelDialog(mContext, "", hint, mContext.getString(R.string.group_no_device_dismiss),
                    mContext.getString(R.string.group_no_device_manage), true, new BooleanConfirmAndCancelListener() {
                        @Override
                        public boolean onConfirm(Object data) {
                            showConfirmDismissDialog(groupBean.getId());
                            return true;
                        }

                        @Override
                        public boolean onCancel(Object data) {
                            gotoEditGroupActivity(groupBean.getId());
                            return true;
                        }
                    });
        }
    }

    private void showConfirmDismissDialog(final long groupId) {
        FamilyDialogUtils.showConfirmAndCancelDialog(mContext, mContext.getString(R.string.ty_simple_confirm_title),
                mContext.getString(R.string.group_dismiss_dialog_title), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onCancelClick() {

                    }

                    @Override
                    public void onConfirmClick() {
                        // dismissGroup reports back asynchronously. The toast and the service
                        // notification happen only in onSuccess, while failures show a network
                        // error tip.
                        RepoFactory.factoryDeviceCore().getTuyaGroup(groupId).dismissGroup(new IResultCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.showToast(mContext, mContext.getString(R.string.group_dismiss_success));
                                // tell the device service that the group was dissolved
                                notifyHomepageUpdateWhenDissolved(groupId);
                            }

                            @Override
                            public void onError(String code, String error) {
                                NetworkErrorHandler.showErrorTip(mContext, code, error);
                            }
                        });
                    }
                });
    }

    private void notifyHomepageUpdateWhenDissolved(long groupId) {
        // The device service may not be registered. In that case the dismissal is still done, but
        // no service is notified.
        AbsDeviceService deviceService = (AbsDeviceService) MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
        if (deviceService != null) {
            deviceService.onGroupDissolved(groupId);
        }
    }


    /**
     * This listener is shared by every shared-group dialog and ignores both buttons.
     */
    private FamilyDialogUtils.ConfirmAndCancelListener mNoneDealListener = new FamilyDialogUtils.ConfirmAndCancelListener() {
        @Override
        public void onConfirmClick() {
            //nothing to do ,just dialog
        }

        @Override
        public void onCancelClick() {
            //nothing to do ,just dialog
        }
    };

    /**
     * The parameter holds a group id. It is sent to the "group" route under the key
     * "extra_group_id".
     */
    private void gotoEditGroupActivity(long deviceId) {
        Bundle bundle = new Bundle();
        bundle.putLong("extra_group_id", deviceId);
        UrlBuilder urlBuilder = UrlRouter.makeBuilder(mContext, "group").putExtras(bundle);
        UrlRouter.execute(urlBuilder);
    }
}
