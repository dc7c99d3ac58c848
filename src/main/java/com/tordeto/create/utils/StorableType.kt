/*
 * Lists the value kinds a stored preference can have.
 */
package com.tordeto.create.utils

enum class StorableType {
    String, Int, Float, Boolean, Long, StringSet
}
