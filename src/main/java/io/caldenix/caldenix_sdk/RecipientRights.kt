package io.caldenix.caldenix_sdk

/**
 * Defines the rights a recipient has on an encryption session.
 */
data class RecipientRights(
    /** Whether the recipient can read the data. */
    val read: Boolean,
    /** Whether the recipient can revoke other recipients. */
    val revoke: Boolean,
    /** Whether the recipient can add other recipients. */
    val forward: Boolean,
) {
    companion object {
        /**
         * Returns null when the native side gives no rights.
         */
        internal fun fromMobileSdk(r: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights?): RecipientRights? {
            r ?: return null
            return RecipientRights(read = r.read, revoke = r.revoke, forward = r.forward)
        }
    }

    internal fun toMobileSdk(): io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights {
        val result = io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientRights()
        result.read = read
        result.revoke = revoke
        result.forward = forward
        return result
    }
}
