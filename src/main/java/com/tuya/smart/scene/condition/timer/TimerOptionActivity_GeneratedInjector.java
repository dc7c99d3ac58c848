/*
 * Declares the hook Hilt calls to inject TimerOptionActivity's dependencies.
 */
package com.tuya.smart.scene.condition.timer;

public interface TimerOptionActivity_GeneratedInjector {
  void injectTimerOptionActivity(TimerOptionActivity timerOptionActivity);
}
