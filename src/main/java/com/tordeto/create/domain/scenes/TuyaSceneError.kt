package com.tordeto.create.domain.scenes

/** Error reported by a failed scene operation, with the code given for it. */
data class TuyaSceneError(
  val code: String?,
  override val message: String?,
) : Exception()
