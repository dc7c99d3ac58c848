// Stands in for the sweeper bundle's callback: a connection or request done, or its error code.
package com.tuya.smart.sweepe.p2p.callback

interface SweeperP2PCallback {
    fun onSuccess()

    fun onFailure(code: Int)
}
