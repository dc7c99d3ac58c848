// Stands in for the vendor smart-home SDK: devices (dps, rename, removal), firmware upgrades and
// device sharing, kept in StandInStore.
package com.tuya.smart.standin;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class Devices {
    private Devices() {}

    public static final class DeviceImpl implements ITuyaDevice {
        private final StandInStore s = StandInStore.get();
        private final String devId;
        private IDevListener listener;

        public DeviceImpl(String devId) { this.devId = devId; }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            // The SDK sends the name to the cloud, but here it changes only in the store. A null
            // or blank name is refused with PARAM_ERROR.
            s.run(() -> {
                StandInStore.Device d = s.visibleDevice(devId);
                if (d == null) callback.onError("DEVICE_NOT_FOUND", "No such device");
                else if (name == null || name.trim().isEmpty()) callback.onError("PARAM_ERROR", "A device needs a name");
                else {
                    s.rename(d, name);
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void publishDps(String json, IResultCallback callback) {
            // The SDK sends the dps to the device, but here s.publish hands them to the store. The
            // JSON is parsed first, so a malformed string gets PARAM_ERROR even for an unknown or
            // offline device.
            s.run(() -> {
                StandInStore.Device d = s.visibleDevice(devId);
                Map<String, Object> dps = new LinkedHashMap<>();
                try {
                    JSONObject object = new JSONObject(json);
                    for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        dps.put(key, object.get(key));
                    }
                } catch (JSONException | NullPointerException e) {
                    callback.onError("PARAM_ERROR", "Not a JSON object: " + json);
                    return;
                }
                if (d == null) callback.onError("DEVICE_NOT_FOUND", "No such device");
                else if (!d.online) callback.onError("DEVICE_OFFLINE", "The device is offline");
                else {
                    s.publish(d, dps, json);
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            remove(callback, false);
        }

        /** Removes the device; it then waits near the phone to be paired again. */
        @Override
        public void resetFactory(IResultCallback callback) {
            remove(callback, true);
        }

        private void remove(IResultCallback callback, boolean reset) {
            s.run(() -> {
                StandInStore.Device d = s.devices.get(devId);
                // Here a device counts as missing when the user is not a member of its home.
                // Removing it needs a role of at least StandInStore.ADMIN.
                if (d == null || s.membership(d.homeId) == null) callback.onError("DEVICE_NOT_FOUND", "No such device");
                else if (s.myRole(d.homeId) < StandInStore.ADMIN) callback.onError("PERMISSION_DENIED", "Only the owner or an admin can remove a device");
                else {
                    s.removeDevice(d);
                    if (reset) s.putInPairingMode(d.productId, null, false);
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            unRegisterDevListener();
            this.listener = listener;
            s.listen(s.devListeners, devId, listener, true);
        }

        @Override
        public void unRegisterDevListener() {
            if (listener != null) s.listen(s.devListeners, devId, listener, false);
            listener = null;
        }
    }

    /** One firmware module per device; an upgrade is ready when StandInStore.newestFirmware names another version for its product. */
    public static final class Ota implements ITuyaOta {
        private static final int TYPE = 0;
        private final StandInStore s = StandInStore.get();
        private final String devId;
        private final List<Consumer<IOtaListener>> undelivered = new ArrayList<>();
        private IOtaListener listener;
        private boolean destroyed;

        public Ota(String devId) { this.devId = devId; }

        @Override
        public void getOtaInfo(IGetOtaInfoCallback callback) {
            s.run(() -> {
                StandInStore.Device d = s.visibleDevice(devId);
                if (d == null) {
                    callback.onFailure("DEVICE_NOT_FOUND", "No such device");
                    return;
                }
                String newest = newest(d);
                callback.onSuccess(new ArrayList<>(Collections.singletonList(new UpgradeInfoBean(d.verSw, newest, "Main module",
                        newest.equals(d.verSw) ? null : "Version " + newest, null, TYPE, newest.equals(d.verSw) ? 0 : 1))));
            });
        }

        /** Reports progress in steps, then installs the newest version. */
        @Override
        public void startOta() {
            s.run(() -> {
                StandInStore.Device d = s.visibleDevice(devId);
                if (d == null) report(l -> l.onFailure(TYPE, "DEVICE_NOT_FOUND", "No such device"));
                else if (!d.online) report(l -> l.onFailure(TYPE, "DEVICE_OFFLINE", "The device is offline"));
                else if (newest(d).equals(d.verSw)) report(l -> l.onFailure(TYPE, "NO_UPGRADE", "The firmware is up to date"));
                else {
                    report(l -> l.onStatusChanged(2, TYPE)); // upgrading
                    // Progress comes in five fixed steps (0, 25, 50, 75 and 100), each queued as
                    // its own s.run task, instead of coming from the device as in the SDK. The new
                    // version is set only after these steps.
                    for (int p = 0; p <= 100; p += 25) {
                        int progress = p;
                        s.run(() -> report(l -> l.onProgress(TYPE, progress)));
                    }
                    s.run(() -> {
                        d.verSw = newest(d);
                        for (IDevListener l : s.listeners(s.devListeners, d.devId)) l.onDevInfoUpdate(d.devId);
                        report(l -> l.onSuccess(TYPE));
                    });
                }
            });
        }

        /** Events that came before the listener reach it when it is set. */
        @Override
        public void setOtaListener(IOtaListener listener) {
            synchronized (s) {
                this.listener = listener;
                for (Consumer<IOtaListener> event : undelivered) if (listener != null && !destroyed) event.accept(listener);
                undelivered.clear();
            }
        }

        @Override
        public void onDestroy() {
            synchronized (s) {
                destroyed = true;
                listener = null;
            }
        }

        private void report(Consumer<IOtaListener> event) {
            if (destroyed) return;
            if (listener == null) undelivered.add(event);
            else event.accept(listener);
        }

        private String newest(StandInStore.Device d) {
            String v = s.newestFirmware.get(d.productId);
            return v == null ? d.verSw : v;
        }
    }

    /** Device shares: the user shares devices of a home with other accounts. */
    public static final class Shares {
        private final StandInStore s = StandInStore.get();

        public void addShareWithHomeId(long homeId, String countryCode, String account, List<String> devIds,
                                       ITuyaResultCallback<SharedUserInfoBean> callback) {
            s.run(() -> {
                StandInStore.Account receiver = s.account(account);
                // Checks run in a fixed order: membership, each device's home, the receiver's
                // account, country, self, then repeat. The first check that fails names the error.
                if (s.current == null || s.membership(homeId) == null) {
                    callback.onError("PERMISSION_DENIED", "Not a member of this home");
                    return;
                }
                for (String id : devIds) {
                    StandInStore.Device d = s.devices.get(id);
                    if (d == null || d.homeId != homeId) {
                        callback.onError("PERMISSION_DENIED", "Device " + id + " is not in this home");
                        return;
                    }
                }
                if (receiver == null) {
                    callback.onError("AFTER_USER_REG_INVITE", "No account for " + account);
                    return;
                }
                if (!receiver.countryCode.equals(countryCode)) {
                    callback.onError("USER_DIFFIENT_COUNTRY", "The account belongs to another country");
                    return;
                }
                if (receiver == s.current) {
                    callback.onError("PERMISSION_DENIED", "Cannot share with yourself");
                    return;
                }
                StandInStore.Share share = null;
                for (StandInStore.Share sh : s.shares)
                    if (sh.ownerUid.equals(s.current.uid) && sh.receiverUid.equals(receiver.uid)) share = sh;
                // There is one Share per owner and receiver. Sharing more devices with the same
                // account adds them to it and keeps its memberId. REPETITION_SHARE comes only when
                // every listed device is already there: sharing a and b after a adds just b.
                if (share != null && share.devIds.containsAll(devIds)) {
                    callback.onError("REPETITION_SHARE", "Already shared");
                    return;
                }
                if (share == null) {
                    share = new StandInStore.Share(s.nextId(), s.current.uid, receiver.uid, receiver.nickName);
                    s.shares.add(share);
                }
                for (String id : devIds) if (!share.devIds.contains(id)) share.devIds.add(id);
                callback.onSuccess(new SharedUserInfoBean(share.memberId, receiver.headPic));
            });
        }

        public void renameShareNickname(long memberId, String name, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Share share = mine(memberId);
                if (share == null) callback.onError("SHARE_NOT_FOUND", "No such share");
                else {
                    share.remarkName = name;
                    callback.onSuccess();
                }
            });
        }

        /** The accounts the user shares this device with. */
        public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
            s.run(() -> {
                List<SharedUserInfoBean> list = new ArrayList<>();
                for (StandInStore.Share sh : s.shares) {
                    if (s.current == null || !sh.ownerUid.equals(s.current.uid) || !sh.devIds.contains(devId)) continue;
                    StandInStore.Account receiver = s.accountByUid(sh.receiverUid);
                    list.add(new SharedUserInfoBean(sh.memberId, receiver == null ? null : receiver.headPic));
                }
                callback.onSuccess(list);
            });
        }

        public void getUserShareInfo(long memberId, ITuyaResultCallback<ShareSentUserDetailBean> callback) {
            s.run(() -> {
                StandInStore.Share share = mine(memberId);
                StandInStore.Account receiver = share == null ? null : s.accountByUid(share.receiverUid);
                if (receiver == null) callback.onError("SHARE_NOT_FOUND", "No such share");
                else callback.onSuccess(new ShareSentUserDetailBean(share.remarkName, receiver.email));
            });
        }

        /** Stops sharing this device with that account. */
        public void disableDevShare(String devId, long memberId, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Share share = mine(memberId);
                if (share == null || !share.devIds.remove(devId)) {
                    callback.onError("SHARE_NOT_FOUND", "No such share");
                    return;
                }
                // A share left with no devices is dropped from the store.
                if (share.devIds.isEmpty()) s.shares.remove(share);
                callback.onSuccess();
            });
        }

        /** Gives back a device another account shared with the user. */
        public void removeReceivedDevShare(String devId, IResultCallback callback) {
            s.run(() -> {
                boolean removed = false;
                for (StandInStore.Share sh : s.shares)
                    if (s.current != null && sh.receiverUid.equals(s.current.uid)) removed |= sh.devIds.remove(devId);
                s.shares.removeIf(sh -> sh.devIds.isEmpty());
                if (removed) callback.onSuccess();
                else callback.onError("SHARE_NOT_FOUND", "This device is not shared with you");
            });
        }

        public void onDestroy() {}

        private StandInStore.Share mine(long memberId) {
            for (StandInStore.Share sh : s.shares)
                if (sh.memberId == memberId && s.current != null && sh.ownerUid.equals(s.current.uid)) return sh;
            return null;
        }
    }
}
