/*
 * Wires the scene feature into Koin: one shared TuyaSceneServiceImpl, fresh interactor instances
 * on every lookup, and a SceneListViewModel built per home id.
 */
package com.tordeto.create

import com.tordeto.create.domain.scenes.TuyaSceneService
import com.tordeto.create.domain.scenes.TuyaSceneServiceImpl
import com.tordeto.create.ui.scenes.list.SceneListViewModel
import com.tordeto.create.usecases.scenes.ExecuteSceneInteractor
import com.tordeto.create.usecases.scenes.ExecuteSceneInteractorImpl
import com.tordeto.create.usecases.scenes.GetScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.GetScenesForHomeInteractorImpl
import com.tordeto.create.usecases.scenes.RefreshScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.RefreshScenesForHomeInteractorImpl
import com.tordeto.create.usecases.scenes.ToggleEnabledSceneInteractor
import com.tordeto.create.usecases.scenes.ToggleEnabledSceneInteractorImpl
import org.koin.dsl.module

val scenesModule = module {
    // The cast registers this single under the TuyaSceneService interface, so lookups by that
    // interface type find it.
    single { TuyaSceneServiceImpl() as TuyaSceneService }

    factory { GetScenesForHomeInteractorImpl(get()) as GetScenesForHomeInteractor }
    factory { RefreshScenesForHomeInteractorImpl(get()) as RefreshScenesForHomeInteractor }
    factory { ExecuteSceneInteractorImpl(get()) as ExecuteSceneInteractor }
    factory { ToggleEnabledSceneInteractorImpl(get()) as ToggleEnabledSceneInteractor }

    // homeId is declared as Number so callers may pass an Int or a Long, since toLong() normalises
    // either. It must be supplied with parametersOf at lookup, or destructuring the parameters
    // fails.
    factory { (homeId: Number) ->
        SceneListViewModel(
            homeId = homeId.toLong(),
            getScenesForHomeInteractor = get(),
            refreshScenesForHomeInteractor = get(),
            toggleEnabledSceneInteractor = get(),
            didDismissBackgroundLocationPopupInteractor = get(),
            dismissBackgroundLocationPopupInteractor = get(),
        )
    }
}
