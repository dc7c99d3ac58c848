// Stands in for the vendor scene bundle's create-scene guide view model (absent; only the Dagger
// component names it), constructor as the component calls it.
package com.tuya.smart.scene.construct.guide

import android.content.Context
import androidx.lifecycle.ViewModel
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase

class ConstructGuideViewModel(
    val loadRecommendListUseCase: LoadRecommendListUseCase,
    val loadConditionItemUseCase: LoadConditionItemUseCase,
    val loadConditionAllUseCase: LoadConditionAllUseCase,
    val loadSceneCreateLimitUseCase: LoadSceneCreateLimitUseCase,
    val loadEditSceneUseCase: LoadEditSceneUseCase,
    val updateEditConditionUseCase: UpdateEditConditionUseCase,
    val clearEditSceneUseCase: ClearEditSceneUseCase,
    val context: Context
) : ViewModel()
