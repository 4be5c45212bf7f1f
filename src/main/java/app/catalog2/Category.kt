/*
 * Category keyed by an integer id; the description getter turns a null raw description into an
 * empty string.
 */
package app.catalog2

class Category(
    val id: Int,
    val name: String,
    private val rawDescription: String?,
    val visible: Boolean
) {
    val description: String get() = rawDescription.orEmpty()
}
