/*
 * Exposes group control to the uni plugin channel: it opens the mesh local-group page, sends data
 * points to groups, counts devices that support a data-point code, reads group info, reads and
 * writes group properties, and forwards group changes as TYUniEventBus events. Group and device
 * models come from the BusinessInjectManager device cache, and server calls go through a lazily
 * created TYUniGroupControlBusiness. getGroupInfo records a group id and a device list that
 * checkGroupDevicesUpdate later diffs when a data-change event arrives, so getGroupInfo must run
 * first for add and remove events to fire. registerGroupChange fills registerMap with group
 * handles that unRegisterGroupChange or a removal callback tears down.
 */
package com.tuya.smart.plugin.tyunigroupcontrolmanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.android.universal.base.ITYUniChannelCallback;
import com.tuya.android.universal.base.TYBaseUniPlugin;
import com.tuya.android.universal.base.TYPluginResult;
import com.tuya.android.universal.base.TYUniContext;
import com.tuya.android.universal.base.TYUniEventBus;
import com.tuya.android.universal.base.TYUniResultUtil;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.blemesh.IMeshCommonControl;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.router.UrlRouter;
import com.tuya.smart.businessinject.BusinessInjectManager;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.panel.base.event.GroupDataChangeEventModel;
import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.DeviceInfo;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GetGroupPropertyResponse;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GetGroupSupportDPCodeDeviceCountParams;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GetGroupSupportDPCodeDeviceCountResponse;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupDpDataBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupIdListBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupInfo;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.OnGroupAddDevicesData;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.OnGroupRemoveDevicesData;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.OpenMeshLocalGroupParams;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.PublishMeshGroupDpsParams;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.SetGroupPropertyBean;
import com.tuya.smart.plugin.tyunigroupcontrolmanager.business.TYUniGroupControlBusiness;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * 群组控制
 *
 */
public class TYUniGroupControlManager extends TYBaseUniPlugin implements ITYUniGroupControlManagerSpec {
    /**
     * Created on first use by getGroupSupportDPCodeDeviceCount for shared groups, and by
     * getGroupProperty and setGroupProperty, then reused by later calls.
     */
    private TYUniGroupControlBusiness groupControlBusiness;
    /**
     * Id of the group last read by getGroupInfo. While it stays null, checkGroupDevicesUpdate does
     * nothing.
     */
    private Long cGroupId = null;
    /**
     * Baseline device list for that group. getGroupInfoFromGroupBean resets it, and
     * checkGroupDevicesUpdate replaces it after each diff.
     */
    private List<DeviceBean> currentDevices = new ArrayList<>();
    /**
     * Group handles with a listener attached, keyed by the decimal string of the group id, for
     * example "123" for group 123.
     */
    private Map<String,ITuyaGroup> registerMap = new HashMap<>();

    public TYUniGroupControlManager(TYUniContext mUniContext) {
        super(mUniContext);
    }

    //打开分组页面
    public void openMeshLocalGroup(
            OpenMeshLocalGroupParams params,
            ITYUniChannelCallback<TYPluginResult> success,
            ITYUniChannelCallback<TYPluginResult> fail) {

        // Only devId is required. vendorIds and localId go into the bundle even when null.
        if (TextUtils.isEmpty(params.devId)) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_DEVICE_ID_INVALID);
            return;
        }

        Context context = getContext();
        if (context == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.CONTEXT_IS_INVALID);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("devId", params.devId);
        bundle.putString("vendorIds", params.vendorIds);
        bundle.putString("localId", params.localId);

        // pccs and codes are always put into the bundle, as empty lists when the params carry
        // none. categoryCode and type are added only when non-null.
        ArrayList<String> pccs = new ArrayList<>();
        ArrayList<String> codes = new ArrayList<>();

        if (params.categoryCode != null) {
            bundle.putString("categoryCode", params.categoryCode);
        }

        if (params.type != null) {
            bundle.putString("type", params.type);
        }

        List<String> paramPccs = params.pccs;
        if (paramPccs != null && paramPccs.size() > 0) {
            pccs.addAll(paramPccs);
        }

        List<String> paramCodes = params.codes;
        if (paramCodes != null && paramCodes.size() > 0) {
            codes.addAll(paramCodes);
        }

        bundle.putStringArrayList("pccs", pccs);
        bundle.putStringArrayList("codes", codes);
        // Routes to the "meshLocalGroup" page with the bundle. Success is reported right after
        // routing, not when the page finishes.
        UrlRouter.execute(UrlRouter.makeBuilder(context, "meshLocalGroup", bundle));

        TYUniResultUtil.success(success);
    }

    //发送mesh分组控制指令
    public void publishMeshGroupDps(
            PublishMeshGroupDpsParams params,
            ITYUniChannelCallback<TYPluginResult> success,
            ITYUniChannelCallback<TYPluginResult> fail) {
        // Only the meshId is checked here. The group id used below comes from the relation
        // service, not from params.
        if (TextUtils.isEmpty(params.meshId)) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_MESH_ID_INVALID);
            return;
        }


        // Gets a sig-mesh device instance for the mesh. Every multicast below goes through it.
        ITuyaBlueMeshDevice tuyaBlueMeshDevice = BusinessInjectManager.getInstance().getDeviceCoreCache().newSigMeshDeviceInstance(params.meshId);

        if (tuyaBlueMeshDevice == null) {

            TYUniResultUtil.error(fail,
                    TYUniPluginError.DEVICEKIT_SERVICE_NULL,
                    "ITuyaBlueMeshDevice is null"
            );

            return;
        }


        AbsRelationService relationService = (AbsRelationService) MicroContext.findServiceByInterface(AbsRelationService.class.getName());
        if (relationService == null) {
            TYUniResultUtil.error(fail,
                    TYUniPluginError.UNDEFINED_SERVICE_ERROR,
                    "AbsRelationService is null");
            return;
        }

        // The current gid from the relation service selects the device list. -1 means there is
        // none, and the call fails.
        long gId = relationService.getCurrentGid();

        if (gId == -1) {
            TYUniResultUtil.error(fail,
                    TYUniPluginError.DEVICEKIT_PUBLISH_GROUP_DPS_ERROR,
                    "no gId"
            );

            return;
        }

        List<DeviceBean> deviceListByGid = BusinessInjectManager.getInstance().getRelationCacheByGid().getDeviceListByGid(gId);
        if (deviceListByGid == null || deviceListByGid.isEmpty()) {
            TYUniResultUtil.error(fail,
                    TYUniPluginError.DEVICEKIT_PUBLISH_GROUP_DPS_ERROR,
                    "no devices"
            );

            return;
        }

        // Overwritten for each device examined. It ends true only if some device matched, which
        // triggers one multicast and breaks the loop. If nothing matched it ends false and reaches
        // the "pcc not exist" error below.
        boolean isPccAbled = false;

        // params.pcc may hold several comma-separated values, for example "AAAA,BBBB". Each value
        // is matched against each device's mesh category.
        List<String> vendorIdList = getVendorIdList(params.pcc);

        // Devices are checked in list order. The first device whose category matches sends the
        // command using its own schema map. A device with no ProductBean fails the whole call at
        // once, even if a later device would match.
        for (DeviceBean deviceBean : deviceListByGid) {
            ProductBean productBean = deviceBean.getProductBean();
            if (productBean == null) {
                TYUniResultUtil.error(fail,
                        TYUniPluginError.DEVICEKIT_PUBLISH_GROUP_DPS_ERROR,
                        "ProductBean not exist"
                );

                return;
            }

            String pcc = productBean.getMeshCategory();

            isPccAbled = isPccAbled(vendorIdList, pcc);

            if (isPccAbled) {
                tuyaBlueMeshDevice.multicastDps(
                        params.localId,
                        pcc,
                        JSONObject.toJSONString(params.dps),
                        deviceBean.getSchemaMap(),
                        new IResultCallback() {
                            @Override
                            public void onError(String code, String error) {
                                TYUniResultUtil.error(fail,
                                        TYUniPluginError.DEVICEKIT_PUBLISH_GROUP_DPS_ERROR,
                                        "ProductBean not exist"
                                );
                            }

                            @Override
                            public void onSuccess() {
                                TYUniResultUtil.success(success);
                            }
                        }

                );

                // Only one multicast is sent per call, and success or fail is reported from its
                // callback.
                break;
            }
        }

        // Reached with the flag false only when no device matched, so this error never follows a
        // multicast issued by this call.
        if (!isPccAbled) {
            TYUniResultUtil.error(fail,
                    TYUniPluginError.DEVICEKIT_PUBLISH_GROUP_DPS_ERROR,
                    "pcc not exist"
            );
        }
    }

    /**
     * Returns an empty list for a null or empty pcc, so isPccAbled then returns false.
     * Arrays.asList makes a fixed-size list; callers only read it.
     */
    private List<String> getVendorIdList(String pcc) {
        List<String> vendorIds = new ArrayList<>();
        if (!TextUtils.isEmpty(pcc)) {
            vendorIds = Arrays.asList(pcc.split(","));
        }
        return vendorIds;
    }


    /**
     * Matches a device category against the requested values. When a value's second character is
     * "F", only the composed product types from getSigMeshProductType are compared; otherwise the
     * strings must be equal. Example: value "1F23" gives type "31", and pcc "3456" gives "63", so
     * they do not match.
     */
    private boolean isPccAbled(final List<String> vendorIds, final String pcc) {
        for (String vendorId : vendorIds) {
            // For a value whose length is not 4, this returns "", so it falls to the
            // exact-equality branch.
            if (getSigMeshSmallProductType(vendorId).equals("F")) {
                if (TextUtils.equals(getSigMeshProductType(vendorId), getSigMeshProductType(pcc))) {
                    return true;
                }

            } else {
                // TextUtils.equals treats two nulls as equal, but the value here comes from a
                // split string and is never null.
                if (TextUtils.equals(vendorId, pcc)) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Returns the second character of a four-character category, for example "ABCD" gives "B". Any
     * other length, or empty, gives "".
     */
    private String getSigMeshSmallProductType(final String category) {
        if (!TextUtils.isEmpty(category) && category.length() == 4) {
            return category.substring(1, 2);
        }

        return "";
    }

    /**
     * Joins the fourth and the first character, for example "ABCD" gives "DA". Two categories that
     * both have the wrong length both give "" and so compare equal.
     */
    private String getSigMeshProductType(final String category) {
        if (!TextUtils.isEmpty(category) && category.length() == 4) {
            return category.substring(3, 4) + category.substring(0, 1);
        }
        return "";
    }

    //获取支持指定dpCode的设备数量
    public void getGroupSupportDPCodeDeviceCount(
            GetGroupSupportDPCodeDeviceCountParams params,
            ITYUniChannelCallback<TYPluginResult<GetGroupSupportDPCodeDeviceCountResponse>> success,
            ITYUniChannelCallback<TYPluginResult> fail
    ) {

        if (TextUtils.isEmpty(params.groupId)) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        // The parse and the cache lookup share one try, so a non-numeric id such as "12a" reports
        // the same invalid-id error as an empty one.
        long groupId;
        GroupBean groupBean;
        try {
            groupId = Long.parseLong(params.groupId);
            groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(groupId);
        } catch (NumberFormatException e) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }


        if (groupBean == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
            return;
        }

        String dpCode = "";

        // A null dpCode makes requireNonNull throw, which turns into LACK_OF_PARAM. An empty
        // string passes and is looked up as is.
        try {
            dpCode = Objects.requireNonNull(params.dpCode);
        } catch (Exception e) {
            TYUniResultUtil.error(fail,
                    TYUniPluginError.LACK_OF_PARAM,
                    "dpCode is not present"
            );

            return;
        }

        // Shared groups are counted by the server through the business layer, and the call returns
        // before the local count. The success and failure callbacks report the server's count or
        // error.
        if (groupBean.isShare()) {
            if (groupControlBusiness == null) {
                groupControlBusiness = new TYUniGroupControlBusiness();
            }
            groupControlBusiness.getGroupDpCountByDpCode(groupId, dpCode, new Business.ResultListener<Integer>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Integer result, String returnType) {
                    TYUniResultUtil.error(
                            fail,
                            TYUniPluginError.DEVICEKIT_GET_GROUP_SUPPORT_DPCODE_DEVICE_COUNT_ERROR,
                            businessResponse.errorCode,
                            businessResponse.errorMsg
                    );
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Integer result, String returnType) {
                    GetGroupSupportDPCodeDeviceCountResponse response = new GetGroupSupportDPCodeDeviceCountResponse();
                    response.count = result;
                    TYUniResultUtil.success(success, response);
                }
            });
            return;
        }

        // Non-shared groups are counted from the local cache. A device counts when its product
        // schema's dpCode map contains the code. Devices with no product or no schema info are
        // skipped, and a null or empty device list gives 0.
        int countNum = 0;

        List<DeviceBean> devices = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupDeviceList(groupId);
        if (devices != null && devices.size() > 0) {
            for (DeviceBean deviceBean : devices) {
                ProductBean productBean = deviceBean.getProductBean();
                if (productBean == null) {
                    continue;
                }
                ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
                // Example: of three devices, two have schemas listing the code and one has none,
                // so countNum ends at 2.
                if (schemaInfo != null && schemaInfo.getDpCodeSchemaMap().containsKey(dpCode)) {
                    countNum++;
                }
            }
        }

        GetGroupSupportDPCodeDeviceCountResponse response = new GetGroupSupportDPCodeDeviceCountResponse();
        response.count = countNum;
        TYUniResultUtil.success(success, response);
    }

    //获取分组信息
    @Override
    public void getGroupInfo(
            com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean params,
            ITYUniChannelCallback<TYPluginResult<GroupInfo>> success,
            ITYUniChannelCallback<TYPluginResult> fail) {
        String groupId = params.groupId;

        if (TextUtils.isEmpty(groupId)) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        long key;
        GroupBean groupBean;
        try {
            key = Long.parseLong(groupId);
            groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(key);
        } catch (NumberFormatException e) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        if (groupBean == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
            return;
        }

        // Recording the id here lets later data-change events diff this group's devices. Only a
        // group found in the cache is recorded.
        cGroupId = key;

        // Besides building the response, this also resets currentDevices to the group's current
        // non-null devices.
        GroupInfo groupInfo = getGroupInfoFromGroupBean(groupBean);
        TYUniResultUtil.success(success, groupInfo);
    }

    //发送dp集合
    @Override
    public void publishGroupDps(GroupDpDataBean params,
                                   ITYUniChannelCallback<TYPluginResult> success,
                                   ITYUniChannelCallback<TYPluginResult> fail) {

        // Rejects empty, non-numeric, zero and negative ids up front, so the second parse below
        // cannot throw.
        try {
            if (TextUtils.isEmpty(params.groupId)
                    || Long.parseLong(params.groupId) <= 0) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
                return;
            }
        } catch (NumberFormatException e) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        long groupId = Long.parseLong(params.groupId);
        GroupBean groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(groupId);
        if (groupBean == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
            return;
        }

        // Uses the plain group channel when the group has no meshId, or when its type is not 1 and
        // it is not a sig-mesh legacy group (type 3, non-standard). Everything else is sent as a
        // mesh multicast.
        if (TextUtils.isEmpty(groupBean.getMeshId())
                || (groupBean.getGroupType() != 1 && !isSigMeshLegacyGroup(groupBean))) {
            //非mesh分组发送指令
            ITuyaGroup iTuyaGroup = BusinessInjectManager.getInstance().getDeviceCoreCache().getTuyaGroup(groupId);
            // The dps are sent as one JSON string, and the SDK callback's code and message pass
            // through to fail.
            if (iTuyaGroup == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_SERVICE_NULL, "ITuyaGroup is null");
                return;
            }
            iTuyaGroup.publishDps(JSON.toJSONString(params.dps), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR, code, error);
                }

                @Override
                public void onSuccess() {
                    TYUniResultUtil.success(success);
                }
            });
        } else {
            //mesh分组发送指令
            List<DeviceBean> devList = groupBean.getDeviceBeans();
            // The mesh path needs a member device to reach the mesh, so an empty group cannot be
            // controlled this way.
            if (devList == null || devList.size() <= 0) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR, "Group devList is empty");
                return;
            }
            // Prefers the first online member as the mesh entry point. If none is online, it falls
            // back to the first member in the list.
            String devId = null;
            for (DeviceBean bean : devList) {
                if (bean.getIsOnline()) {
                    devId = bean.getDevId();
                    break;
                }
            }
            if (devId == null) {
                devId = devList.get(0).devId;
            }
            // The chosen device is read again from the cache. Its category tags the multicast, and
            // its id selects the mesh control.
            DeviceBean device = BusinessInjectManager.getInstance().getDeviceCoreCache().getDeviceBean(devId);
            if (device == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_DEVICE_MODEL_NULL);
                return;
            }

            ITuyaBlueMeshPlugin iMeshPlugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
            if (iMeshPlugin == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_SERVICE_NULL, "ITuyaBlueMeshPlugin is null");
                return;
            }
            IMeshCommonControl meshCommonControl = iMeshPlugin.getMeshControl(devId);
            if (meshCommonControl == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_SERVICE_NULL, "IMeshCommonControl is null");
                return;
            }
            // Multicasts to the group's localId, so every group member on the mesh receives the
            // dps through this one device's connection.
            meshCommonControl.multicastDps(groupBean.getLocalId(), device.getCategory(), JSON.toJSONString(params.dps), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR, code, error);
                }

                @Override
                public void onSuccess() {
                    TYUniResultUtil.success(success);
                }
            });
        }
    }

    /**
     * Sig-mesh legacy means group type 3 with isStandard false. publishGroupDps treats such groups
     * like type 1 and sends them over mesh.
     */
    private boolean isSigMeshLegacyGroup(GroupBean groupBean) {
        return groupBean.getGroupType() == 3 && !groupBean.isStandard();
    }

    /**
     * Copies group fields into the response model. It also has the side effect of rebuilding
     * currentDevices, which callers such as getGroupInfo rely on as the diff baseline.
     */
    private GroupInfo getGroupInfoFromGroupBean(GroupBean groupBean) {
        GroupInfo info = new GroupInfo();
        info.groupId = String.valueOf(groupBean.getId());
        info.productId = groupBean.getProductId();
        info.name = groupBean.getName();
        info.time = groupBean.getTime();
        info.iconUrl = groupBean.getIconUrl();
        info.type = groupBean.getGroupType();
        info.isShare = groupBean.isShare();
        info.dps = groupBean.getDps();
        info.dpCodes = groupBean.getDpCodes();
        info.deviceNum = groupBean.getDeviceNum();
        info.localKey = groupBean.getLocalKey();
        info.pv = NumberUtils.toDouble(groupBean.getPv());
        // Product info, pcc and schema come from the cached ProductBean for the group's productId.
        // When that bean is missing, those fields stay unset.
        ProductBean productBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getProductBean(info.productId);
        info.productInfo = productBean;
        info.dpName = groupBean.getDpName();
        info.localId = groupBean.getLocalId();
        if (productBean != null) {
            info.pcc = productBean.getMeshCategory();
            ProductBean.SchemaInfo schemaInfo = productBean.getSchemaInfo();
            if (schemaInfo != null) {
                // The schema is stored as a JSON string and parsed here into a JSON array for the
                // response.
                info.schema = JSONObject.parseArray(schemaInfo.getSchema());
            }
        }
        info.meshId = groupBean.getMeshId();
        info.groupKey = groupBean.getGroupKey();


        // Cleared even when the group has no devices, so the baseline becomes empty rather than
        // stale.
        currentDevices.clear();
        List<DeviceBean> deviceList = groupBean.getDeviceBeans();
        if (deviceList != null && deviceList.size() > 0) {
            List<DeviceInfo> devices = new ArrayList<>(deviceList.size());

            for (DeviceBean deviceBean : deviceList) {
                // Null entries are left out of both the baseline and the response list.
                if (deviceBean == null) {
                    continue;
                }
                currentDevices.add(deviceBean);
                DeviceInfo deviceInfo = getDeviceInfoFromDeviceBean(deviceBean);
                deviceInfo.groupId = info.groupId;
                devices.add(deviceInfo);
            }
            // Left unset when the group has no devices, so callers see no deviceList rather than
            // an empty one.
            info.deviceList = devices;
        }
        return info;
    }

    /**
     * Builds the per-device response model, used by getGroupInfo and by the add and remove events.
     * Fields that depend on the product (capability, pcc, bizAttribute) stay unset when the device
     * has no ProductBean.
     */
    private DeviceInfo getDeviceInfoFromDeviceBean(DeviceBean deviceBean) {
        ProductBean productBean = deviceBean.getProductBean();
        DeviceInfo info = new DeviceInfo();
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null) {
            // Exposes only the schema map's values, in the map's iteration order, as a list.
            info.schema = Arrays.asList(schemaMap.values().toArray());
        }
        info.dps = deviceBean.dps;
        info.attribute = deviceBean.getAttribute();
        if (productBean != null) {
            info.capability = productBean.getCapability();
        }

        info.dpName = deviceBean.getDpName();
        info.ability = deviceBean.getAbility();
        info.icon = deviceBean.getIconUrl();
        info.devId = deviceBean.getDevId();
        info.verSw = deviceBean.getVerSw();
        info.isShare = deviceBean.getIsShare();
        info.bv = deviceBean.getBv();
        info.uuid = deviceBean.getUuid();
        info.panelConfig = deviceBean.getPanelConfig();
        info.activeTime = deviceBean.getTime();
        info.devAttribute = deviceBean.getDevAttribute();
        if (productBean != null) {
            info.pcc = productBean.getMeshCategory();
        }
        info.nodeId = deviceBean.getNodeId();
        info.parentId = deviceBean.getParentId();
        info.category = deviceBean.getCategory();
        info.standSchemaModel = deviceBean.getProductStandardConfig();
        info.productId = deviceBean.getProductId();
        if (productBean != null) {
            info.bizAttribute = productBean.getBizAttribute();
        }
        info.meshId = deviceBean.getMeshId();
        // Both meshId and sigmeshId take the device's getMeshId value.
        info.sigmeshId = deviceBean.getMeshId();
        info.meta = deviceBean.getMeta();
        info.isLocalOnline = deviceBean.getIsLocalOnline();
        info.isOnline = deviceBean.getIsOnline();
        info.dpCodes = deviceBean.getDpCodes();
        info.dpsTime = deviceBean.getDpsTime();
        info.name = deviceBean.getName();
        return info;
    }

    /**
     * Registers this instance with the SDK event bus, so onEvent receives
     * GroupDataChangeEventModel notifications until unsubscribeGroupDataChange.
     */
    public void subscribeGroupDataChange(
            ITYUniChannelCallback<TYPluginResult> success,
            ITYUniChannelCallback<TYPluginResult> fail) {
        TuyaSmartSdk.getEventBus().register(this);
        TYUniResultUtil.success(success);
    }

    /**
     * Unregistering stops onEvent notifications, and with them the add and remove diffs that
     * onGroupDataChange triggers.
     */
    public void unsubscribeGroupDataChange(ITYUniChannelCallback<TYPluginResult> success, ITYUniChannelCallback<TYPluginResult> fail) {
        TuyaSmartSdk.getEventBus().unregister(this);
        TYUniResultUtil.success(success);
    }

    @Override
    public void getGroupProperty(com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean params,
                                    ITYUniChannelCallback<TYPluginResult<GetGroupPropertyResponse>> success,
                                    ITYUniChannelCallback<TYPluginResult> fail) {
        // Holds the group id string, which is checked for existence in the cache and then passed
        // unchanged to getDeviceProperty.
        String devId = params.groupId;

        if (TextUtils.isEmpty(devId)) {
            TYUniResultUtil.error(
                    fail,
                    TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID
            );
            return;
        }

        GroupBean groupBean;
        try {
            long groupId = Long.parseLong(devId);
            groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(groupId);
        } catch (NumberFormatException e) {
            TYUniResultUtil.error(
                    fail,
                    TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID
            );
            return;
        }

        if (groupBean == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
            return;
        }

        if (groupControlBusiness == null) {
            groupControlBusiness = new TYUniGroupControlBusiness();
        }

        // The server result map is returned to the caller as is in
        // GetGroupPropertyResponse.result.
        groupControlBusiness.getDeviceProperty(1, devId, new Business.ResultListener<Map>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Map result, String returnType) {
                TYUniResultUtil.error(
                        fail,
                        TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR,
                        businessResponse.errorCode,
                        businessResponse.errorMsg
                );
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Map result, String returnType) {
                GetGroupPropertyResponse respon = new GetGroupPropertyResponse();
                respon.result = result;
                TYUniResultUtil.success(success, respon);

            }
        });
    }

    /**
     * Same validation as getGroupProperty. It then saves a single code/value pair on the server
     * and reports success or the server's error.
     */
    @Override
    public void setGroupProperty(SetGroupPropertyBean setGroupPropertyBean,
                                    ITYUniChannelCallback<TYPluginResult> success,
                                    ITYUniChannelCallback<TYPluginResult> fail) {
        String devId = setGroupPropertyBean.groupId;

        if (TextUtils.isEmpty(devId)) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        GroupBean groupBean;
        try {
            long groupId = Long.parseLong(devId);
            groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(groupId);
        } catch (NumberFormatException e) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
            return;
        }

        if (groupBean == null) {
            TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
            return;
        }

        if (groupControlBusiness == null) {
            groupControlBusiness = new TYUniGroupControlBusiness();
        }

        // The Boolean result is not inspected; any onSuccess reports success.
        groupControlBusiness.saveDeviceProperty(1, devId, setGroupPropertyBean.code, setGroupPropertyBean.value, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean result, String returnType) {
                TYUniResultUtil.error(
                        fail,
                        TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR,
                        "saveDeviceProperty failed" ,
                        businessResponse.errorCode,
                        businessResponse.errorMsg

                );
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean result, String returnType) {
                TYUniResultUtil.success(success);
            }
        });
    }


    /**
     * Attaches a listener to each listed group. Data-point updates are forwarded as
     * onGroupDpDataChangeEvent, and removal as onGroupRemovedEvent.
     */
    @Override
    public  void  registerGroupChange(GroupIdListBean params,
                                         ITYUniChannelCallback<TYPluginResult> success,
                                         ITYUniChannelCallback<TYPluginResult> fail) {
        List<String> list =  params.groupIdList;



        // An empty list fails without registering anything.
        if(list.isEmpty()) {
            TYUniResultUtil.error(
                    fail,
                    TYUniPluginError.DEVICEKIT_GROUP_CONTROL_ERROR,
                    "registerGroupDpDataChange list is empty"
            );
            return;
        }

        // Groups are processed in order. A bad id, missing group or missing handle fails the call
        // and returns, but groups already handled stay registered in registerMap.
        for (int i = 0; i < list.size(); i++) {
            GroupBean groupBean;

            long groupId;

            try {
                groupId = Long.parseLong(list.get(i));
                groupBean = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupBean(groupId);
            } catch (NumberFormatException e) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_ID_INVALID);
                return;
            }

            if (groupBean == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_GROUP_MODEL_NULL);
                return;
            }

            ITuyaGroup iTuyaGroup = BusinessInjectManager.getInstance().getDeviceCoreCache().getTuyaGroup(groupId);
            if (iTuyaGroup == null) {
                TYUniResultUtil.error(fail, TYUniPluginError.DEVICEKIT_SERVICE_NULL, "ITuyaGroup is null");
                return;
            }

            // Each listener captures its own iTuyaGroup, so a removal callback tears down exactly
            // the handle it was attached to.
            iTuyaGroup.registerGroupListener(new IGroupListener() {
                @Override
                public void onDpUpdate(long gid, String dpStr) {
                    // The gid becomes a decimal string, and the dp JSON string is parsed into an
                    // object before forwarding.
                    GroupDpDataBean bean = new GroupDpDataBean();
                    bean.groupId=""+gid;
                    bean.dps= JSON.parseObject(dpStr);
                    onGroupDpDataChangeEvent(bean);
                }

                @Override
                public void onGroupInfoUpdate(long l) {

                }

                @Override
                public void onGroupRemoved(long gid) {
                    com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean bean = new com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean();
                    bean.groupId=""+gid;
                    onGroupRemovedEvent(bean);
                    registerMap.remove(""+gid);
                    iTuyaGroup.unRegisterGroupListener();
                    iTuyaGroup.onDestroy();
                }

                @Override
                public void onDpCodeUpdate(long l, Map<String, Object> map) {

                }
            });
            // A repeated group id replaces the earlier map entry for that key.
            registerMap.put(""+groupId, iTuyaGroup);
        }
        TYUniResultUtil.success(success);
    }

    @Override
    public  void  unRegisterGroupChange(ITYUniChannelCallback<TYPluginResult> success,
                                          ITYUniChannelCallback<TYPluginResult> fail) {

        // Each registered handle is detached and destroyed before the map is cleared. Entries
        // already removed by onGroupRemoved are not visited again.
        Set<String> set = registerMap.keySet();
        Iterator<String> it = set.iterator();

        while (it.hasNext()) {
            String key= it.next();
            ITuyaGroup iTuyaGroup = registerMap.get(key);


            if(iTuyaGroup!=null) {
                iTuyaGroup.unRegisterGroupListener();
                iTuyaGroup.onDestroy();
            }
        }

        // Cleared after the loop rather than during it, so the key-set iterator is never used
        // after a change to the map.
        registerMap.clear();
        TYUniResultUtil.success(success);

    }


    /**
     * 以下为event事件
     */

    public void onEvent(GroupDataChangeEventModel param) {
        // The event model's contents are not forwarded. Listeners get an empty map, and the device
        // diff runs from the cache.
        onGroupDataChange(Collections.emptyMap());
    }

    public void onGroupAddDevices(OnGroupAddDevicesData param){
        // Each event method silently drops the event when the uni context is gone. Event names are
        // prefixed with "TYUniGroupControlManager." for the uni side.
        if (getUniContext() == null) {
            return;
        }

        TYUniEventBus.sendEvent(getUniContext(),
                "TYUniGroupControlManager.onGroupAddDevices",
                param);
    }

    //删除设备回调
    public void onGroupRemoveDevices(OnGroupRemoveDevicesData param){
        // Carries the devices found missing by checkGroupDevicesUpdate, built with
        // getDeviceInfoFromDeviceBean.
        if (getUniContext() == null) {
            return;
        }

        TYUniEventBus.sendEvent(getUniContext(),
                "TYUniGroupControlManager.onGroupRemoveDevices",
                param);
    }

    //数据变换时回调
    public void onGroupDataChange(Map param) {
        // When the context is null, the diff below is skipped too, so currentDevices keeps its old
        // baseline.
        if (getUniContext() == null) {
            return;
        }

        TYUniEventBus.sendEvent(getUniContext(),
                "TYUniGroupControlManager.onGroupDataChange",
                param);
        // Runs after the data-change event has been sent, so any add or remove events follow it.
        checkGroupDevicesUpdate();
    }


    //dp数据变更事件
    @Override
    public void onGroupDpDataChangeEvent(GroupDpDataBean params) {
        // Receives beans built by the registerGroupChange listener, with groupId as a decimal
        // string and dps parsed from JSON.
        if (getUniContext() == null) {
            return;
        }

        TYUniEventBus.sendEvent(getUniContext(),
                "TYUniGroupControlManager.onGroupDpDataChangeEvent",
                params);
    }


    //分组被删除
    @Override
    public void onGroupRemovedEvent(com.tuya.smart.plugin.tyunigroupcontrolmanager.bean.GroupBean params) {
        // Fired from the registerGroupChange removal callback before that group's handle is
        // destroyed.
        if (getUniContext() == null) {
            return;
        }

        TYUniEventBus.sendEvent(getUniContext(),
                "TYUniGroupControlManager.onGroupRemovedEvent",
                params);
    }

    /**
     * Compares the cache's current members of cGroupId against currentDevices by devId and emits
     * add and remove events for the differences. Example: baseline [a, b] and cache [b, c] give
     * added [c] and removed [a], and the baseline becomes [b, c].
     */
    private void checkGroupDevicesUpdate() {
        // getGroupInfo has not recorded a group, so there is no baseline to diff.
        if (cGroupId == null) {
            return;
        }

        List<DeviceBean> devices = BusinessInjectManager.getInstance().getDeviceCoreCache().getGroupDeviceList(cGroupId);

        // A null list leaves the baseline untouched and sends no events.
        if (devices == null) {
            return;
        }

        List<DeviceBean> newDevices = new ArrayList<>();
        List<DeviceBean> deletedDevices = new ArrayList<>();

        // Matching uses devId only, so a device whose other fields changed is reported neither
        // added nor removed.
        List<String> oldDevIds = new ArrayList<>(currentDevices.size());
        for (DeviceBean deviceBean : currentDevices) {
            oldDevIds.add(deviceBean.getDevId());
        }

        // An empty cache list means every baseline device is reported removed.
        if (devices.isEmpty()) {
            deletedDevices.addAll(currentDevices);
        } else {

            // Each new device not in the old id list is added to newDevices, and every current id
            // is gathered for the removal check below.
            List<String> nowDevIds = new ArrayList<>();
            for (DeviceBean deviceBean : devices) {
                if (!oldDevIds.contains(deviceBean.getDevId())) {
                    newDevices.add(deviceBean);
                }
                nowDevIds.add(deviceBean.getDevId());
            }

            for (DeviceBean deviceBean : currentDevices) {
                if (!nowDevIds.contains(deviceBean.getDevId())) {
                    deletedDevices.add(deviceBean);
                }
            }
        }

        // The baseline is replaced before the events are sent, so a nested data change would diff
        // against the new list.
        currentDevices.clear();
        currentDevices.addAll(devices);

        // The add event is sent before the remove event, each only when its list is non-empty.
        if (!newDevices.isEmpty()) {
            List<DeviceInfo> dev = new ArrayList<>(newDevices.size());
            for (DeviceBean newDevice : newDevices) {
                dev.add(getDeviceInfoFromDeviceBean(newDevice));
            }
            OnGroupAddDevicesData param = new OnGroupAddDevicesData();
            param.devices = dev;
            onGroupAddDevices(param);
        }

        // Removed devices are described from their baseline beans, since the cache no longer lists
        // them for this group.
        if (!deletedDevices.isEmpty()) {
            List<DeviceInfo> dev = new ArrayList<>(deletedDevices.size());
            for (DeviceBean deletedDevice : deletedDevices) {
                dev.add(getDeviceInfoFromDeviceBean(deletedDevice));
            }
            OnGroupRemoveDevicesData param = new OnGroupRemoveDevicesData();
            param.devices = dev;
            onGroupRemoveDevices(param);
        }

    }




}
