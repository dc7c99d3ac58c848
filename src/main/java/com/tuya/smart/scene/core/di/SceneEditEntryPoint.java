// Stand-in for the vendor scene bundle's entry point into the scene being edited (the singleton
// accessors the committed Hilt component implements; no code in the repo calls them yet).
package com.tuya.smart.scene.core.di;

import com.tuya.smart.scene.core.domain.device.ValidateSceneWithoutGatewayUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.model.NormalScene;
import com.tuya.smart.scene.model.action.SceneAction;
import com.tuya.smart.scene.model.condition.SceneCondition;
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository;
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository;
import com.tuya.smart.scene.repository.api.DeviceRepository;
import com.tuya.smart.scene.repository.api.EditSceneRepository;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt installs this interface in the application-wide component, so code that Hilt does not
 * inject can fetch these bindings with EntryPoints.get on the application context. Each getter
 * returns that component's binding for its return type, and a missing binding fails the build.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SceneEditEntryPoint {
  /**
   * Dagger keys include type arguments, so the binding must be declared with exactly these three
   * parameters to be found.
   */
  EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> getEditScenePedestalRepository();

  /**
   * Likewise, this needs a binding parameterized with NormalScene.
   */
  ScenePedestalRepository<NormalScene> getScenePedestalRepository();

  EditSceneRepository getEditSceneRepository();

  /**
   * A scoped binding yields the same instance on every call; an unscoped one is built anew each
   * time.
   */
  UpdateEditActionUseCase getUpdateEditActionUseCase();

  UpdateEditConditionUseCase getUpdateEditConditionUseCase();

  UpdateEditSceneUseCase getUpdateEditSceneUseCase();

  DeviceRepository getDeviceRepository();

  LoadSceneDetailUseCase getLoadSceneDetailUseCase();

  ValidateSceneWithoutGatewayUseCase getValidateSceneWithoutGatewayUseCase();
}
