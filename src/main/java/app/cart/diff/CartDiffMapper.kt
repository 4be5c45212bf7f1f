package app.cart.diff

import app.cart4.ProductIdentity
import app.cart4.ValvabexItemInfo
import app.cart4.SubCartBranch
import app.productalert.ProductAlert
import kotlinx.serialization.json.JsonObject

/**
 * Maps the `diff` payload for a single product-alert notification type to the matching
 * [ProductAlert].
 *
 * - `subCartsBranches` / `subCartsProducts` are the current valvabex contents. Products
 *   referenced by the diff are looked up in `subCartsProducts` by their product identity.
 */

interface CartDiffMapper {
    /**
     * Implementations may ignore arguments they do not need; none of the shown mappers read
     * subCartsBranches. Diff items whose product is not in subCartsProducts yield no entry in the
     * alert.
     */
    fun map(
        header: String,
        subCartsBranches: Map<String, SubCartBranch>,
        subCartsProducts: Map<ProductIdentity, ValvabexItemInfo>,
        diffJson: JsonObject
    ): ProductAlert
}
