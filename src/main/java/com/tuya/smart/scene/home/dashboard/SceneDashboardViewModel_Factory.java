/*
 * Dagger factory that builds SceneDashboardViewModel from eight dependencies: use cases that load
 * normal manual scenes locally and remotely, load, refresh and unlike dashboard recommendations,
 * read and write the dashboard recommendation config, plus the shared scene-operation delegate.
 * The constructor stores Provider handles only; get() resolves each of them once and hands the
 * values to newInstance, while create() is the static way to wire the factory. It takes the same
 * dependencies in the same order as SceneDashboardDPCViewModel_Factory, but builds a different
 * view model class.
 */
package com.tuya.smart.scene.home.dashboard;

import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCaseFromRemote;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendConfig;
import com.tuya.smart.scene.core.domain.recommend.LoadDashboardRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.WriteDashboardRecommendConfig;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SceneDashboardViewModel_Factory implements Factory<SceneDashboardViewModel> {
  // Each field is a Provider, so values are fetched on each get() call; whether they are shared
  // between view models depends on the scope each Provider was bound with.
  private final Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider;

  private final Provider<LoadDashboardRecommendUseCase> loadDashboardRecommendUseCaseProvider;

  private final Provider<UnlikeRecommendUseCase> unlikeRecommendUseCaseProvider;

  // The config reader here and writeDashboardRecommendConfigProvider are held apart, so the view
  // model receives reading and writing of the recommendation config as two distinct dependencies.
  private final Provider<LoadDashboardRecommendConfig> loadDashboardRecommendConfigProvider;

  private final Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider;

  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  private final Provider<WriteDashboardRecommendConfig> writeDashboardRecommendConfigProvider;

  // Only assigns the eight providers, with no calls and no null checks; a null provider fails only
  // once get() is called.
  public SceneDashboardViewModel_Factory(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider,
      Provider<LoadDashboardRecommendUseCase> loadDashboardRecommendUseCaseProvider,
      Provider<UnlikeRecommendUseCase> unlikeRecommendUseCaseProvider,
      Provider<LoadDashboardRecommendConfig> loadDashboardRecommendConfigProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<WriteDashboardRecommendConfig> writeDashboardRecommendConfigProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalManualListUseCaseFromRemoteProvider = loadNormalManualListUseCaseFromRemoteProvider;
    this.loadDashboardRecommendUseCaseProvider = loadDashboardRecommendUseCaseProvider;
    this.unlikeRecommendUseCaseProvider = unlikeRecommendUseCaseProvider;
    this.loadDashboardRecommendConfigProvider = loadDashboardRecommendConfigProvider;
    this.refreshRecommendListUseCaseProvider = refreshRecommendListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
    this.writeDashboardRecommendConfigProvider = writeDashboardRecommendConfigProvider;
  }

  // Resolves every provider exactly once, in constructor order, and returns a new view model each
  // time; the factory caches no instance.
  @Override
  public SceneDashboardViewModel get() {
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalManualListUseCaseFromRemoteProvider.get(), loadDashboardRecommendUseCaseProvider.get(), unlikeRecommendUseCaseProvider.get(), loadDashboardRecommendConfigProvider.get(), refreshRecommendListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get(), writeDashboardRecommendConfigProvider.get());
  }

  // Static wiring entry; creates a new factory on every call, holding only the eight given
  // providers.
  public static SceneDashboardViewModel_Factory create(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalManualListUseCaseFromRemote> loadNormalManualListUseCaseFromRemoteProvider,
      Provider<LoadDashboardRecommendUseCase> loadDashboardRecommendUseCaseProvider,
      Provider<UnlikeRecommendUseCase> unlikeRecommendUseCaseProvider,
      Provider<LoadDashboardRecommendConfig> loadDashboardRecommendConfigProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<WriteDashboardRecommendConfig> writeDashboardRecommendConfigProvider) {
    return new SceneDashboardViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalManualListUseCaseFromRemoteProvider, loadDashboardRecommendUseCaseProvider, unlikeRecommendUseCaseProvider, loadDashboardRecommendConfigProvider, refreshRecommendListUseCaseProvider, sceneOperateViewModelDelegateProvider, writeDashboardRecommendConfigProvider);
  }

  // Builds the view model directly from resolved values, skipping the providers; the parameter
  // order must match the SceneDashboardViewModel constructor, and get() depends on this method.
  public static SceneDashboardViewModel newInstance(
      LoadNormalManualListUseCase loadNormalManualListUseCase,
      LoadNormalManualListUseCaseFromRemote loadNormalManualListUseCaseFromRemote,
      LoadDashboardRecommendUseCase loadDashboardRecommendUseCase,
      UnlikeRecommendUseCase unlikeRecommendUseCase,
      LoadDashboardRecommendConfig loadDashboardRecommendConfig,
      RefreshRecommendListUseCase refreshRecommendListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate,
      WriteDashboardRecommendConfig writeDashboardRecommendConfig) {
    return new SceneDashboardViewModel(loadNormalManualListUseCase, loadNormalManualListUseCaseFromRemote, loadDashboardRecommendUseCase, unlikeRecommendUseCase, loadDashboardRecommendConfig, refreshRecommendListUseCase, sceneOperateViewModelDelegate, writeDashboardRecommendConfig);
  }
}
