// Stands in for the vendor pairing bundle's core kit: a link of the pairing chain; it runs the request,
// then hands it (or the stop) to the next link.
package com.tuya.smart.activator.core.kit.active.chains

abstract class AbsInterceptor {
    var next: AbsInterceptor? = null

    abstract fun execute(request: IRequest)

    abstract fun interrupt()

    fun goNext(request: IRequest) {
        next?.execute(request)
    }

    fun goNextStop() {
        next?.interrupt()
    }
}
