/*
 * Converts between ProductIdentity and its parcelable counterpart by copying productId,
 * choiceItemIds and specialRequest in both directions.
 */
package mapper

import app.cart4.ProductIdentity
import com.obnerel.albevo.valvabex.presentation.model.ParcelableProductIdentity

/**
 * Mappers for ProductIdentity to ParcelableProductIdentity conversion
 */
object ProductIdentityMapper {
    /**
     * A field added to either class must be mapped in both methods, or a round trip through them
     * drops it.
     */
    fun toParcelable(productIdentity: ProductIdentity): ParcelableProductIdentity {
        return ParcelableProductIdentity(
            productId = productIdentity.productId,
            choiceItemIds = productIdentity.choiceItemIds,
            specialRequest = productIdentity.specialRequest
        )
    }

    fun toProductIdentity(productIdentity: ParcelableProductIdentity): ProductIdentity {
        return ProductIdentity(
            productId = productIdentity.productId,
            choiceItemIds = productIdentity.choiceItemIds,
            specialRequest = productIdentity.specialRequest
        )
    }
}
