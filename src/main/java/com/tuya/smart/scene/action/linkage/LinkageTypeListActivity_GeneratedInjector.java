package com.tuya.smart.scene.action.linkage;

/**
 * Single injection hook for this activity, called with the instance to populate.
 */
public interface LinkageTypeListActivity_GeneratedInjector {
  void injectLinkageTypeListActivity(LinkageTypeListActivity linkageTypeListActivity);
}
