/*
 * Builds a ChangeSet from a changes description DTO and the cart's current sub-carts. mapCart
 * reads the changed flag and message, then mapBlocks indexes branches by business unit id and
 * items by product identity. Each detail DTO then goes through mapDifference, which checks the
 * header, difference type and diff, then passes them with both indexes to the diff mapper chosen
 * for that type. A detail that throws is logged and dropped, so one bad entry does not stop the
 * others from mapping.
 */
package valvabex.changes.mapper

import app.cart.diff.CartDiffMapper
import app.cart.diff.EtaDiffMapper
import app.cart.diff.PriceDiffMapper
import app.cart.diff.StockDiffMapper
import app.cart.diff.UnavailabilityDiffMapper
import app.cart4.ProductIdentity
import app.cart4.ValvabexItemInfo
import app.cart4.SubCart
import app.cart4.SubCartBranch
import app.common2.NumberUtils
import app.core.logging.Logger2
import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.changes2.ValvabexChangesDetailsDto
import app.productalert.ProductAlert
import changes.ChangeSet
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.changes.DiffType

class ValvabexChangesMapper {
    constructor(
        etaChangesBlockMapper: EtaDiffMapper,
        productPriceChangesBlockMapper: PriceDiffMapper,
        productStockChangesBlockMapper: StockDiffMapper,
        productAvailabilityChangesBlockMapper: UnavailabilityDiffMapper
    ) {
        this.etaChangesBlockMapper = etaChangesBlockMapper
        this.productPriceChangesBlockMapper = productPriceChangesBlockMapper
        this.productStockChangesBlockMapper = productStockChangesBlockMapper
        this.productAvailabilityChangesBlockMapper = productAvailabilityChangesBlockMapper
    }

    private val etaChangesBlockMapper: EtaDiffMapper
    private val productPriceChangesBlockMapper: PriceDiffMapper
    private val productStockChangesBlockMapper: StockDiffMapper
    private val productAvailabilityChangesBlockMapper: UnavailabilityDiffMapper

    /**
     * The when has no else branch, so a new DiffType constant needs a mapper here before this
     * compiles.
     */
    private fun getBlockMapper(type: DiffType): CartDiffMapper {
        return when (type) {
            DiffType.ETA -> etaChangesBlockMapper
            DiffType.PRODUCT_PRICE -> productPriceChangesBlockMapper
            DiffType.PRODUCT_STOCK -> productStockChangesBlockMapper
            DiffType.PRODUCT_AVAILABILITY -> productAvailabilityChangesBlockMapper
        }
    }

    private fun mapBlocks(subCarts: List<SubCart>, dtos: List<ValvabexChangesDetailsDto>): List<ProductAlert> {
        // If sub-carts share a businessUnitId, or items share a productIdentity, the one met last
        // overwrites the earlier entry in the map.
        val branchesMap: MutableMap<String, SubCartBranch> = HashMap<String, SubCartBranch>()
        val items: MutableMap<ProductIdentity, ValvabexItemInfo> = HashMap<ProductIdentity, ValvabexItemInfo>()
        for (subCart: SubCart in subCarts) {
            branchesMap[subCart.branch.businessUnitId] = subCart.branch
            for (item: ValvabexItemInfo in subCart.items) {
                items[item.productItem.productIdentity] = item
            }
        }

        // Alerts keep the order of the detail DTOs, and details that map to null leave no entry.
        val result: MutableList<ProductAlert> = ArrayList<ProductAlert>()
        for (dto: ValvabexChangesDetailsDto in dtos) {
            val alert: ProductAlert? = mapDifference(branchesMap, items, dto)
            if (alert != null) {
                result += alert
            }
        }

        return result
    }

    private fun mapDifference(
        branchesMap: Map<String, SubCartBranch>,
        items: Map<ProductIdentity, ValvabexItemInfo>,
        dto: ValvabexChangesDetailsDto
    ): ProductAlert? {
        try {
            // A missing or blank header throws MappingException, which the catch below logs, and
            // the detail is dropped.
            val header: String = (dto.header ?: null).nullIfBlank()
                ?: throw MappingException(dto.toString(), "header")
            // A missing difference_type throws; a code that fromApiValue does not recognise gives
            // null, so the detail is skipped without any log entry.
            val type: DiffType? = DiffType.fromApiValue((dto.diffType ?: null)?.toInt()
                ?: throw MappingException(dto.toString(), "difference_type"))
            if (type != null) {
                // The diff is checked only after the header and type have passed, and a missing
                // diff throws like the other fields.
                return getBlockMapper(type).map(
                    header, branchesMap, items,
                    dto.diff
                        ?: throw MappingException(dto.toString(), "difference")
                )
            }
        } catch (x: Exception) {
            // Any exception lands here, including one from the block mapper itself, and the method
            // then returns null for this detail.
            Logger2.log(x)
        }
        return null
    }

    fun mapCart(subCarts: List<SubCart>, dto: ValvabexChangesDescriptionDto): ChangeSet? {
        // isChanged is read through NumberUtils.booleanOrFalse, so a missing flag counts as false.
        val isChanged: Boolean = NumberUtils.booleanOrFalse(dto.isChanged)
        // A blank description becomes a null message.
        val message: String? = (dto.description ?: null).nullIfBlank()
        // Missing details count as an empty list, so only isChanged can then produce a result.
        val alerts: List<ProductAlert> = mapBlocks(subCarts, dto.details ?: emptyList())

        // For example, isChanged false with every detail rejected returns null, while isChanged
        // true with no alerts still returns a ChangeSet with an empty alert list.
        if (!isChanged && alerts.isEmpty()) {
            //no changes were provided
            return null

        }

        return ChangeSet(
            isChanged,
            message,
            alerts
        )
    }
}
