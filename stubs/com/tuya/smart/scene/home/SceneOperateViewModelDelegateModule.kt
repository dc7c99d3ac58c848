// Stand-in for the vendor scene bundle's Hilt module that gives each list view model its scene-operation delegate.
package com.tuya.smart.scene.home

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase
import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import kotlinx.coroutines.CoroutineScope

@InstallIn(ActivityRetainedComponent::class)
@Module
class SceneOperateViewModelDelegateModule {
    @Provides
    fun provideSceneOperateViewModelDelegate(
        loadSceneDetailUseCase: LoadSceneDetailUseCase,
        executeManualUseCase: ExecuteManualUseCase,
        loadSimpleSceneUseCase: LoadSimpleSceneUseCase,
        switchAutomationUseCase: SwitchAutomationUseCase,
        applicationScope: CoroutineScope
    ): SceneOperateViewModelDelegate = DefaultSceneOperateViewModelDelegate(
        loadSceneDetailUseCase, executeManualUseCase, loadSimpleSceneUseCase, switchAutomationUseCase, applicationScope
    )
}
