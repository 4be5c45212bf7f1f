/*
 * Holds a catalog category's id, names and navigation type; default is blank.
 */
package app.catalog

data class Category(
    val id: Int,
    val name: String,
    val englishName: String,
    val navigationType: Int,
) {
    companion object {
        val default = Category(0, "", "", 0)
    }
}
