/*
 * Log tag shared by the camera implementation classes in this package.
 */
package com.tuya.smart.camera.skt.impl

internal const val SktImplTag = "SktCamera"
