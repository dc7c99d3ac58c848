// Stands in for the vendor permission kit: the answers to its "permission denied" explanation.
package com.tuya.smart.typermission.ui.callback;

public interface PermissionUIDismissListener {
    void onDenyConfirmClick();

    void onDenyCancelClick();

    void onDismiss();
}
