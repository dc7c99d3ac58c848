/*
 * Builds a WithoutGatewaySceneDetailViewModel for Dagger from 25 dependencies, each held as a
 * javax.inject.Provider. Providers are stored but not called at construction. Each get() asks
 * every provider for a value, left to right in parameter order, and passes the results by position
 * to newInstance, which calls the view model's constructor. The static create() builds the factory
 * from the same provider list. Callers that already hold the use case instances can call
 * newInstance directly and skip providers. The final provider fields are the only state, so one
 * factory can serve repeated get() calls; whether those calls share dependency instances depends
 * on each provider's own binding.
 */
package com.tuya.smart.scene.construct.detail;

import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSupportAction;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.device.InitDevGroupBuilderUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailFromNetUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;
import com.tuya.smart.scene.core.domain.home.DeleteDbSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences warnings about unchecked casts, raw types and access to Kotlin-internal members, so the
 * class compiles quietly against Kotlin-declared types; it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WithoutGatewaySceneDetailViewModel_Factory implements Factory<WithoutGatewaySceneDetailViewModel> {
  // Providers are kept instead of resolved instances so that dependencies are looked up only when
  // a view model is built. Field order matches the constructor, create() and newInstance parameter
  // order, which makes positional mismatches easier to spot.
  private final Provider<LoadEditSceneUseCase> loadEditSceneProvider;

  private final Provider<UpdateEditSceneUseCase> updateEditSceneProvider;

  private final Provider<ClearEditSceneUseCase> clearEditSceneProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailProvider;

  private final Provider<NameUpdateEventUserCase> nameUpdateProvider;

  private final Provider<LoadConditionAllUseCase> loadConditionAllProvider;

  private final Provider<SaveEditSceneUseCase> saveEditSceneProvider;

  private final Provider<DeleteSceneUseCase> deleteSceneProvider;

  private final Provider<LoadSimpleSceneUseCase> loadSimpleSceneProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionProvider;

  private final Provider<LoadConditionItemUseCase> loadConditionItemProvider;

  private final Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionProvider;

  private final Provider<GenerateIconStyleUseCase> generateIconStyleProvider;

  private final Provider<SwitchAutomationUseCase> switchAutomationProvider;

  private final Provider<RemoveConditionUseCase> removeConditionProvider;

  private final Provider<RemoveActionUseCase> removeActionProvider;

  private final Provider<SortActionsUseCase> sortActionsProvider;

  private final Provider<LoadSceneChangeUseCase> loadSceneChangeProvider;

  private final Provider<LoadIconStyleUseCase> loadIconStyleProvider;

  private final Provider<ValidateSceneUseCase> validateUseCaseProvider;

  private final Provider<InitDevGroupBuilderUseCase> initDevGroupBuilderUseCaseProvider;

  // Holds the validation use case for scenes without a gateway. It is requested alongside the
  // general ValidateSceneUseCase, and both are passed on to the view model.
  private final Provider<ValidateSceneWithoutGatewayUseCase> validateSceneWithoutGatewayUseCaseProvider;

  private final Provider<LoadSupportAction> loadSupportActionUseCaseProvider;

  private final Provider<LoadSceneDetailFromNetUseCase> loadSceneDetailFromNetUseCaseProvider;

  private final Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider;

  // Stores the 25 providers as given, with no null checks and no get() calls. A null provider is
  // accepted here and fails only later, with a NullPointerException in get().
  public WithoutGatewaySceneDetailViewModel_Factory(
      Provider<LoadEditSceneUseCase> loadEditSceneProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailProvider,
      Provider<NameUpdateEventUserCase> nameUpdateProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneProvider,
      Provider<DeleteSceneUseCase> deleteSceneProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleProvider,
      Provider<SwitchAutomationUseCase> switchAutomationProvider,
      Provider<RemoveConditionUseCase> removeConditionProvider,
      Provider<RemoveActionUseCase> removeActionProvider,
      Provider<SortActionsUseCase> sortActionsProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleProvider,
      Provider<ValidateSceneUseCase> validateUseCaseProvider,
      Provider<InitDevGroupBuilderUseCase> initDevGroupBuilderUseCaseProvider,
      Provider<ValidateSceneWithoutGatewayUseCase> validateSceneWithoutGatewayUseCaseProvider,
      Provider<LoadSupportAction> loadSupportActionUseCaseProvider,
      Provider<LoadSceneDetailFromNetUseCase> loadSceneDetailFromNetUseCaseProvider,
      Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider) {
    // Each provider goes into the field of the same name and type. An assignment left out would be
    // a compile error because the fields are final.
    this.loadEditSceneProvider = loadEditSceneProvider;
    this.updateEditSceneProvider = updateEditSceneProvider;
    this.clearEditSceneProvider = clearEditSceneProvider;
    this.loadSceneDetailProvider = loadSceneDetailProvider;
    this.nameUpdateProvider = nameUpdateProvider;
    this.loadConditionAllProvider = loadConditionAllProvider;
    this.saveEditSceneProvider = saveEditSceneProvider;
    this.deleteSceneProvider = deleteSceneProvider;
    this.loadSimpleSceneProvider = loadSimpleSceneProvider;
    this.updateEditConditionProvider = updateEditConditionProvider;
    this.loadConditionItemProvider = loadConditionItemProvider;
    this.updateSceneExtConditionProvider = updateSceneExtConditionProvider;
    this.generateIconStyleProvider = generateIconStyleProvider;
    this.switchAutomationProvider = switchAutomationProvider;
    this.removeConditionProvider = removeConditionProvider;
    this.removeActionProvider = removeActionProvider;
    this.sortActionsProvider = sortActionsProvider;
    this.loadSceneChangeProvider = loadSceneChangeProvider;
    this.loadIconStyleProvider = loadIconStyleProvider;
    this.validateUseCaseProvider = validateUseCaseProvider;
    this.initDevGroupBuilderUseCaseProvider = initDevGroupBuilderUseCaseProvider;
    this.validateSceneWithoutGatewayUseCaseProvider = validateSceneWithoutGatewayUseCaseProvider;
    this.loadSupportActionUseCaseProvider = loadSupportActionUseCaseProvider;
    this.loadSceneDetailFromNetUseCaseProvider = loadSceneDetailFromNetUseCaseProvider;
    this.deleteDbSceneUseCaseProvider = deleteDbSceneUseCaseProvider;
  }

  // Dagger calls this each time a WithoutGatewaySceneDetailViewModel is requested through this
  // factory.
  @Override
  public WithoutGatewaySceneDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in declaration order. If
    // one throws, such as the tenth, the providers after it are never called and no view model is
    // created. The result is whatever newInstance returns, so get() and direct newInstance callers
    // construct the object the same way.
    return newInstance(loadEditSceneProvider.get(), updateEditSceneProvider.get(), clearEditSceneProvider.get(), loadSceneDetailProvider.get(), nameUpdateProvider.get(), loadConditionAllProvider.get(), saveEditSceneProvider.get(), deleteSceneProvider.get(), loadSimpleSceneProvider.get(), updateEditConditionProvider.get(), loadConditionItemProvider.get(), updateSceneExtConditionProvider.get(), generateIconStyleProvider.get(), switchAutomationProvider.get(), removeConditionProvider.get(), removeActionProvider.get(), sortActionsProvider.get(), loadSceneChangeProvider.get(), loadIconStyleProvider.get(), validateUseCaseProvider.get(), initDevGroupBuilderUseCaseProvider.get(), validateSceneWithoutGatewayUseCaseProvider.get(), loadSupportActionUseCaseProvider.get(), loadSceneDetailFromNetUseCaseProvider.get(), deleteDbSceneUseCaseProvider.get());
  }

  // Static entry point for building the factory. It returns a new factory on every call, with no
  // caching, and it takes the providers in the same order as the constructor.
  public static WithoutGatewaySceneDetailViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailProvider,
      Provider<NameUpdateEventUserCase> nameUpdateProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneProvider,
      Provider<DeleteSceneUseCase> deleteSceneProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleProvider,
      Provider<SwitchAutomationUseCase> switchAutomationProvider,
      Provider<RemoveConditionUseCase> removeConditionProvider,
      Provider<RemoveActionUseCase> removeActionProvider,
      Provider<SortActionsUseCase> sortActionsProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleProvider,
      Provider<ValidateSceneUseCase> validateUseCaseProvider,
      Provider<InitDevGroupBuilderUseCase> initDevGroupBuilderUseCaseProvider,
      Provider<ValidateSceneWithoutGatewayUseCase> validateSceneWithoutGatewayUseCaseProvider,
      Provider<LoadSupportAction> loadSupportActionUseCaseProvider,
      Provider<LoadSceneDetailFromNetUseCase> loadSceneDetailFromNetUseCaseProvider,
      Provider<DeleteDbSceneUseCase> deleteDbSceneUseCaseProvider) {
    // Pure delegation: the arguments pass through unchanged and in identical order.
    return new WithoutGatewaySceneDetailViewModel_Factory(loadEditSceneProvider, updateEditSceneProvider, clearEditSceneProvider, loadSceneDetailProvider, nameUpdateProvider, loadConditionAllProvider, saveEditSceneProvider, deleteSceneProvider, loadSimpleSceneProvider, updateEditConditionProvider, loadConditionItemProvider, updateSceneExtConditionProvider, generateIconStyleProvider, switchAutomationProvider, removeConditionProvider, removeActionProvider, sortActionsProvider, loadSceneChangeProvider, loadIconStyleProvider, validateUseCaseProvider, initDevGroupBuilderUseCaseProvider, validateSceneWithoutGatewayUseCaseProvider, loadSupportActionUseCaseProvider, loadSceneDetailFromNetUseCaseProvider, deleteDbSceneUseCaseProvider);
  }

  // Builds the view model from already-resolved instances, with no providers involved. It is
  // public and static so both get() and external code can construct the view model with exactly
  // the same argument mapping.
  public static WithoutGatewaySceneDetailViewModel newInstance(
      LoadEditSceneUseCase loadEditScene, UpdateEditSceneUseCase updateEditScene,
      ClearEditSceneUseCase clearEditScene, LoadSceneDetailUseCase loadSceneDetail,
      NameUpdateEventUserCase nameUpdate, LoadConditionAllUseCase loadConditionAll,
      SaveEditSceneUseCase saveEditScene, DeleteSceneUseCase deleteScene,
      LoadSimpleSceneUseCase loadSimpleScene, UpdateEditConditionUseCase updateEditCondition,
      LoadConditionItemUseCase loadConditionItem,
      UpdateSceneExtConditionUseCase updateSceneExtCondition,
      GenerateIconStyleUseCase generateIconStyle, SwitchAutomationUseCase switchAutomation,
      RemoveConditionUseCase removeCondition, RemoveActionUseCase removeAction,
      SortActionsUseCase sortActions, LoadSceneChangeUseCase loadSceneChange,
      LoadIconStyleUseCase loadIconStyle, ValidateSceneUseCase validateUseCase,
      InitDevGroupBuilderUseCase initDevGroupBuilderUseCase,
      ValidateSceneWithoutGatewayUseCase validateSceneWithoutGatewayUseCase,
      LoadSupportAction loadSupportActionUseCase,
      LoadSceneDetailFromNetUseCase loadSceneDetailFromNetUseCase,
      DeleteDbSceneUseCase deleteDbSceneUseCase) {
    // Arguments are passed by position, so this order must stay in step with the
    // WithoutGatewaySceneDetailViewModel constructor whenever a dependency is added, removed or
    // reordered there.
    return new WithoutGatewaySceneDetailViewModel(loadEditScene, updateEditScene, clearEditScene, loadSceneDetail, nameUpdate, loadConditionAll, saveEditScene, deleteScene, loadSimpleScene, updateEditCondition, loadConditionItem, updateSceneExtCondition, generateIconStyle, switchAutomation, removeCondition, removeAction, sortActions, loadSceneChange, loadIconStyle, validateUseCase, initDevGroupBuilderUseCase, validateSceneWithoutGatewayUseCase, loadSupportActionUseCase, loadSceneDetailFromNetUseCase, deleteDbSceneUseCase);
  }
}
