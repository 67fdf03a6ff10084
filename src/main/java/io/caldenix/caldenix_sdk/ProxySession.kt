package io.caldenix.caldenix_sdk

import java.time.Instant

/**
 * Defines a proxy session: whoever can retrieve the proxy session can retrieve this one.
 */
data class ProxySession(
    /** The ID of the proxy session. */
    val proxySessionId: String,
    /** The ID of the session this proxy gives access to. */
    val sessionId: String,
    /** The date the proxy was added. */
    val created: Instant,
    /** The rights given through this proxy. */
    val rights: RecipientRights
) {
    companion object {
        /**
         * `created` is read as whole seconds since the Unix epoch; `!!` throws if rights convert
         * to null.
         */
        internal fun fromMobileSdk(d: io.caldenix.caldenix_sdk_internals.mobile_sdk.ProxySession) =
            ProxySession(
                proxySessionId = d.proxySessionId,
                sessionId = d.sessionId,
                created = Instant.ofEpochSecond(d.created),
                rights = RecipientRights.fromMobileSdk(d.rights)!!
            )

        /**
         * Reads proxy sessions by index from 0 to proxySessionsSize minus one.
         */
        internal fun fromMobileSdkArray(nativeList: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList): Array<ProxySession> {
            val size = nativeList.proxySessionsSize().toInt()
            return (0 until size).map {
                ProxySession.fromMobileSdk(nativeList.getProxySession(it.toLong()))
            }.toTypedArray()
        }
    }
}
