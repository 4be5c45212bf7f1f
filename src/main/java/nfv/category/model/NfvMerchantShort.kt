package nfv.category.model

/**
 * One page of merchants for a category; totalCount may exceed merchants.size.
 */
data class NfvMerchantShort(
    val categoryId: Int,
    val totalCount: Int,
    val merchants: List<NFVMerchantItem>
)
