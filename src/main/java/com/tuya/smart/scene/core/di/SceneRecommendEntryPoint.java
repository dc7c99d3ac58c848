// Stand-in for the vendor scene bundle's entry point to its device recommendation use cases (the
// singleton accessors the committed Hilt component implements; no code in the repo calls them yet).
package com.tuya.smart.scene.core.di;

import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendMatchTwoUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SceneRecommendEntryPoint {
  LoadDeviceRecommendListUseCase LoadDeviceRecommendListUseCase();

  LoadRecommendMatchTwoUseCase LoadRecommendMatchTwoUseCase();
}
