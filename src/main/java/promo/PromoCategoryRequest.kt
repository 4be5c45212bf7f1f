package promo

/**
 * Query of the promo category products endpoint: each field is sent as one query parameter
 * (business_unit_id, branch_id, business_unit_main_category_id, promotion_category_id,
 * has_inventory); hasInventory is also handed to the product mapper.
 */
class PromoCategoryRequest(
    val businessUnitId: String,
    val branchId: String,
    val mainCategoryId: String,
    val promotionCategoryId: Int,
    val hasInventory: Int,
)
