package com.tuya.smart.scene.recommend.list;

/**
 * Implemented by the Hilt component, which fills this fragment's injected fields.
 */
public interface RecommendListFragment_GeneratedInjector {
  void injectRecommendListFragment(RecommendListFragment recommendListFragment);
}
