/*
 * Holds a category's filters, top merchants, full merchant list and a total count; only merchants
 * is public.
 */
package app.merchant.model

import com.calleria.core.merchant.entity.Merchant
import app.fee.CategoryFilter

class CategoryMerchants(
    private val categoryFilters: List<CategoryFilter>,
    private val merchantsTop: List<Merchant>,
    val merchants: List<Merchant>,
    private val totalCount: Int
)
