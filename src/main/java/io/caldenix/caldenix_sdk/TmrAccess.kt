package io.caldenix.caldenix_sdk

import java.time.Instant

/** Defines a configured TMR access. */
data class TmrAccess (
        val tmrAccessId: String,
        /** The date the TMR Access was created.**/
        val created: Instant,
        val authFactorType: String,
        /** The rights linked to this TMR access.**/
        val rights: RecipientRights
    ) {
        companion object {
            /**
             * `created` is read as whole seconds since the Unix epoch, so 90 becomes an Instant 90
             * s after it; `!!` throws if rights convert to null.
             */
            internal fun fromMobileSdk(d: io.caldenix.caldenix_sdk_internals.mobile_sdk.TmrAccess) =
                    TmrAccess(tmrAccessId = d.tmrAccessId, created = Instant.ofEpochSecond(d.created), authFactorType = d.authFactorType, rights = RecipientRights.fromMobileSdk(d.rights)!!)

            /**
             * Reads accesses by index from the same list type as symmetric keys, using
             * tmrAccessesSize and getTmrAccess; zero gives an empty array.
             */
            internal fun fromMobileSdkArray(nativeList: io.caldenix.caldenix_sdk_internals.mobile_sdk.RecipientsList): Array<TmrAccess> {
                val size = nativeList.tmrAccessesSize().toInt()
                return (0 until size).map { TmrAccess.fromMobileSdk(nativeList.getTmrAccess(it.toLong())) }.toTypedArray()
            }
        }
    }
