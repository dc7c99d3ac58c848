// Stands in for the vendor home bundle's service lookup: the service registered or configured under the class's name.
package com.tuya.smart.homepage

import com.tuya.smart.api.MicroContext
import kotlin.reflect.KClass

inline fun <reified T> getService(): T? = MicroContext.findServiceByInterface(T::class.java.name)

fun <T : Any> getService(clazz: KClass<T>): T? = MicroContext.findServiceByInterface(clazz.java.name)
