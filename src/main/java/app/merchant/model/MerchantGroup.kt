/*
 * Holds a named group of merchants with a sort order and a nullable maxResults, all private.
 */
package app.merchant.model

import com.calleria.core.merchant.entity.Merchant

class MerchantGroup(
    private val sortOrder: Int,
    private val maxResults: Int?,
    private val name: String,
    private val data: List<Merchant>
)
