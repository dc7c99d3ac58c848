/*
 * Typeform entry: key, URL and a mutable visibility flag.
 */
package com.tordeto.create.domain.config

data class TypeformConfigMapping(val key: String, val url: String, var visible: Boolean)
