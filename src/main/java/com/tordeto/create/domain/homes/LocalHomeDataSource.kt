/*
 * Local store of homes and the selected home; the repository passes persist as true after remote
 * updates and false when only weather changes.
 */
package com.tordeto.create.domain.homes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface LocalHomeDataSource {
    fun addHome(home: Home)

    fun updateHome(
        home: Home,
        persist: Boolean
    )

    fun persistHomes(homes: List<Home>)

    fun remove(homeId: Long)

    fun getHomes(): StateFlow<List<Home>>

    suspend fun getHome(id: Long): Flow<Home?>

    fun getSelectedHome(): Flow<Home?>

    fun setSelectedHome(home: Home)
}
