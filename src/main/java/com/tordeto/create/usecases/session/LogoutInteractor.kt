/*
 * Contract for signing out, given the dispatcher on which follow-up work is launched.
 */
package com.tordeto.create.usecases.session

import kotlinx.coroutines.CoroutineDispatcher

interface LogoutInteractor {
    suspend fun execute(mainDispatcher: CoroutineDispatcher)
}
