package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrAccessesRetrievalFilters

/**
 * Defines filters used when listing TMR accesses.
 */
data class TMRAccessesRetrievalFilters(
    /** The ID of the user who created the TMR accesses to retrieve.*/
    val createdById: String = "",
    /** The ID of the TMR access.*/
    val tmrAccessId: String = "",
) {
    /**
     * Copies both fields onto a new native filter object; empty defaults are passed through
     * unchanged.
     */
    internal fun toMobileSdk(): TmrAccessesRetrievalFilters {
        val result = TmrAccessesRetrievalFilters()
        result.createdById = createdById
        result.tmrAccessId = tmrAccessId
        return result
    }
}
