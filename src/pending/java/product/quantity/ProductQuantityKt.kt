/*
 * Decides whether one more unit may be added. The max check uses only maxQuantity, while the pack
 * check can cap at orderLimit instead.
 */
package product.quantity

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

fun ProductData.isWithinMaxQuantity(quantity: Int) =
    maxQuantity == null || (quantity + 1 <= maxQuantity!!)

/**
 * For example, with maxQuantity 10, orderLimit 4, type 1 and quantity 3, the check is 4 <= 4,
 * which is true. If maxQuantity is null, the range 1..0 is empty, so the result is true.
 */
fun ProductData.isWithinPackLimit(quantity: Int) =
    (maxQuantity ?: 0)
        .let { maxOrderLimit ->
            (orderLimit in 1..maxOrderLimit && orderLimitType == 1)
                .let { isWithinOrderLimit ->
                    if (isWithinOrderLimit) quantity + 1 <= orderLimit
                    else
                        (maxQuantity == null || (quantity + 1 <= maxOrderLimit))
                }
        }
