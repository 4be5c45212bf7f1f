/*
 * Wraps a nullable integer restriction_reason_type read from JSON; its values are not interpreted
 * here.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

class RestrictionReason(
    @SerializedName("restriction_reason_type")
    val restrictionReasonType: Int?
)
