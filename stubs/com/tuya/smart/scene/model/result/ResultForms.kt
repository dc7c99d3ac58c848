// Stand-in for the vendor scene SDK's result helpers in their call forms: result.getData().
package com.tuya.smart.scene.model.result

fun <T> Result<T>.getData(): T? = data

fun <T> Result<T>.getSucceeded(): Boolean = succeeded
