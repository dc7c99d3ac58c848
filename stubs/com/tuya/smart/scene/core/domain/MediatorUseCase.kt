// Stand-in for the vendor scene bundle's live-data use-case base: execute starts the work, whose
// Result the live data from observe() holds.
package com.tuya.smart.scene.core.domain

import androidx.lifecycle.MediatorLiveData
import com.tuya.smart.scene.model.result.Result

abstract class MediatorUseCase<in P, R> {
    protected val result = MediatorLiveData<Result<R>>()

    open fun observe(): MediatorLiveData<Result<R>> = result

    abstract fun execute(parameters: P)
}
