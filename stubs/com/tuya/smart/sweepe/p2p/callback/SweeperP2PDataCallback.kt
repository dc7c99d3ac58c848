// Stands in for the sweeper bundle's callback: a downloaded file's data, or a download's error code.
package com.tuya.smart.sweepe.p2p.callback

import com.tuya.smart.sweepe.p2p.bean.SweeperP2PBean

interface SweeperP2PDataCallback {
    fun receiveData(type: Int, bean: SweeperP2PBean?)

    fun onFailure(code: Int)
}
