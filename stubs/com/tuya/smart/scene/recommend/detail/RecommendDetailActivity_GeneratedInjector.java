package com.tuya.smart.scene.recommend.detail;

/**
 * Implemented by the Hilt component, which fills this activity's injected fields.
 */
public interface RecommendDetailActivity_GeneratedInjector {
  void injectRecommendDetailActivity(RecommendDetailActivity recommendDetailActivity);
}
