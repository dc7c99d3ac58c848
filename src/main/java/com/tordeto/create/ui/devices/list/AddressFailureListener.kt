/*
 * Resumes the coroutine waiting for a Location with null when the task fails, so the failure never
 * reaches the caller as an exception.
 */
package com.tordeto.create.ui.devices.list

import android.location.Location

import com.google.android.gms.tasks.OnFailureListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class AddressFailureListener(private val callback: Continuation<Location?>) : OnFailureListener {
  override fun onFailure(exception: Exception) {
    callback.resume(null)
  }
}
