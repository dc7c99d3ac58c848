// Stands in for the vendor home bundle's logic-block engine: hands a block's data to the observers of its name.
package com.tuya.smart.homepage.block

interface DataDispatcher {
    fun dispatch(name: String, data: Any)
}
