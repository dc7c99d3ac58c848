// Stands in for the sweeper bundle's bean: one file's data (hex) and its type (0 map, 1 clean path, 3 nav path).
package com.tuya.smart.sweepe.p2p.bean

class SweeperP2PBean {
    var data: String? = null
    var type: Int = 0
}
