// Stands in for the vendor permission UI: asks the system for the permissions (through the
// activity's result registry) and tells the listener the answer; with them already held, the
// limit callback is told at once.
package com.tuya.smart.typermission.ui;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.tuya.smart.typermission.ui.callback.PermissionUIListener;
import com.tuya.tyutils.typermission.TYPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class TYPermissionUI {
    public interface LimitTimeCallBack {
        void onResult(boolean isLimitTime);
    }

    private final Builder builder;

    private TYPermissionUI(Builder builder) { this.builder = builder; }

    public void showPermissionUI() {
        final String[] permissions = builder.permissions.toArray(new String[0]);
        if (TYPermission.hasPermissions(builder.activity, permissions)) {
            if (builder.limitTimeCallBack != null) builder.limitTimeCallBack.onResult(true);
            if (builder.listener != null) builder.listener.onGranted(builder.permissions, true);
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = builder.activity.getActivityResultRegistry().register("ty_permission_" + builder.scene,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                    int[] codes = new int[permissions.length];
                    for (int i = 0; i < permissions.length; i++) {
                        boolean ok = Boolean.TRUE.equals(result.get(permissions[i]));
                        (ok ? granted : denied).add(permissions[i]);
                        codes[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                    }
                    if (builder.listener == null) return;
                    builder.listener.onPermissionOriginResult(permissions, codes);
                    if (denied.isEmpty()) builder.listener.onGranted(granted, true);
                    else builder.listener.onDenied(denied);
                });
        launcher[0].launch(permissions);
    }

    public static final class Builder {
        private final ComponentActivity activity;
        private final List<String> permissions = new ArrayList<>();
        private String scene = "";
        private LimitTimeCallBack limitTimeCallBack;
        private PermissionUIListener listener;

        public Builder(ComponentActivity activity) { this.activity = activity; }

        public Builder addPermissions(String... names) {
            for (String name : names) permissions.add(name);
            return this;
        }

        public Builder addLimitForScene(String scene, boolean isLimit) {
            this.scene = scene == null ? "" : scene;
            return this;
        }

        public Builder setLimitTimeCallBack(LimitTimeCallBack callBack) {
            limitTimeCallBack = callBack;
            return this;
        }

        public Builder setListener(PermissionUIListener listener) {
            this.listener = listener;
            return this;
        }

        public TYPermissionUI create() { return new TYPermissionUI(this); }
    }

    /** Closes the explanation UI; this stand-in shows none of its own (the system asks), so none stays open. */
    public void dismissPermissionUI() {
    }
}
