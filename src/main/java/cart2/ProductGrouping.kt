package cart2

import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData

/**
 * Builds a key for [MenuData] out of the product id, the selected additional ids and the special request.
 */
internal fun MenuData.toMenuDataKey(): MenuDataKey =
    MenuDataKey(
        productId = id,
        additionalIds = addons
            ?.asSequence()
            ?.map(AdditionalData::additionalOptionId)
            ?.filterNotNull()
            ?.toSortedSet()
            .orEmpty(),
        specialRequest = specialRequest.orEmpty(),
    )
