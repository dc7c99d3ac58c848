/*
 * An API error thrown as an exception, with a numeric code and optional details for each field.
 */
package com.tordeto.create.data.api.common.responses

/**
 * rawData may be null when the error carries no field details.
 */
data class APIResponseError(
    val errorCode: Int,    
    override val message: String,
    val rawData: List<ErrorExtra>?
) : Exception(message) {

    // Error code 2000 marks a required app update.
    val isMandatoryAppUpdateError: Boolean
        get() = errorCode == 2000

    /**
     * Pairs a field name with its error code.
     */
    data class ErrorExtra(

        val field: String,
         val code: String
    )
}
