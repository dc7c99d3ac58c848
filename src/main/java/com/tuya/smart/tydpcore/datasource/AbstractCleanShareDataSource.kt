/*
 * Adds an overridable, no-op clean hook to a shared data source.
 */
package com.tuya.smart.tydpcore.datasource

abstract class AbstractCleanShareDataSource<S, F> : AbstractShareDataSource<S, F>() {
    open fun clean() {}
}
