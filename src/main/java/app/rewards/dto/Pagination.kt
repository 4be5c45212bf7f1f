/*
 * Decodes has_next_page into a nullable hasNext, so null stays distinct from false.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    @SerialName("has_next_page")
    val hasNext: Boolean?
)
