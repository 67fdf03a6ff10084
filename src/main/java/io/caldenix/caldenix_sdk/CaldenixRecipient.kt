package io.caldenix.caldenix_sdk

/**
 * Defines a Caldenix user or group that is a recipient of an encryption session.
 */
data class CaldenixRecipient(
    /** The Caldenix ID of the user or group. */
    val caldenixId: String,
    /** The ID of the user who added this recipient. */
    val addedById: String,
    val readFirst: Long,
    val readLast: Long,
    val readTime: Long,
    /** The rights of this recipient. */
    val rights: RecipientRights
) {
    companion object {
        /**
         * The `!!` throws NullPointerException when the native rights convert to null.
         */
        internal fun fromMobileSdk(d: io.caldenix.caldenix_sdk_internals.mobile_sdk.CaldenixRecipient) =
            CaldenixRecipient(
                caldenixId = d.caldenixId,
                addedById = d.addedById,
                readFirst = d.readFirst,
                readLast = d.readLast,
                readTime = d.readTime,
                rights = RecipientRights.fromMobileSdk(d.rights)!!
            )

        /**
         * Reads recipients by index from 0 to caldenixRecipientsSize minus one.
         */
        internal fun fromMobileSdkArray(nativeList: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList): Array<CaldenixRecipient> {
            val size = nativeList.caldenixRecipientsSize().toInt()
            return (0 until size).map {
                CaldenixRecipient.fromMobileSdk(nativeList.getCaldenixRecipient(it.toLong()))
            }.toTypedArray()
        }
    }
}
