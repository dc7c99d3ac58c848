/*
 * Resumes the waiting coroutine with the Location that the successful task delivers; resuming the
 * same Continuation a second time throws IllegalStateException.
 */
package com.tordeto.create.ui.devices.list

import android.location.Location

import com.google.android.gms.tasks.OnSuccessListener

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class AddressSuccessListener(private val callback: Continuation<Location?>) : OnSuccessListener<Location> {
  override fun onSuccess(location: Location) {
    callback.resume(location)
  }
}
