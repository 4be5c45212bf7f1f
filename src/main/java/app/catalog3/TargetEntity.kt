/*
 * Data class naming a target by type, ids, name, status and optional metadata; its companion is
 * empty.
 */
package app.catalog3

data class TargetEntity(
    val type: Int,
    val legacyLinkId: Int,
    val objectId: String,
    val name: String,
    val status: String,
    val additionalInfo: Map<String, String>? // Optional metadata
) {
    companion object
}
