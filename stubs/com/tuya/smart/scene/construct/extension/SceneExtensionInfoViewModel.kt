// Stands in for the vendor scene bundle's extension-info view model (absent; only the Dagger
// component names it, the extension dialog uses the scene editor's view model), constructor as the
// component calls it.
package com.tuya.smart.scene.construct.extension

import androidx.lifecycle.ViewModel
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase

class SceneExtensionInfoViewModel(
    val loadEditSceneUseCase: LoadEditSceneUseCase,
    val updateSceneExtConditionUseCase: UpdateSceneExtConditionUseCase,
    val generateIconStyleUseCase: GenerateIconStyleUseCase,
    val loadIconStyleUseCase: LoadIconStyleUseCase
) : ViewModel()
