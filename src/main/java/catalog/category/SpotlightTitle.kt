/*
 * Represents a spotlight title as either a logo URL or plain text.
 */
package catalog.category

sealed interface SpotlightTitle {
    data class SpotlightLogoTitle(val titleLogoUrl: String) : SpotlightTitle
    data class SpotlightTextTitle(val title: String) : SpotlightTitle
}
