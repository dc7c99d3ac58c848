/*
 * Declares one method that takes the CreateApplication instance to act on.
 */
package com.tordeto.create;

public interface CreateApplication_GeneratedInjector {
  void injectCreateApplication(CreateApplication createApplication);
}
