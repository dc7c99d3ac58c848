// Stands in for the sweeper bundle's bean: the device album's listing (read from JSON).
package com.tuya.smart.sweepe.p2p.bean

class LocalAlbumData {
    var count: Int = 0
    var items: List<Item>? = null

    class Item {
        var filename: String? = null
    }
}
