/*
 * Implements IDataSourceManager by instantiating the given class reflectively through its
 * no-argument constructor and passing the instance to the shared DataSourceCache. A new instance
 * is created on every call, even when the cache already holds an entry for the key and returns
 * that entry instead.
 */
package com.tuya.smart.tydpcore.datasource

class DataSourceManager(private val mDatasource: DataSourceCache) : IDataSourceManager {

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun <S, F> createShareDataSource(key: String, clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F> {
        // Class.newInstance fails for abstract classes, interfaces, or classes without an
        // accessible no-argument constructor.
        val iDataSource = clazz.newInstance()
        return mDatasource.createShareDataSource(key, iDataSource)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun <S, F> createShareDataSource(clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F> {
        val iDataSource = clazz.newInstance()
        return mDatasource.createShareDataSource(iDataSource)
    }

    override fun <S, F> createShareDataSourceToWhiteList(clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F> {
        val iDataSource = clazz.newInstance()
        return mDatasource.createShareDataSourceToWhiteList(iDataSource)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun <S, F> createShareDataSourceToWhiteList(key: String, clazz: Class<out AbstractShareDataSource<S, F>>): AbstractCleanShareDataSource<S, F> {
        val iDataSource = clazz.newInstance()
        return mDatasource.createShareDataSourceToWhiteList(key, iDataSource)
    }
}
