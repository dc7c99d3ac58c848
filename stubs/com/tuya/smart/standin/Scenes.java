// Stands in for the vendor smart-home SDK: scenes of homes (list, run, enable/disable), kept in StandInStore.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Scenes {
    private Scenes() {}

    public static final class Manager {
        private final StandInStore s = StandInStore.get();

        public void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
            s.run(() -> {
                if (s.membership(homeId) == null) {
                    callback.onError("HOME_NOT_FOUND", "No such home");
                    return;
                }
                List<SceneBean> list = new ArrayList<>();
                for (StandInStore.Scene sc : s.scenes.values()) {
                    if (sc.homeId != homeId) continue;
                    list.add(new SceneBean(sc.id, sc.name, sc.enabled, sc.conditions == null ? null : new ArrayList<>(sc.conditions),
                            sc.stickyOnTop, sc.coverIcon, sc.displayColor, new ArrayList<>(sc.actions)));
                }
                callback.onSuccess(list);
            });
        }

        public void onDestroy() {}
    }

    public static final class SceneImpl {
        private final StandInStore s = StandInStore.get();
        private final String sceneId;

        public SceneImpl(String sceneId) { this.sceneId = sceneId; }

        /** Publishes each action's dps to its device; offline or missing devices are skipped; the run is logged. */
        public void executeScene(IResultCallback callback) {
            s.run(() -> {
                StandInStore.Scene sc = mine(sceneId);
                if (sc == null) {
                    callback.onError("SCENE_NOT_FOUND", "No such scene");
                    return;
                }
                StandInStore.SceneRun run = s.newSceneRun(sc);
                for (StandInStore.SceneAction a : sc.actions) {
                    StandInStore.Device d = s.devices.get(a.devId);
                    if (d != null && d.online) s.publish(d, a.dps, new JSONObject(a.dps).toString());
                    run.done.put(a.devId, d != null && d.online);
                }
                callback.onSuccess();
            });
        }

        public void enableScene(String sceneId, IResultCallback callback) { setEnabled(sceneId, true, callback); }

        public void disableScene(String sceneId, IResultCallback callback) { setEnabled(sceneId, false, callback); }

        private void setEnabled(String id, boolean enabled, IResultCallback callback) {
            s.run(() -> {
                StandInStore.Scene sc = mine(id);
                if (sc == null) callback.onError("SCENE_NOT_FOUND", "No such scene");
                else {
                    sc.enabled = enabled;
                    callback.onSuccess();
                }
            });
        }

        private StandInStore.Scene mine(String id) {
            StandInStore.Scene sc = s.scenes.get(id);
            return sc == null || s.membership(sc.homeId) == null ? null : sc;
        }
    }
}
