// Stands in for the sweeper bundle's error codes.
package com.tuya.smart.sweepe.p2p.contact

enum class P2PErrorCode(val code: Int) {
    ErrorIsNoIPC(-10001),
    ErrorIsNoDevice(-10002),
    ErrorIsOffline(-10003),
    ErrorSessionStatus(-10004),
    ErrorIsNoFile(-10005)
}
