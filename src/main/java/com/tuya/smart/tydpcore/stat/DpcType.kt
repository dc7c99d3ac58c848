/*
 * Kinds of DPC element; statistics report the ordinal, PROVIDER 0, CONTAINER 1.
 */
package com.tuya.smart.tydpcore.stat

enum class DpcType {
    /**
     * 内容提供者
     */
    PROVIDER,

    /**
     * 容器
     */
    CONTAINER,

}
