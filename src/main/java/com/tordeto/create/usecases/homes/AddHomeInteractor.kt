/*
 * Declares creating a home from a name and an optional address.
 */
package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress

interface AddHomeInteractor {
    suspend fun execute(name: String, address: HomeAddress?) : Home
}
