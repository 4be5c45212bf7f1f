/*
 * Wraps one string; equality follows it and toString returns it unchanged.
 */
package ads.selection

data class AdIdentifier(
    val identifier: String
) {

    override fun toString(): String {
        return identifier
    }
}
