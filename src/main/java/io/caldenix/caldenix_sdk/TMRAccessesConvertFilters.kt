package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrAccessesConvertFilters

/**
 * Defines filters used when converting TMR accesses.
 */
data class TMRAccessesConvertFilters(
    /**
     * The session ID with which to filter the TMR accesses to convert.
     * Default is empty.
     */
    val sessionId: String = "",
    /** The ID of the user who created the TMR accesses.*/
    val createdById: String = "",
    /** The ID of the TMR access.*/
    val tmrAccessId: String = "",
) {
    /**
     * Copies every field onto a new native filter object; empty strings are passed through
     * unchanged.
     */
    internal fun toMobileSdk(): TmrAccessesConvertFilters {
        val result = TmrAccessesConvertFilters()
        result.sessionId = sessionId
        result.createdById = createdById
        result.tmrAccessId = tmrAccessId
        return result
    }
}
