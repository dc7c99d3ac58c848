/*
 * Defines the state and inputs for a scene list: ViewState carries scenes in favorite, tap-to-run
 * and general lists, and Action covers refreshing, toggling a scene, delivering new lists and
 * dismissing a popup.
 */
package com.tordeto.create.ui.scenes.list

import com.tordeto.create.domain.scenes.TuyaScene

sealed class SceneList {
    data class ViewState (
        val scenes: Scenes?
    ) {
        data class Scenes (
            val favorites: List<TuyaScene>,
            val tapToRun: List<TuyaScene>,
            val scenes: List<TuyaScene>,
        )

        companion object {
            /**
             * Starts with scenes null, a case distinct from a Scenes holding three empty lists.
             */
            val initial: ViewState = ViewState(
                scenes = null
            )
        }
    }

    sealed class Action {
        object RefreshScenes : Action()
        data class ToggleEnabled(val sceneId: String, val isEnabled: Boolean) : Action()
        data class ScenesUpdated(
            val favorites: List<TuyaScene>,
            val tapToRun: List<TuyaScene>,
            val scenes: List<TuyaScene>,
        ) : Action()
        object DismissBackgroundLocationPopup : Action()
    }
}
