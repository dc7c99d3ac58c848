/*
 * Base data source whose synchronous read and listener-based fetch default to nothing.
 */
package com.tuya.smart.tydpcore.datasource

abstract class AbstractShareDataSource<S, F> {
    open fun getDataSource(): S? = null
    open fun fetchDataSource(resultListener: ResultListener<S, F>) {
    }
}
