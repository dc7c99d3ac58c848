/*
 * Holds the email, password and country that SecureKeyStoreImpl stores as one JSON entry.
 */
package com.tordeto.create.data.storage

data class LoginCredentials(
    val email: String,
    val password: String,
    val country: String
)
