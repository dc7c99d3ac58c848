/*
 * Builds NormalSceneDetailViewModel objects for Dagger from twenty-one use cases, each held behind
 * its own javax.inject.Provider. The constructor and the static create method only store the
 * providers, and nothing is resolved until get() runs. get() takes one value from every provider
 * and hands them to newInstance in the view model's constructor order. newInstance can also be
 * called on its own when the use cases already exist. The providers are final and never
 * reassigned, so the factory's only state is fixed at construction, and each get() call builds a
 * separate view model.
 */
package com.tuya.smart.scene.construct.detail;

import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSupportAction;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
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
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NormalSceneDetailViewModel_Factory implements Factory<NormalSceneDetailViewModel> {
  /**
   * There is one final provider per view model constructor argument. Whether a provider returns a
   * fresh use case or a shared one is decided by its own binding, not by this factory.
   */
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider;

  private final Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider;

  private final Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider;

  private final Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider;

  private final Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider;

  private final Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider;

  private final Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider;

  private final Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider;

  private final Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider;

  private final Provider<RemoveConditionUseCase> removeConditionUseCaseProvider;

  private final Provider<RemoveActionUseCase> removeActionUseCaseProvider;

  private final Provider<SortActionsUseCase> sortActionsUseCaseProvider;

  private final Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider;

  private final Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider;

  private final Provider<ValidateSceneUseCase> validateSceneUseCaseProvider;

  private final Provider<LoadSupportAction> loadSupportActionProvider;

  /**
   * Stores the providers as given with no null check. A null provider only shows up as a
   * NullPointerException when get() later calls it. The parameter order is the same as in create
   * and follows the field order above.
   */
  public NormalSceneDetailViewModel_Factory(Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider,
      Provider<RemoveConditionUseCase> removeConditionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider,
      Provider<SortActionsUseCase> sortActionsUseCaseProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider,
      Provider<ValidateSceneUseCase> validateSceneUseCaseProvider,
      Provider<LoadSupportAction> loadSupportActionProvider) {
    // These are plain assignments and no provider is called here, so building the factory never
    // triggers or fails on any use-case construction.
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditSceneUseCaseProvider = updateEditSceneUseCaseProvider;
    this.clearEditSceneUseCaseProvider = clearEditSceneUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.nameUpdateEventUserCaseProvider = nameUpdateEventUserCaseProvider;
    this.loadConditionAllUseCaseProvider = loadConditionAllUseCaseProvider;
    this.saveEditSceneUseCaseProvider = saveEditSceneUseCaseProvider;
    this.deleteSceneUseCaseProvider = deleteSceneUseCaseProvider;
    this.loadSimpleSceneUseCaseProvider = loadSimpleSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.loadConditionItemUseCaseProvider = loadConditionItemUseCaseProvider;
    this.updateSceneExtConditionUseCaseProvider = updateSceneExtConditionUseCaseProvider;
    this.generateIconStyleUseCaseProvider = generateIconStyleUseCaseProvider;
    this.switchAutomationUseCaseProvider = switchAutomationUseCaseProvider;
    this.removeConditionUseCaseProvider = removeConditionUseCaseProvider;
    this.removeActionUseCaseProvider = removeActionUseCaseProvider;
    this.sortActionsUseCaseProvider = sortActionsUseCaseProvider;
    this.loadSceneChangeUseCaseProvider = loadSceneChangeUseCaseProvider;
    this.loadIconStyleUseCaseProvider = loadIconStyleUseCaseProvider;
    this.validateSceneUseCaseProvider = validateSceneUseCaseProvider;
    this.loadSupportActionProvider = loadSupportActionProvider;
  }

  /**
   * Resolves every provider on each call and caches nothing between calls. For example, two calls
   * to get() give two distinct view models even if every provider hands back the same shared
   * use-case objects, since only the outer object is newly allocated.
   */
  @Override
  public NormalSceneDetailViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the providers after it are never asked and no view model is built. Each value
    // reaches newInstance only by its position, so a reordering here has to match the parameter
    // order there.
    return newInstance(loadEditSceneUseCaseProvider.get(), updateEditSceneUseCaseProvider.get(), clearEditSceneUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), nameUpdateEventUserCaseProvider.get(), loadConditionAllUseCaseProvider.get(), saveEditSceneUseCaseProvider.get(), deleteSceneUseCaseProvider.get(), loadSimpleSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), loadConditionItemUseCaseProvider.get(), updateSceneExtConditionUseCaseProvider.get(), generateIconStyleUseCaseProvider.get(), switchAutomationUseCaseProvider.get(), removeConditionUseCaseProvider.get(), removeActionUseCaseProvider.get(), sortActionsUseCaseProvider.get(), loadSceneChangeUseCaseProvider.get(), loadIconStyleUseCaseProvider.get(), validateSceneUseCaseProvider.get(), loadSupportActionProvider.get());
  }

  /**
   * A static entry point with the same parameters as the constructor. It returns a new factory on
   * every call rather than a shared one, so a caller that wants a single factory must keep the
   * result.
   */
  public static NormalSceneDetailViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider,
      Provider<RemoveConditionUseCase> removeConditionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider,
      Provider<SortActionsUseCase> sortActionsUseCaseProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider,
      Provider<ValidateSceneUseCase> validateSceneUseCaseProvider,
      Provider<LoadSupportAction> loadSupportActionProvider) {
    // Passes the providers through unchanged and in the same order, with no validation before
    // construction.
    return new NormalSceneDetailViewModel_Factory(loadEditSceneUseCaseProvider, updateEditSceneUseCaseProvider, clearEditSceneUseCaseProvider, loadSceneDetailUseCaseProvider, nameUpdateEventUserCaseProvider, loadConditionAllUseCaseProvider, saveEditSceneUseCaseProvider, deleteSceneUseCaseProvider, loadSimpleSceneUseCaseProvider, updateEditConditionUseCaseProvider, loadConditionItemUseCaseProvider, updateSceneExtConditionUseCaseProvider, generateIconStyleUseCaseProvider, switchAutomationUseCaseProvider, removeConditionUseCaseProvider, removeActionUseCaseProvider, sortActionsUseCaseProvider, loadSceneChangeUseCaseProvider, loadIconStyleUseCaseProvider, validateSceneUseCaseProvider, loadSupportActionProvider);
  }

  /**
   * Builds the view model directly from ready use-case objects and skips the providers entirely.
   * Because get() delegates here, the constructor call below is the one place where the view model
   * is created from these arguments.
   */
  public static NormalSceneDetailViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditSceneUseCase updateEditSceneUseCase, ClearEditSceneUseCase clearEditSceneUseCase,
      LoadSceneDetailUseCase loadSceneDetailUseCase, NameUpdateEventUserCase nameUpdateEventUserCase,
      LoadConditionAllUseCase loadConditionAllUseCase, SaveEditSceneUseCase saveEditSceneUseCase,
      DeleteSceneUseCase deleteSceneUseCase, LoadSimpleSceneUseCase loadSimpleSceneUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase,
      LoadConditionItemUseCase loadConditionItemUseCase,
      UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase,
      GenerateIconStyleUseCase generateIconStyleUseCase,
      SwitchAutomationUseCase switchAutomationUseCase,
      RemoveConditionUseCase removeConditionUseCase, RemoveActionUseCase removeActionUseCase,
      SortActionsUseCase sortActionsUseCase, LoadSceneChangeUseCase loadSceneChangeUseCase,
      LoadIconStyleUseCase loadIconStyleUseCase, ValidateSceneUseCase validateSceneUseCase,
      LoadSupportAction loadSupportAction) {
    // Creates a new view model on every call, so keeping an instance for reuse is left to the
    // caller.
    return new NormalSceneDetailViewModel(loadEditSceneUseCase, updateEditSceneUseCase, clearEditSceneUseCase, loadSceneDetailUseCase, nameUpdateEventUserCase, loadConditionAllUseCase, saveEditSceneUseCase, deleteSceneUseCase, loadSimpleSceneUseCase, updateEditConditionUseCase, loadConditionItemUseCase, updateSceneExtConditionUseCase, generateIconStyleUseCase, switchAutomationUseCase, removeConditionUseCase, removeActionUseCase, sortActionsUseCase, loadSceneChangeUseCase, loadIconStyleUseCase, validateSceneUseCase, loadSupportAction);
  }
}
