// Stand-in for the vendor scene SDK's result wrapper, with the members the compiled code uses.
package com.tuya.smart.scene.model.result

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()
}

/** The value of a success, else null. */
val <T> Result<T>.data: T?
    get() = (this as? Result.Success)?.data

/** Whether this is a success with a value. */
val Result<*>.succeeded: Boolean
    get() = this is Result.Success && data != null
