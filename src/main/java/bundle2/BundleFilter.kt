/*
 * Holds the paging and filter parameters for asking for one brand's bundles.
 */
package bundle2

class BundleFilter(
    val categoryId: String?,
    val brandId: String,
    val offset: Int,
    val pageSize: Int = 15
) {
    companion object {
        /**
         * Builds the first page at offset 0, with a size of 5 instead of the default 15.
         */
        fun create(categoryId: String?, brandId: String) =
            BundleFilter(categoryId = categoryId, brandId, 0, 5)
    }
}
