package com.tordeto.create.utils

/**
 * Returns the enum constant of the specified enum type with the specified name. The name must match
 * an identifier used to declare an enum constant in this type, optionally ignoring case. If no
 * constant with the specified name is found the function returns the specified default object
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String, default: T, ignoreCase: Boolean = false): T =
    enumValues<T>().firstOrNull { it.name.equals(type, ignoreCase) } ?: default

/**
 * Returns the enum constant of the specified enum type with the specified name. The name must match
 * an identifier used to declare an enum constant in this type, optionally ignoring case. If no
 * constant with the specified name is found the function returns null
 */
inline fun <reified T : Enum<T>> safeValueOf(type: String, ignoreCase: Boolean = false): T? =
    enumValues<T>().firstOrNull { it.name.equals(type, ignoreCase) }

/**
 * Returns the first enum constant of the specified enum type satisfying the given [predicate].
 * If no enum constant satisfies the predicate the function returns the specified default object
 */
inline fun <reified T : Enum<T>> valueBy(predicate: (T) -> Boolean, default: T): T =
    enumValues<T>().firstOrNull { predicate(it) } ?: default

/**
 * Returns the first enum constant of the specified enum type satisfying the given [predicate].
 * If no enum constant satisfies the predicate the function returns null
 */
inline fun <reified T : Enum<T>> valueBy(predicate: (T) -> Boolean): T? =
    enumValues<T>().firstOrNull { predicate(it) }

/**
 * Returns true if any of the enum constants of the specified enum type satisfies the given
 * [predicate]. If no enum constant satisfies the predicate the function returns false
 */
inline fun <reified T : Enum<T>> enumContains(predicate: (T) -> Boolean): Boolean =
    enumValues<T>().any { predicate(it) }
