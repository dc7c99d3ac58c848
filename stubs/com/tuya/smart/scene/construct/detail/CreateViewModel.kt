// Stand-in for the scene bundle's choice of the scene editor's view model (absent from the repo):
// the no-gateway one for a device's no-gateway scene, else the normal one; both from the host's
// store and factory, so the editor's screens share one.
package com.tuya.smart.scene.construct.detail

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

fun createViewModel(
    schema: OperateSceneSchemeEnum,
    store: ViewModelStore,
    factory: ViewModelProvider.Factory
): NormalSceneDetailViewModel = ViewModelProvider(store, factory).get(
    if (schema == OperateSceneSchemeEnum.SCHEME_WITHOUT_GATEWAY) WithoutGatewaySceneDetailViewModel::class.java
    else NormalSceneDetailViewModel::class.java
)
