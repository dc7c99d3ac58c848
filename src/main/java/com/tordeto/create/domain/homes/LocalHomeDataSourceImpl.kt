/*
 * Keeps the homes list and the selected home id in two state flows, seeded from the persistor when
 * constructed. Readers get live flows over them. Each mutator copies the current list, edits the
 * copy, publishes it and writes it through to the persistor. The mutators are synchronized so that
 * two concurrent read-modify-write passes on the list cannot drop each other's change.
 */
package com.tordeto.create.domain.homes

import com.tordeto.create.data.storage.UserPersistor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class LocalHomeDataSourceImpl(
    private val persistor: UserPersistor
) : LocalHomeDataSource {

    private val selectedHomeIdEmitter = MutableStateFlow(persistor.selectedHomeId)
    /**
     * A null persisted list becomes an empty list, so subscribers never see null.
     */
    private val homesEmitter = MutableStateFlow(persistor.homes ?: emptyList())

    override fun getHomes(): StateFlow<List<Home>> = homesEmitter

    override suspend fun getHome(id: Long): Flow<Home?> {
        // Emits null while no home with this id is in the list, and re-evaluates on every list
        // change.
        return homesEmitter.map { list -> list.firstOrNull { it.id == id } }
    }

    override fun getSelectedHome(): Flow<Home?> {
        // Re-reads the persisted id on each call, picking up a value written to the persistor by
        // other code.
        selectedHomeIdEmitter.value = persistor.selectedHomeId
        // Falls back to the first home when the selected id is not in the list
        return combine(getHomes(), selectedHomeIdEmitter) { homes, selectedId ->
            homes.firstOrNull { it.id == selectedId } ?: homes.firstOrNull()
        }
    }

    override fun setSelectedHome(home: Home) {
        persistor.selectedHomeId = home.id
        selectedHomeIdEmitter.value = home.id
    }

    @Synchronized
    override fun updateHome(home: Home, persist: Boolean) {
        // The change is made on a copy, so the list instance that subscribers already hold is
        // never mutated.
        val mutableList = homesEmitter.value.toMutableList()
        val homePosition = mutableList.indexOfFirst { it.id == home.id }
        // An unknown id is ignored: nothing is published or persisted.
        if (homePosition >= 0) {
            mutableList[homePosition] = home
            homesEmitter.value = mutableList
            // With persist false the change lives only in the flow until a later write stores the
            // list.
            if (persist) { persistor.homes = mutableList }
        }
    }

    @Synchronized
    override fun addHome(home: Home) {
        val mutableList = homesEmitter.value.toMutableList()
        val homePosition = mutableList.indexOfFirst { it.id == home.id }
        // A duplicate id is ignored, so addHome never replaces an existing home.
        if (homePosition < 0) {
            mutableList.add(home)
            homesEmitter.value = mutableList
            persistor.homes = mutableList
        }
    }

    @Synchronized
    override fun remove(homeId: Long) {
        val mutableList = homesEmitter.value.toMutableList()
        // A missing id leaves the content unchanged, but the list is still republished and
        // persisted.
        mutableList.removeIf { it.id == homeId }
        homesEmitter.value = mutableList
        persistor.homes = mutableList
    }

    @Synchronized
    override fun persistHomes(homes: List<Home>) {
        // The selected id is not checked here; if it is gone, getSelectedHome falls back to the
        // first home.
        homesEmitter.value = homes
        persistor.homes = homes
    }

}
