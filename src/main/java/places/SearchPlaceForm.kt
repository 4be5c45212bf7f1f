/*
 * Mutable search input text, starting as an empty string.
 */
package places

data class SearchPlaceForm(var input: String = "")
