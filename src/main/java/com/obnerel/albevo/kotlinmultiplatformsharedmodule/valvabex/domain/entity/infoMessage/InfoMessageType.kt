package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.infoMessage

/**
 * Each apiValue is the integer the API sends for this message kind; entries must keep unique
 * values for the lookup below.
 */
enum class InfoMessageType(val apiValue: Int) {



    /**
     * An information message indicating that the request pertained to the store's own delivery service.
     */
    OWN_DELIVERY(0),

    /**
     * An information message indicating that the request pertained to the free delivery offer.
     */
    FREE_DELIVERY(1),

    /**
     * An information message indicating that the request pertained to the delivery fee policy.
     */
    DELIVERY_FEE(2),

    /**
     * An information message indicating that the request pertained to the scheduled delivery option.
     */
    SCHEDULED_DELIVERY(3),


    /**
     * An information message indicating that the delivery fee limit has been reached
     *
     */
    DDF_LIMIT_REACHED(4),
    ;

    companion object{
        /**
         * Returns null for a value with no entry, so a message kind added on the API side is never
         * matched here.
         */
        fun fromApiValue(value: Int): InfoMessageType? {
            return entries.firstOrNull { it.apiValue == value }
        }
    }
}
