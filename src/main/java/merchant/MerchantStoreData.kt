/*
 * Groups merchant cards under one subcategory, with an optional merchant count that may be null.
 */
package merchant

import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.ui.merchantCard.MerchantStoreState

data class MerchantStoreData(
    val subcategory: Subcategory,
    val merchantCount: Int? = null,
    val merchants: List<MerchantStoreState>
) {
    // Builds the subcategory from a bare title
    constructor(title: String, merchants: List<MerchantStoreState>) : this(
        subcategory = Subcategory.createHeader(title),
        merchantCount = null,
        merchants = merchants
    )

    /**
     * These three getters read from subcategory on each access, and the title comes from its
     * description, so it can be null.
     */
    val subcategoryTitle: String? get() = subcategory.description
    val subcategoryId: Int get() = subcategory.id
    val subcategoryName: String get() = subcategory.name
}
