/*
 * Names profile web sections, each paired with its string key.
 */
package com.tordeto.create.utils

enum class UserProfileWebSection(val value: String) {
    ADDRESS("address"),
    ORDERS("orders"),
    RETURNS("returns"),
    VOUCHERS("vouchers"),
    MY_ACCOUNT("myAccount"),
    CHECKOUT("checkout")

}
