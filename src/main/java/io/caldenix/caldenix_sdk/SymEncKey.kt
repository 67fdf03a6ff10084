package io.caldenix.caldenix_sdk

/**
 * Defines a symmetric encryption key.
 */
data class SymEncKey (
    /** The identifier of this symmetric encryption key.*/
    val symEncKeyId: String,
    /** The rights on this symmetric encryption key.*/
    val rights: RecipientRights
) {
    companion object {
        /**
         * The `!!` throws NullPointerException when the native rights convert to null, so a key
         * without rights is never returned.
         */
        internal fun fromMobileSdk(d: io.caldenix.caldenix_sdk_internals.mobile_sdk.SymEncKey) =
            SymEncKey(symEncKeyId = d.symEncKeyId, rights = RecipientRights.fromMobileSdk(d.rights)!!)

        /**
         * Fetches keys by index from 0 to symEncKeysSize minus one; a count of zero yields an
         * empty array.
         */
        internal fun fromMobileSdkArray(nativeList: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList): Array<SymEncKey> {
            val size = nativeList.symEncKeysSize().toInt()
            return (0 until size).map {
                SymEncKey.fromMobileSdk(nativeList.getSymEncKey(it.toLong()))
            }.toTypedArray()
        }
    }
}
