/*
 * Holds one subcategory's id, names, description, image URL and an ncrEnabled flag.
 */
package nfv.category.model

data class NfvSubcategory(
    val id: Int,
    val name: String,
    val englishName: String,
    val description: String,
    val imageUrl: String,
    val ncrEnabled: Boolean,
)
