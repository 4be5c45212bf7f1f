/*
 * A named category entry tied to its parent by parentId.
 */
package app.fee

data class Subcategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val imageUrl: String,
    val parentId: Int,
)
