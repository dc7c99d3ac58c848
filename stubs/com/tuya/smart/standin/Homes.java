// Stands in for the vendor smart-home SDK: homes and their members, kept in StandInStore.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.MemberWrapperBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.List;

public final class Homes {
    private Homes() {}

    public static final class Manager implements ITuyaHomeManager {
        private final StandInStore s = StandInStore.get();

        @Override
        public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback) {
            // The rooms argument is ignored, so the new home has no rooms, whereas the Tuya SDK's
            // createHome also creates the rooms named in that list.
            s.run(() -> {
                if (s.current == null) callback.onError("USER_NOT_LOGIN", "Not logged in");
                else if (name == null || name.trim().isEmpty()) callback.onError("PARAM_ERROR", "A home needs a name");
                else callback.onSuccess(s.homeBean(s.createHome(name, lon, lat, geoName)));
            });
        }

        /** The homes the user is a member of. */
        @Override
        public void queryHomeList(ITuyaGetHomeListCallback callback) {
            s.run(() -> {
                if (s.current == null) {
                    callback.onError("USER_NOT_LOGIN", "Not logged in");
                    return;
                }
                List<HomeBean> list = new ArrayList<>();
                for (StandInStore.Home home : s.homes.values()) if (s.membership(home.id) != null) list.add(s.homeBean(home));
                callback.onSuccess(list);
            });
        }

        @Override
        public void onDestroy() {}
    }

    public static final class HomeImpl implements ITuyaHome {
        private final StandInStore s = StandInStore.get();
        private final long homeId;

        public HomeImpl(long homeId) { this.homeId = homeId; }

        @Override
        public void onDestroy() {}

        @Override
        public void getHomeDetail(ITuyaHomeResultCallback callback) {
            // The detail comes from StandInStore after a fixed 100 ms delay, not from a request to
            // the Tuya cloud as in the real SDK, so it always shows what the store holds when the
            // delay ends.
            s.runLater(() -> {
                StandInStore.Home home = s.homes.get(homeId);
                if (home == null || s.membership(homeId) == null) callback.onError("HOME_NOT_FOUND", "No such home");
                else callback.onSuccess(s.homeBean(home));
            }, 100);
        }

        @Override
        public HomeBean getHomeBean() {
            synchronized (s) {
                StandInStore.Home home = s.homes.get(homeId);
                return home == null || s.membership(homeId) == null ? null : s.homeBean(home);
            }
        }

        @Override
        public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
            s.listen(s.homeListeners, homeId, listener, true);
        }

        @Override
        public void unRegisterHomeStatusListener(ITuyaHomeStatusListener listener) {
            s.listen(s.homeListeners, homeId, listener, false);
        }

        @Override
        public void updateHome(String name, double lon, double lat, String geoName, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Home home = s.homes.get(homeId);
                if (home == null) callback.onError("HOME_NOT_FOUND", "No such home");
                else if (s.myRole(homeId) < StandInStore.ADMIN) callback.onError("PERMISSION_DENIED", "Only the owner or an admin can edit a home");
                else if (name == null || name.trim().isEmpty()) callback.onError("PARAM_ERROR", "A home needs a name");
                else {
                    home.name = name; home.lon = lon; home.lat = lat; home.geoName = geoName;
                    callback.onSuccess();
                }
            });
        }

        /** Deletes the home with its devices and scenes. */
        @Override
        public void dismissHome(IResultCallback callback) {
            s.run(() -> {
                StandInStore.Home home = s.homes.get(homeId);
                if (home == null) callback.onError("HOME_NOT_FOUND", "No such home");
                else if (s.myRole(homeId) != StandInStore.OWNER) callback.onError("PERMISSION_DENIED", "Only the owner can delete a home");
                else {
                    s.removeHome(home);
                    callback.onSuccess();
                }
            });
        }
    }

    public static final class Members implements ITuyaHomeMember {
        private final StandInStore s = StandInStore.get();

        @Override
        public void queryMemberList(long homeId, ITuyaGetMemberListCallback callback) {
            s.run(() -> {
                StandInStore.Home home = s.homes.get(homeId);
                if (home == null || s.membership(homeId) == null) {
                    callback.onError("HOME_NOT_FOUND", "No such home");
                    return;
                }
                List<MemberBean> list = new ArrayList<>();
                for (StandInStore.Member m : home.members) list.add(s.memberBean(m));
                callback.onSuccess(list);
            });
        }

        /** The account must exist; it joins the home at once. */
        @Override
        public void addMember(MemberWrapperBean bean, ITuyaDataCallback<MemberBean> callback) {
            s.run(() -> {
                StandInStore.Home home = s.homes.get(bean.getHomeId());
                StandInStore.Account account = s.account(bean.getAccount());
                int role = bean.getRole() == null ? StandInStore.MEMBER : bean.getRole();
                if (home == null) callback.onError("HOME_NOT_FOUND", "No such home");
                else if (s.myRole(home.id) < StandInStore.ADMIN || role > s.myRole(home.id)) callback.onError("PERMISSION_DENIED", "Not allowed to add this member");
                else if (account == null) callback.onError("USER_NOT_EXIST", "No account for " + bean.getAccount());
                else if (find(home, account.uid) != null) callback.onError("MEMBER_EXISTS", "Already a member");
                else {
                    String nick = bean.getNickName() != null ? bean.getNickName() : account.nickName;
                    StandInStore.Member m = new StandInStore.Member(s.nextId(), home.id, account.uid, nick, role);
                    home.members.add(m);
                    callback.onSuccess(s.memberBean(m));
                }
            });
        }

        /** Changes the nickname and, if set, the role. */
        @Override
        public void updateMember(MemberWrapperBean bean, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Member m = find(bean.getMemberId());
                if (m == null) callback.onError("MEMBER_NOT_FOUND", "No such member");
                else if (!mayChange(m) || (bean.getRole() != null && bean.getRole() > s.myRole(m.homeId))) callback.onError("PERMISSION_DENIED", "Not allowed to change this member");
                else {
                    if (bean.getNickName() != null) m.nickName = bean.getNickName();
                    if (bean.getRole() != null) m.role = bean.getRole();
                    callback.onSuccess();
                }
            });
        }

        /** A member may leave; owners and admins may remove members below them; the owner stays. */
        @Override
        public void removeMember(long memberId, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Member m = find(memberId);
                if (m == null) callback.onError("MEMBER_NOT_FOUND", "No such member");
                else if (m.role == StandInStore.OWNER || !mayChange(m)) callback.onError("PERMISSION_DENIED", "Not allowed to remove this member");
                else {
                    s.homes.get(m.homeId).members.remove(m);
                    callback.onSuccess();
                }
            });
        }

        private boolean mayChange(StandInStore.Member m) {
            StandInStore.Member me = s.membership(m.homeId);
            return me != null && (me == m || (me.role >= StandInStore.ADMIN && me.role > m.role));
        }

        private StandInStore.Member find(StandInStore.Home home, String uid) {
            for (StandInStore.Member m : home.members) if (m.uid.equals(uid)) return m;
            return null;
        }

        private StandInStore.Member find(long memberId) {
            for (StandInStore.Home home : s.homes.values())
                for (StandInStore.Member m : home.members) if (m.memberId == memberId) return m;
            return null;
        }
    }
}
