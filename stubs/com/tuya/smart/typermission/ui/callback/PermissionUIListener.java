// Stands in for the vendor permission UI's listener: the user's answer to a permission request.
package com.tuya.smart.typermission.ui.callback;

import java.util.List;

public interface PermissionUIListener {
    void onGranted(List<String> permissions, boolean isAllGranted);

    void onDenied(List<String> permissions);

    void onPermissionOriginResult(String[] permissions, int[] grantResults);
}
