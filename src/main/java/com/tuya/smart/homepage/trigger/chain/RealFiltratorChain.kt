/*
 * Runs a list of Filtrators in sequence: each proceed hands the current filtrator a chain
 * positioned one index further.
 */
package com.tuya.smart.homepage.trigger.chain

/**
 * 拦截器实现类
 */
class RealFiltratorChain(
    private val filtrator: List<Filtrator>,
    // 标识当前拦截器的索引
    private val index: Int
) : Filtrator.Chain {

    // 标识当前拦截器被调用的次数
    private var calls = 0

    override fun proceed() {
        // Proceeding past the last filtrator throws AssertionError.
        if (index >= filtrator.size) throw AssertionError()

        calls++
        // 每次调用，index + 1
        val chain =
            RealFiltratorChain(filtrator, index + 1)
        // index拦截器被调用
        filtrator[index].filter(chain)
    }
}
