/*
 * Records the chosen ReplacementOptions value, its quantity and an optional label; compared by
 * identity.
 */
package app.order.replacement

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.domain.entity.ReplacementOptions

class ReplacementSelection(
    val selectedOption: ReplacementOptions,
    val quantity: Int,
    val label: String?
)
