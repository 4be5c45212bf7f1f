/*
 * State for a horizontal list of product counts, a total count and a loading flag.
 */
package bundle3

data class BundlesHorizontalState(
    val items: List<BundleProductCount>,
    val totalItemsCount: Int,
    val isLoading: Boolean
) {
    companion object {
        /**
         * Builds a new idle instance with isLoading false, unlike getEmpty.
         */
        fun createEmpty(): BundlesHorizontalState {
            return BundlesHorizontalState(
                items = emptyList(),
                totalItemsCount = 0,
                isLoading = false
            )
        }

        /**
         * Returns the one shared EMPTY instance, whose isLoading is true.
         */
        fun getEmpty(): BundlesHorizontalState = EMPTY

        internal val EMPTY = BundlesHorizontalState(
            items = emptyList(),
            totalItemsCount = 0,
            isLoading = true
        )
    }
}
