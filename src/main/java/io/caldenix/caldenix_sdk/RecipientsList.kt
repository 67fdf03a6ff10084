package io.caldenix.caldenix_sdk

/**
 * @property caldenixRecipients The list of Caldenix users and groups allowed to access the data.
 * @property tmrAccesses The list of access to data  available to non-Caldenix user.
 * @property proxySessions The list of proxy session access to the data.
 * @property symEncKeys The list of hybrid encryption keys to access the data.
 */
public data class RecipientsList(
    val caldenixRecipients: Array<CaldenixRecipient>,
    val tmrAccesses: Array<TmrAccess>,
    val proxySessions: Array<ProxySession>,
    val symEncKeys: Array<SymEncKey>,
) {
    internal companion object {
        /**
         * Each converter receives the whole native list and extracts its own recipient kind, so
         * all four arrays come from the same single source.
         */
        fun fromMobileSdk(nativeList: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList): RecipientsList {
            return RecipientsList(
                CaldenixRecipient.fromMobileSdkArray(nativeList),
                TmrAccess.fromMobileSdkArray(nativeList),
                ProxySession.fromMobileSdkArray(nativeList),
                SymEncKey.fromMobileSdkArray(nativeList),
            )
        }
    }
}
