// Stand-in for the vendor scene SDK's result helper in its function form (see Result.data).
package com.tuya.smart.scene.model.result

fun <T> getData(result: Result<T>): T? = result.data

/** Whether the result is a success. */
val <T> Result<T>.succeeded: Boolean
    get() = this is Result.Success
