/*
 * Subcategory with an integer id, a name, a private subtitle and an image URL.
 */
package app.catalog2

class Subcategory2(
    val id: Int,
    val name: String,
    private val subtitle: String?,
    val imageUrl: String
)
