// Stand-in for the vendor scene bundle's repository Hilt module (kept beside its generated factories
// until the repositories it names compile): the scene SDK stand-in's service, the scene database and
// the repositories over them, one instance each for the application.
package com.tuya.smart.scene.repository.di

import android.content.Context
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.pedestal.repo.api.EditScenePedestalRepository
import com.tuya.smart.scene.pedestal.repo.api.ScenePedestalRepository
import com.tuya.smart.scene.repository.api.ActionRepository
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.FamilySettingRepository
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.scene.repository.api.RecommendRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.repository.DefaultActionRepository
import com.tuya.smart.scene.repository.repository.DefaultConditionRepository
import com.tuya.smart.scene.repository.repository.DefaultDeviceRepository
import com.tuya.smart.scene.repository.repository.DefaultEditScenePedestalRepository
import com.tuya.smart.scene.repository.repository.DefaultEditSceneRepository
import com.tuya.smart.scene.repository.repository.DefaultExtRepository
import com.tuya.smart.scene.repository.repository.DefaultFamilySettingRepository
import com.tuya.smart.scene.repository.repository.DefaultLogRepository
import com.tuya.smart.scene.repository.repository.DefaultPreferenceStorage
import com.tuya.smart.scene.repository.repository.DefaultRecommendRepository
import com.tuya.smart.scene.repository.repository.DefaultScenePedestalRepository
import com.tuya.smart.scene.repository.repository.DefaultSceneRepository
import com.tuya.smart.standin.SceneSdk
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so each binding here lives as long as the application
 * component. RepositoryModule is a class, not an object, so its provide methods are instance
 * methods, and each factory keeps a module reference to call them. Dagger matches bindings by
 * return type, including type arguments, not by method name: a request for
 * ScenePedestalRepository<NormalScene> is served by provideScenePedestalRepository, while any
 * other type argument finds no binding.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Singleton
    @Provides
    fun provideSceneService(): ISceneService = SceneSdk()

    /**
     * There is one database object per component. The pedestal, scene, family, condition and log
     * repositories all receive this same instance.
     */
    @Singleton
    @Provides
    fun provideSceneDb(context: Context): SceneDataBase = SceneDataBase(context)

    /**
     * This must be built before provideSceneRepository can run, because that method takes its
     * result as an argument. It must not depend on SceneRepository, or Dagger reports a dependency
     * cycle.
     */
    @Singleton
    @Provides
    fun provideScenePedestalRepository(
        sceneService: ISceneService,
        sceneDataBase: SceneDataBase,
        context: Context
    ): ScenePedestalRepository<NormalScene> = DefaultScenePedestalRepository(sceneService, sceneDataBase, context)

    /**
     * Nothing is injected here, so DefaultEditScenePedestalRepository uses its empty constructor.
     * The three type arguments must match the parameter of provideEditSceneRepository exactly for
     * Dagger to connect the two.
     */
    @Singleton
    @Provides
    fun provideEditScenePedestalRepository(): EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene> =
        DefaultEditScenePedestalRepository()

    /**
     * This receives the shared service and database plus a pedestal repository built from those
     * same singletons, so both layers work with one service object and one database object.
     */
    @Singleton
    @Provides
    fun provideSceneRepository(
        sceneService: ISceneService,
        sceneDataBase: SceneDataBase,
        context: Context,
        scenePedestalRepository: ScenePedestalRepository<NormalScene>
    ): SceneRepository = DefaultSceneRepository(sceneService, sceneDataBase, context, scenePedestalRepository)

    @Singleton
    @Provides
    fun provideEditSceneRepository(
        editScenePedestalRepository: EditScenePedestalRepository<SceneCondition, SceneAction, NormalScene>
    ): EditSceneRepository = DefaultEditSceneRepository(editScenePedestalRepository)

    @Singleton
    @Provides
    fun provideExtRepository(sceneService: ISceneService): ExtRepository = DefaultExtRepository(sceneService)

    /**
     * The method name says family, but Dagger binds it by its FamilySettingRepository return type;
     * the name only affects the factory class name.
     */
    @Singleton
    @Provides
    fun provideFamilyRepository(sceneDataBase: SceneDataBase): FamilySettingRepository =
        DefaultFamilySettingRepository(sceneDataBase)

    @Singleton
    @Provides
    fun provideConditionRepository(sceneService: ISceneService, sceneDataBase: SceneDataBase): ConditionRepository =
        DefaultConditionRepository(sceneService, sceneDataBase)

    /**
     * Dagger ignores the providerPreferenceStorage name and binds PreferenceStorage by return
     * type. It needs no inputs, so requesting it never creates the service or the database.
     */
    @Singleton
    @Provides
    fun providerPreferenceStorage(): PreferenceStorage = DefaultPreferenceStorage()

    @Singleton
    @Provides
    fun provideDeviceRepository(sceneService: ISceneService): DeviceRepository = DefaultDeviceRepository(sceneService)

    @Singleton
    @Provides
    fun provideActionRepository(sceneService: ISceneService): ActionRepository = DefaultActionRepository(sceneService)

    @Singleton
    @Provides
    fun provideRecommendRepository(sceneService: ISceneService): RecommendRepository =
        DefaultRecommendRepository(sceneService)

    @Singleton
    @Provides
    fun provideLogRepository(sceneService: ISceneService, sceneDataBase: SceneDataBase): LogRepository =
        DefaultLogRepository(sceneService, sceneDataBase)
}
