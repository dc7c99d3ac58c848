/*
 * A single shared Error with no message; handlers that catch only Exception do not catch it.
 */
package com.tordeto.create.domain.session

object LoginCredentialsNotFoundError : Error()
