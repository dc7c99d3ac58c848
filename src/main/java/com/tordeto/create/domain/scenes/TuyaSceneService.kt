package com.tordeto.create.domain.scenes

import android.app.Activity

import com.tuya.smart.home.sdk.bean.scene.SceneBean

import kotlinx.coroutines.flow.Flow

/**
 * Contract for Tuya scene operations: listing, executing and enabling scenes, and launching the
 * scene panels (add / edit).
 */
interface TuyaSceneService {
  /** Emits the scene list for a home. */
  fun getScenes(homeId: Long): Flow<List<TuyaScene>>

  /** Fetches the scene list for a home again. */
  suspend fun refreshScenes(homeId: Long): List<TuyaScene>

  /** Manually runs a scene. */
  suspend fun execute(sceneId: String)

  /** Enables or disables a scene. */
  suspend fun setEnabled(sceneId: String, isEnabled: Boolean)

  /** Opens the new-scene panel on top of the given activity. */
  fun openAddScenePanel(activity: Activity, homeId: Long)

  /** Opens the scene panel for an existing scene. */
  fun openEditScenePanel(activity: Activity, homeId: Long, sceneBean: SceneBean)

  fun reset()
}
