package com.tordeto.create.tuya

/**
 * A failed home member operation of the SDK, with its error code and message.
 */
class TuyaHomeMemberError(val errorCode: String?, val errorMessage: String?) : Throwable(errorMessage)
