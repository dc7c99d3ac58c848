/*
 * Coordinates a remote home service with a local cache. Writes go to the remote source first, and
 * the home it returns is then stored locally, while home lists and the current home are read only
 * from the local source. Selecting a home updates the local selection and CurrentTuyaHomeHolder,
 * then refreshes weather in a background coroutine whose errors are dropped.
 */
package com.tordeto.create.domain.homes

import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.homes.weather.WeatherDataSource
import com.tordeto.create.tuya.CurrentTuyaHomeHolder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class HomeRepositoryImpl(
    private val localHomeDataSource: LocalHomeDataSource,
    private val remoteHomeDataSource: RemoteHomeDataSource,
    private val weatherDataSource: WeatherDataSource,
    private val analyticsManager: AnalyticsManager
) : HomeRepository {

    /**
     * The new home is also selected, which logs a select event and starts a weather refresh before
     * the add event is logged.
     */
    override suspend fun addHome(name: String, address: HomeAddress?): Home {
        val home = remoteHomeDataSource.addHome(name, address)
        localHomeDataSource.addHome(home)
        setSelectedHome(home)

        analyticsManager.log(AnalyticsEvent.HomeAddEvent(home.id))

        return home
    }

    override suspend fun updateHome(home: Home): Home {
        // The edit is logged before the remote call, so it is recorded even if the update fails.
        analyticsManager.log(AnalyticsEvent.HomeEditEvent(home.id))

        var peristedHome = remoteHomeDataSource.updateHome(home)
        localHomeDataSource.updateHome(peristedHome, true)

        // The caller gets the persisted home without waiting for weather, and runCatching discards
        // any weather failure.
        GlobalScope.launch {
            runCatching { updateWeather(peristedHome) }
        }

        return peristedHome
    }

    override suspend fun removeHome(homeId: Long) {
        analyticsManager.log(AnalyticsEvent.HomeDeleteEvent(homeId))

        // Remote removal runs first; if it throws, the local copy is kept.
        remoteHomeDataSource.removeHome(homeId)
        localHomeDataSource.remove(homeId)
    }

    override fun getHomes(): StateFlow<List<Home>> {
        return localHomeDataSource.getHomes()
    }

    override suspend fun getCurrentHome(): Flow<Home?> {
        // The Tuya holder fields change only while this flow is collected, once per emitted home.
        return localHomeDataSource.getSelectedHome().onEach { home ->
            CurrentTuyaHomeHolder.currentHomeId = home?.id
            CurrentTuyaHomeHolder.currentHomeName = home?.name
        }
    }

    override suspend fun reloadHomes() {
        val homes = remoteHomeDataSource.getHomes()

        localHomeDataSource.persistHomes(homes)

        // Unlike setSelectedHome, this refresh runs inline, so a weather failure propagates out of
        // reloadHomes.
        localHomeDataSource.getSelectedHome().first()?.let { home ->
            updateWeather(home)
        }
    }

    override fun setSelectedHome(home: Home) {
        analyticsManager.log(AnalyticsEvent.HomeSelectEvent(home.id))

        localHomeDataSource.setSelectedHome(home)
        CurrentTuyaHomeHolder.shiftCurrentFamily(home.id, home.name)

        GlobalScope.launch {
            runCatching {
                updateWeather(home)
            }
        }
    }

    override suspend fun updateWeather(home: Home): Home {
        val homeAddress = home.address

        // A home with no address, or at exactly 0.0 latitude and 0.0 longitude, is returned
        // unchanged with no weather request.
        return if (homeAddress == null || (homeAddress.latitude == 0.0 && homeAddress.longitude == 0.0)) {
            home
        } else {
            /**
             * Update home weather
             */
            var updatedHome = home.copy(
                weatherInfo = weatherDataSource.getWeather(
                    homeAddress.latitude,
                    homeAddress.longitude
                )
            )

            localHomeDataSource.updateHome(updatedHome, false)

            updatedHome
        }
    }

    override fun reset() {
        remoteHomeDataSource.reset()
    }
}
