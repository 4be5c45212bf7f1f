/*
 * Derives optional display text for one cart item from its product and identity data.
 */
package app.cart6

import app.cart4.ValvabexItemInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty

/**
 * Names follow choice-group order, not pick order, and no match gives null; e.g. picks {b, a}
 * yield "A, B".
 */
fun ValvabexItemInfo.joinSelectedNames(): String? {
    val picks = productItem.productIdentity.choiceItemIds
    val names = productInfo.choiceGroups
        .flatMap { group -> group.choiceGroupItems }
        .filter { choice -> picks.contains(choice.id) }
        .map { chosen -> chosen.name }
    return if (names.isEmpty()) null else names.joinToString(", ")
}

/**
 * Yields the identity's special request, passed through nullIfEmpty.
 */
fun ValvabexItemInfo.formatPrice(): String? =
    productItem.productIdentity.specialRequest.nullIfEmpty()
