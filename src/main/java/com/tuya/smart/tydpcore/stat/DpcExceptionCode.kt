package com.tuya.smart.tydpcore.stat

/**
 * Des：异常code
 */
enum class DpcExceptionCode {
    /**
     * 资源不存在
     */
    NOT_FOUND,
    /**
     * 非法的内容提供者id
     */
    ILLEGAL_PROVIDER,
    /**
     * 非法的container config配置文件
     */
    ILLEGAL_CONFIG,
    /**
     * 其他异常
     */
    OTHER
}
