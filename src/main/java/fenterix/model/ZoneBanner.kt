/*
 * Holds banner text with a required zone kind, while the title and description may be null.
 */
package fenterix.model

import com.albevo.core.fenterix.domain.model.ZoneKind

data class ZoneBanner (
    val title: String?,
    val description: String?,
    val zoneKind : ZoneKind
)
