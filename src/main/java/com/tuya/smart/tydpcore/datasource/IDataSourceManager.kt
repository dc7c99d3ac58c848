/*
 * Declares how callers obtain a cached shared data source from its class, with or without an
 * explicit key, plus white-list variants of both. Reflection failures surface as the declared
 * exceptions.
 */
package com.tuya.smart.tydpcore.datasource

interface IDataSourceManager {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <S, F> createShareDataSource(key: String, clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F>
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <S, F> createShareDataSource(clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F>
    /**
     * Unlike the other three, this method declares no checked exceptions for Java callers.
     */
    fun <S, F> createShareDataSourceToWhiteList(clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F>
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <S, F> createShareDataSourceToWhiteList(key: String, clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F>
}
