/*
 * Unlike the injector interface Hilt generates, this carries no @InstallIn or @GeneratedEntryPoint
 * annotation.
 */
package com.tuya.smart.scene.record.exception;

public interface ExceptionDetailActivity_GeneratedInjector {
  void injectExceptionDetailActivity(ExceptionDetailActivity exceptionDetailActivity);
}
