/*
 * Shared singleton Throwable with no message or cause, usable as an error.
 */
package com.tordeto.create.usecases.config

object CannotScanWifiConnectionsError: Throwable()
