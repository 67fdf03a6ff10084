package io.caldenix.caldenix_sdk

import io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRightsArray

/**
 * Defines a recipient for On Server Data (TMR) with his [AuthFactor] (identifier) and the rights he
 * should get for the memory.
 */
data class TmrRecipientWithRights(
    /** The authFactor the recipient owns and will use. **/
    val authFactor: AuthFactor,
    /** The over-encryption key that will be used to encrypt the tmrAccess. **/
    val overEncryptionKey: ByteArray,
    /** The additional rights linked to the authFactor after using a [TmrAccess]. Optional, defaults to null. **/
    val rights: RecipientRights? = null
) {

    internal companion object {
        /**
         * Adds recipients in input order; an empty input gives an empty native array.
         */
        internal fun toMobileSdkArray(tmrRecipientWithRightsArray: Array<TmrRecipientWithRights>): TmrRecipientWithRightsArray {
            val result = TmrRecipientWithRightsArray()
            tmrRecipientWithRightsArray.forEach {
                result.add(it.toMobileSdk())
            }
            return result
        }
    }

    /**
     * The auth factor goes through its own conversion, while the over-encryption key is assigned
     * as the same ByteArray.
     */
    internal fun toMobileSdk(): io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRights {
        val result = io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrRecipientWithRights()
        result.authFactor = authFactor.toMobileSdk()
        // A null rights value stays null on the native side instead of being converted.
        result.rights = rights?.toMobileSdk()
        result.overEncryptionKey = overEncryptionKey


        return result
    }
}
