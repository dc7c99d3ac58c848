/*
 * Keeps one ShareDataSourceProxy per key, taken either from an explicit string or from the
 * source's class name. A later request for a key already present gets the first proxy back, and
 * the newly passed source is dropped. Proxies made through the white-list methods are also
 * recorded, so cleanData skips them while clean drops every entry. The creation methods are
 * synchronized, so their check-then-insert steps cannot interleave.
 */
package com.tuya.smart.tydpcore.datasource

import java.util.concurrent.ConcurrentHashMap

class DataSourceCache {
    private val iShareDataSourceMap = ConcurrentHashMap<String, ShareDataSourceProxy<*, *>>()
    /**
     * Holds the proxies rather than the wrapped sources, because cleanData compares entries from
     * the map against this list.
     */
    private val whiteList = ArrayList<AbstractShareDataSource<*, *>>()

    @Synchronized
    fun <S, F> createShareDataSource(key: String, iShareDataSource: AbstractShareDataSource<S, F>): AbstractCleanShareDataSource<S, F> {
        // An existing entry is returned even if a white-list method created it. The cast is
        // unchecked, so a mismatched S or F is not detected at this point.
        if (iShareDataSourceMap.containsKey(key)) {
            return iShareDataSourceMap[key] as AbstractCleanShareDataSource<S, F>
        }
        val proxy = ShareDataSourceProxy(iShareDataSource)
        iShareDataSourceMap[key] = proxy
        return proxy
    }

    @Synchronized
    fun <S, F> createShareDataSource(iShareDataSource: AbstractShareDataSource<S, F>): AbstractCleanShareDataSource<S, F> {
        // Anonymous and local classes have no canonical name, so they are keyed by their binary
        // name.
        val key = iShareDataSource.javaClass.canonicalName ?: iShareDataSource.javaClass.name
        if (iShareDataSourceMap.containsKey(key)) {
            return iShareDataSourceMap[key] as AbstractCleanShareDataSource<S, F>
        }
        val proxy = ShareDataSourceProxy(iShareDataSource)
        iShareDataSourceMap[key] = proxy
        return proxy
    }

    @Synchronized
    fun <S, F> createShareDataSourceToWhiteList(iShareDataSource: AbstractShareDataSource<S, F>): AbstractCleanShareDataSource<S, F> {
        val key = iShareDataSource.javaClass.canonicalName ?: iShareDataSource.javaClass.name
        // An entry already present under this key is returned without being added to the white
        // list.
        if (iShareDataSourceMap.containsKey(key)) {
            return iShareDataSourceMap[key] as AbstractCleanShareDataSource<S, F>
        }
        val proxy = ShareDataSourceProxy(iShareDataSource)
        iShareDataSourceMap[key] = proxy
        whiteList.add(proxy)
        return proxy
    }

    @Synchronized
    fun <S, F> createShareDataSourceToWhiteList(key: String, iShareDataSource: AbstractShareDataSource<S, F>): AbstractCleanShareDataSource<S, F> {
        if (iShareDataSourceMap.containsKey(key)) {
            return iShareDataSourceMap[key] as AbstractCleanShareDataSource<S, F>
        }
        val proxy = ShareDataSourceProxy(iShareDataSource)
        iShareDataSourceMap[key] = proxy
        whiteList.add(proxy)
        return proxy
    }

    /**
     * Calls clean on each proxy not in the white list but keeps every entry, so later lookups
     * return the same proxies.
     */
    fun cleanData() {
        iShareDataSourceMap.forEach { (_, u) ->
            if (whiteList.contains(u)) {
                return@forEach
            }
            u.clean()
        }
    }

    fun clean() {
        // Empties only the map; later requests create fresh proxies for every key.
        iShareDataSourceMap.clear()
    }
}
