package nfv.category.model

/**
 * Subcategory header data with category names, merchant count and child subcategories.
 */
data class NfvSubcategoryShort(
    val title: String,
    val categoryName: String,
    val categoryEnglishName: String,
    val merchantCount: Int,
    val subcategories: List<NFVSubcategory>
)
