/*
 * Copies an indexed array of per-action results from the internal mobile SDK into a map keyed by
 * each element's id.
 */
package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.ActionStatusArray

data class ActionStatus(
    val success: Boolean,
    val errorCode: String,
    val result: String
) {
    companion object {
        internal fun fromMobileSdkArray(goArray: ActionStatusArray): Map<String, ActionStatus> {
            val res = mutableMapOf<String, ActionStatus>()
            for (i in 0 until goArray.size().toInt()) {
                val goEl = goArray[i.toLong()]
                // An element whose id repeats an earlier one overwrites that entry, and a null
                // errorCode or result throws a null-pointer exception.
                res[goEl.id] = ActionStatus(
                    goEl.success,
                    errorCode = goEl.errorCode!!,
                    result = goEl.result!!
                )
            }
            return res
        }
    }
}
