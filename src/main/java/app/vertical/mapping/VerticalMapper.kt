package app.vertical.mapping

import com.calleria.store.MerchantVertical
import com.calleria.store.ProductVertical

/**
 * Maps a [MerchantVertical] to its [ProductVertical].
 *
 * The mapping is EXHAUSTIVE: every MerchantVertical case is handled explicitly, so a new
 * MerchantVertical fails the build here rather than silently defaulting. Do not add an `else` branch.
 */
object VerticalMapper {

    /**
     * The when has no else branch, so adding a MerchantVertical case stops compilation until a
     * matching ProductVertical is chosen here.
     */
    fun toProductVertical(merchantVertical: MerchantVertical): ProductVertical = when (merchantVertical) {
        MerchantVertical.GENERIC -> ProductVertical.GENERIC
        MerchantVertical.MARKETPLACE -> ProductVertical.MARKETPLACE
    }
}
