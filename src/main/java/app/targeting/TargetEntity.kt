/*
 * Immutable target description; additionalInfo may be null rather than empty.
 */
package app.targeting

data class TargetEntity(
    val type: Int,
    val legacyLinkId: Int,
    val objectId: String,
    val name: String,
    val status: String,
    val additionalInfo: Map<String, String>?
)
