/*
 * Declares the hook Hilt calls to inject TimerActivity's dependencies.
 */
package com.tuya.smart.scene.condition.timer;

public interface TimerActivity_GeneratedInjector {
  void injectTimerActivity(TimerActivity timerActivity);
}
