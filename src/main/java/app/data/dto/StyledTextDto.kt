/*
 * Pairs a nullable text string with a nullable style string for serialization.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class StyledTextDto (
    val text: String?,
    val style: String?
)
