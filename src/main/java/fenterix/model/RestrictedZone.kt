/*
 * Joins a zone outline and banner to its delivery mode, which is the only non-null field.
 */
package fenterix.model

import com.albevo.core.fenterix.domain.model.AllowedDeliveryMode

data class RestrictedZone (
    val name : String?,
    val polygon: Polygon?,
    val allowedDeliveryMode: AllowedDeliveryMode,
    val banner : ZoneBanner?
)
