/*
 * Declares the one method through which the component fills a LinkageTypeListActivity's injected
 * members.
 */
package com.tuya.smart.scene.action.linkage;

public interface LinkageTypeListActivity_GeneratedInjector {
  void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity);
}
