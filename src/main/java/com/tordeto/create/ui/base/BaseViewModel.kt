package com.tordeto.create.ui.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * Base view model class for the application.
 *
 * If you want to modify common functionality of all the view models in the application, 
 * modify this class (if you need this class with a missing function
 * you shouldn't change it, please... use a child class of this one or a companion object extension function 
 * of this class).
 */
open class BaseViewModel : ViewModel(), CoroutineScope, KoinComponent {
    /**
     * A plain Job, so one failing child cancels the job and every other coroutine in this scope.
     */
    protected val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * All coroutines launched in this scope stop when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
