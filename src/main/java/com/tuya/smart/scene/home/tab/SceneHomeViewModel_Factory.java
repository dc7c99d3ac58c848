/*
 * Creates SceneHomeViewModel instances for Dagger from twelve providers. They cover refreshing the
 * normal, recommended and collected lists, switching and deleting scenes in the local database,
 * loading scene detail and tabs, reading and writing the guide-shown config, checking for an empty
 * list, the tab's more icon and the guide banner. Eleven of these go to the constructor through
 * newInstance. The guide-banner use case is set afterwards by SceneHomeViewModel_MembersInjector.
 * Each get() therefore runs construct-then-inject in a fixed order and asks every provider anew.
 */
package com.tuya.smart.scene.home.tab;

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideBannerSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadGuideShownConfig;
import com.tuya.smart.scene.core.domain.home.LoadIsSceneListEmpty;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabIconMore;
import com.tuya.smart.scene.core.domain.home.LoadSceneTabUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchDbAutomationUseCase;
import com.tuya.smart.scene.core.domain.home.WriteGuideShownConfig;
import com.tuya.smart.scene.core.domain.recommend.RefreshCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneHomeViewModel_Factory implements Factory<SceneHomeViewModel> {
  /**
   * Providers are held unresolved so each get() asks them again; whether the returned use cases
   * are shared or new is decided by the providers themselves.
   */
  private final Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider;

  private final Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider;

  private final Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider;

  private final Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider;

  private final Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider;

  private final Provider<LoadGuideShownConfig> loadGuideShownConfigProvider;

  private final Provider<WriteGuideShownConfig> writeGuideShownConfigProvider;

  private final Provider<LoadIsSceneListEmpty> loadIsSceneListEmptyProvider;

  private final Provider<LoadSceneTabIconMore> loadSceneTabIconMoreProvider;

  /**
   * Unlike the other eleven providers, this one is never passed to the view model constructor; it
   * feeds only the member injection step in get().
   */
  private final Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider;

  /**
   * Only stores the twelve providers, so no use case is created until get() is called.
   */
  public SceneHomeViewModel_Factory(Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider,Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider,Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider,Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider,Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider,Provider<LoadGuideShownConfig> loadGuideShownConfigProvider,Provider<WriteGuideShownConfig> writeGuideShownConfigProvider,Provider<LoadIsSceneListEmpty> loadIsSceneListEmptyProvider,Provider<LoadSceneTabIconMore> loadSceneTabIconMoreProvider,Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    this.refreshNormalListUseCaseProvider = refreshNormalListUseCaseProvider;
    this.refreshRecommendListUseCaseProvider = refreshRecommendListUseCaseProvider;
    this.refreshCollectListUseCaseProvider = refreshCollectListUseCaseProvider;
    this.switchDbAutomationUseCaseProvider = switchDbAutomationUseCaseProvider;
    this.deleteDbSceneUseCaseProvider = deleteDbSceneUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.loadSceneTabUseCaseProvider = loadSceneTabUseCaseProvider;
    this.loadGuideShownConfigProvider = loadGuideShownConfigProvider;
    this.writeGuideShownConfigProvider = writeGuideShownConfigProvider;
    this.loadIsSceneListEmptyProvider = loadIsSceneListEmptyProvider;
    this.loadSceneTabIconMoreProvider = loadSceneTabIconMoreProvider;
    this.loadGuideBannerSceneUseCaseProvider = loadGuideBannerSceneUseCaseProvider;
  }

  @Override
  public SceneHomeViewModel get() {
    // Builds the view model from the eleven constructor dependencies, in the parameter order
    // newInstance declares.
    SceneHomeViewModel instance = newInstance(refreshNormalListUseCaseProvider.get(), refreshRecommendListUseCaseProvider.get(), refreshCollectListUseCaseProvider.get(), switchDbAutomationUseCaseProvider.get(), deleteDbSceneUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), loadSceneTabUseCaseProvider.get(), loadGuideShownConfigProvider.get(), writeGuideShownConfigProvider.get(), loadIsSceneListEmptyProvider.get(), loadSceneTabIconMoreProvider.get());
    // Injection runs only after the constructor has returned, so while the constructor runs this
    // factory has not yet set the guide banner use case.
    SceneHomeViewModel_MembersInjector.injectLoadGuideBannerSceneUseCase(instance, loadGuideBannerSceneUseCaseProvider.get());
    // At this point the instance has both its constructor dependencies and the injected member.
    return instance;
  }

  public static SceneHomeViewModel_Factory create(Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider,Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,Provider<RefreshCollectListUseCase> refreshCollectListUseCaseProvider,Provider<SwitchDbAutomationUseCase> switchDbAutomationUseCaseProvider,Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider,Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,Provider<LoadSceneTabUseCase> loadSceneTabUseCaseProvider,Provider<LoadGuideShownConfig> loadGuideShownConfigProvider,Provider<WriteGuideShownConfig> writeGuideShownConfigProvider,Provider<LoadIsSceneListEmpty> loadIsSceneListEmptyProvider,Provider<LoadSceneTabIconMore> loadSceneTabIconMoreProvider,Provider<LoadGuideBannerSceneUseCase> loadGuideBannerSceneUseCaseProvider) {
    // Returns a new factory on every call; nothing is cached here.
    return new SceneHomeViewModel_Factory(refreshNormalListUseCaseProvider, refreshRecommendListUseCaseProvider, refreshCollectListUseCaseProvider, switchDbAutomationUseCaseProvider, deleteDbSceneUseCaseProvider, loadSceneDetailUseCaseProvider, loadSceneTabUseCaseProvider, loadGuideShownConfigProvider, writeGuideShownConfigProvider, loadIsSceneListEmptyProvider, loadSceneTabIconMoreProvider, loadGuideBannerSceneUseCaseProvider);
  }

  /**
   * Builds the view model without the guide banner use case; a caller that uses this directly must
   * inject that member itself, as get() does.
   */
  public static SceneHomeViewModel newInstance(RefreshNormalListUseCase refreshNormalListUseCase,
      RefreshRecommendListUseCase refreshRecommendListUseCase,
      RefreshCollectListUseCase refreshCollectListUseCase,
      SwitchDbAutomationUseCase switchDbAutomationUseCase,
      DeleteDbSceneUseCase deleteDbSceneUseCase, LoadSceneDetailUseCase loadSceneDetailUseCase,
      LoadSceneTabUseCase loadSceneTabUseCase, LoadGuideShownConfig loadGuideShownConfig,
      WriteGuideShownConfig writeGuideShownConfig, LoadIsSceneListEmpty loadIsSceneListEmpty,
      LoadSceneTabIconMore loadSceneTabIconMore) {
    return new SceneHomeViewModel(refreshNormalListUseCase, refreshRecommendListUseCase, refreshCollectListUseCase, switchDbAutomationUseCase, deleteDbSceneUseCase, loadSceneDetailUseCase, loadSceneTabUseCase, loadGuideShownConfig, writeGuideShownConfig, loadIsSceneListEmpty, loadSceneTabIconMore);
  }
}
