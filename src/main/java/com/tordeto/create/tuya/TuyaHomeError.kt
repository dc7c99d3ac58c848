package com.tordeto.create.tuya

/**
 * A failed home operation of the SDK, with its error code and message.
 */
class TuyaHomeError(val errorCode: String?, val errorMessage: String?) : Throwable(errorMessage)
