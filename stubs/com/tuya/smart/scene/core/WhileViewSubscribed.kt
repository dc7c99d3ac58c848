// Stands in for the vendor scene bundle's flow sharing policy: shared while a view collects, kept 5 s
// after the last one stops (a configuration change).
package com.tuya.smart.scene.core

import kotlinx.coroutines.flow.SharingStarted

val whileViewSubscribed = SharingStarted.WhileSubscribed(5000)
