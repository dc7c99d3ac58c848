/*
 * Exposes the same Boolean check as a Flow and as a one-shot read.
 */
package com.tordeto.create.usecases.config

import kotlinx.coroutines.flow.Flow

interface NeedsTermsApprovalInteractor {
    fun execute(): Flow<Boolean>
    fun checkOnce(): Boolean
}
