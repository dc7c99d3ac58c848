// Stands in for the sweeper bundle's download kinds (type 0: the map files).
package com.tuya.smart.sweepe.p2p.manager

enum class DownloadType(val type: Int) {
    P2PDownloadTypeOnce(0)
}
