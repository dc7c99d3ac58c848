/*
 * Contract for running one scene, given by its string id, as a suspending call.
 */
package com.tordeto.create.usecases.scenes

interface ExecuteSceneInteractor {
    suspend fun execute(sceneId: String)
}
