/*
 * Callback receiving either a success value S or a failure value F.
 */
package com.tuya.smart.tydpcore.datasource

interface ResultListener<S, F> {
    fun onSuccess(bizResult: S)
    fun onFailure(bizResult: F)
}
