package com.tordeto.create.domain.scenes

import com.tuya.smart.home.sdk.bean.scene.SceneBean

/** One scene as shown to the user. The raw Tuya [bean] is kept so the editor panel can be handed
 *  the original object. */
data class TuyaScene(
  val id: String,
  val name: String,
  val isEnabled: Boolean,
  val isTapToRun: Boolean,
  val isFavorite: Boolean,
  val icon: String?,
  val color: Int?,
  val actionCount: Int,
  val bean: SceneBean,
) {
  // Hashed by id only; equality compares every field except the raw bean.
  override fun hashCode(): Int = id.hashCode()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TuyaScene) return false
    // Leaving out bean means two scenes that differ only in their raw SceneBean compare equal.
    // Every equal pair shares an id, so the id-only hashCode stays consistent with equals.
    return id == other.id &&
      name == other.name &&
      isEnabled == other.isEnabled &&
      isTapToRun == other.isTapToRun &&
      isFavorite == other.isFavorite &&
      icon == other.icon &&
      color == other.color &&
      actionCount == other.actionCount
  }
}
