/*
 * Defines menu list entries: a merchant with an index and its products, or one BrimeDex value.
 */
package menu.items

import com.calleria.core.merchant.entity.Merchant
import app.fee.BrimeDex

interface MenuItem2 {

    data class MerchantProductsItem(
        val merchantInfo: Merchant,
        val index: Int,
        val items: List<ProductEntry>
    ) : MenuItem2

    data class BrimeDexItem(val data: BrimeDex) : MenuItem2
}
