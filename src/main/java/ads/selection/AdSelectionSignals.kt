/*
 * Wraps a signals string, and toString prefixes it with a fixed label.
 */
package ads.selection

data class AdSelectionSignals(
    val signals: String
) {
    override fun toString(): String {
        return "AdSelectionSignals: $signals"
    }
}
