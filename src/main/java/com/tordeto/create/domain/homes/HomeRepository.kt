package com.tordeto.create.domain.homes

import kotlinx.coroutines.flow.Flow

/**
 * Repository that provides access to the user homes.
 */
interface HomeRepository {

    /**
     * Resets the repository.
     */
    fun reset()

    /**
     * Gets user home list
     *
     * @return Flow of homes
     */
    fun getHomes(): Flow<List<Home>>

    /**
     * Reloads the user homes.
     */
    suspend fun reloadHomes()

    /**
     * Adds a new home.
     */
    suspend fun addHome(name: String, address: HomeAddress?): Home

    /**
     * Removes a home.
     */
    suspend fun removeHome(homeId: Long)

    /**
     * Updates a home.
     */
    suspend fun updateHome(home: Home): Home

    /**
     * Updates a Home weather info
     */
    suspend fun updateWeather(home: Home): Home

    /**
     * Gets the current home.
     */
    suspend fun getCurrentHome(): Flow<Home?>

    /**
     * Saves the selected home
     *
     */
    fun setSelectedHome(home: Home)
}
