// Stands in for the vendor UI kit's dialogs: the listener a dialog hands its results to (its kinds extend it).
package com.tuya.smart.uispecs.component.dialog;

public interface IDialogListener {
}
