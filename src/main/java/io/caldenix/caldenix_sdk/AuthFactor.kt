package io.caldenix.caldenix_sdk

/**
 * Defines an authentication factor, such as an email address or a phone number.
 */
data class AuthFactor(
    /** The type of the factor, for example "EM" or "SMS". */
    val type: String,
    /** The value of the factor, for example the email address. */
    val value: String,
) {
    internal fun toMobileSdk(): io.caldenix.caldenix_sdk_internals.mobile_sdk.AuthFactor {
        val result = io.caldenix.caldenix_sdk_internals.mobile_sdk.AuthFactor()
        result.type = type
        result.value = value
        return result
    }
}
