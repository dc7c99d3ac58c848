/*
 * Declares one method through which Dagger injects members into a SunTimerDialogFragment.
 */
package com.tuya.smart.scene.condition.weather.detail;

public interface SunTimerDialogFragment_GeneratedInjector {
  void injectSunTimerDialogFragment(SunTimerDialogFragment sunTimerDialogFragment);
}
