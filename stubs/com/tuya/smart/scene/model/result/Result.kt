// Stand-in for the vendor scene SDK's result wrapper, with the members the compiled code uses.
package com.tuya.smart.scene.model.result

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
}
