/*
 * Catalog subcategory value; parentId defaults to 0 and imageUrl may be null.
 */
package app.merchant.catalog

data class Subcategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val imageUrl: String?,
    val parentId: Int = 0,
) {
    companion object
}
