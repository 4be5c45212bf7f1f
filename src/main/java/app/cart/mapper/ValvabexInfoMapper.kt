/*
 * Builds CartData from a ValvabexData payload. toValvabexInfo maps every sub-cart before the
 * cart-level estimation, then passes the mapped sub-carts and the discount DTO to the changes
 * mapper. Each sub-cart maps its branch once and converts it to SubCartBranchInfo for each item.
 * It also maps its own estimation with nested price and voucher breakdowns. Item products go
 * through ProductInfoMapper, so its choice-group rule also applies inside a cart. No state is kept
 * between calls.
 */
package app.cart.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.AvailabilityType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.DeliveryOptionId
import app.common2.orFalse
import deliveryoptions.DeliveryOptionsMapper
import app.infomessage.mapping.InfoMessageMapper
import app.core.logging.Logger2
import valvabex.changes.mapper.ValvabexChangesMapper
import valvabex.dto.ValvabexData
import valvabex.dto.ValvabexEstimationDto
import valvabex.dto.ValvabexItemDto
import valvabex.dto.ValvabexPriceInfoDto
import valvabex.dto.SubCartBranchDto
import valvabex.dto.SubCartDto
import valvabex.dto.SubCartEstimationDto
import valvabex.dto.SubCartPriceInfoDto
import app.cart4.CartData
import app.cart4.CartEstimation
import app.cart4.DeliveryDetailsSource
import app.cart4.EstimationTimeData
import app.cart4.ItemAvailability
import app.cart4.ValvabexItemInfo
import app.cart4.PriceTotals
import app.cart4.SubCart
import app.cart4.SubCartBranch
import app.cart4.SubCartBranchInfo
import app.cart4.SubCartEstimation
import productview.ProductViewTypeMapper
import app.mapper.promo.PromoCodeMapper

/**
 * Maps valvabex DTOs to cart domain models. A missing required field throws MappingException with
 * the offending DTO and the field name; only optional price and voucher breakdowns are logged and
 * dropped instead.
 */
class ValvabexInfoMapper(
    private val valvabexProductInfoMapper: ProductInfoMapper,
    private val valvabexShortInfoMapper: CartMapper,
    private val valvabexChangesMapper: ValvabexChangesMapper,
    private val valvabexVoucherMapper: PromoCodeMapper,
    private val productViewTypeMapper: ProductViewTypeMapper,
    private val infoMessageMapper: InfoMessageMapper,
    private val deliveryOptionsMapper: DeliveryOptionsMapper,
) {

    /**
     * Items are mapped first because the changes mapper needs the finished sub-carts, so a faulty
     * item throws before a missing cart_estimation is reported.
     */
    fun toValvabexInfo(dto: ValvabexData): CartData {

        val branchInfos = dto.items.orEmpty().map { mapBranchCart(it) }
        // Arguments are positional. A null selectedOptionId becomes an empty string and estimation
        // is required. Delivery, discount, location and promo are mapped only when present and are
        // otherwise passed as null. Errors thrown by those optional mappers are not caught here.
        return CartData(
            dto.selectedOptionId ?: "",
            dto.delivery?.let { deliveryOptionsMapper.mapDeliveryOptions(it) },
            mapCartPrice(dto.estimation ?: throw MappingException(dto.toString(), "cart_estimation")),
            branchInfos,
            dto.discount?.let { valvabexChangesMapper.mapCart(branchInfos, it) },
            dto.location?.let { valvabexVoucherMapper.mapVoucherInfo(it) },
            dto.promo?.let { infoMessageMapper.map(it) },
        )
    }

    // Estimation time is only shown when both the raw value and a non-blank text are present.
    private fun mapEstimationTime(dto: SubCartEstimationDto): EstimationTimeData? {
        val estimationRaw = dto.estimationTimeRaw ?: return null
        val estimationTime = dto.estimationTime?.takeUnless { it.isBlank() } ?: return null
        return EstimationTimeData(
            estimationTimeRaw = estimationRaw,
            estimationTime = estimationTime,
        )
    }

    private fun mapCartPrice(dto: ValvabexEstimationDto): CartEstimation {
        return CartEstimation(
            totalPrice = (dto.totalPrice ?: throw MappingException(dto.toString(), "total_price")).toDouble(),
            cartPrice = (dto.cartPrice ?: throw MappingException(dto.toString(), "cart_price")).toDouble(),
            deliveryPrice = (dto.deliveryPrice ?: throw MappingException(dto.toString(), "delivery_price")).toDouble(),
            totalPriceBeforePromoApplied = (
                dto.totalPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "total_price_before_promo_applied")
                ).toDouble(),
            cartPriceBeforePromoApplied = (
                dto.cartPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "cart_price_before_promo_applied")
                ).toDouble(),
            deliveryPriceBeforePromoApplied = (
                dto.deliveryPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "delivery_price_before_promo_applied")
                ).toDouble(),
            fullCartPrice = (dto.fullCartPrice ?: throw MappingException(dto.toString(), "full_cart_price")).toDouble(),
            // Optional breakdown: a mapping failure is logged and the breakdown dropped.
            priceInfo = dto.priceInfo?.let {
                try {
                    mapPriceSummary(it)
                } catch (e: Exception) {
                    // The catch takes any Exception, including the MappingException thrown by
                    // mapPriceSummary. A breakdown without total_discount, for example, leaves
                    // priceInfo null while the rest of the cart still maps.
                    Logger2.logException(e)
                    null
                }
            },
        )
    }

    /**
     * branch is the already mapped branch of the enclosing sub-cart, passed positionally as the
     * last argument.
     */
    private fun mapItem(
        dto: ValvabexItemDto,
        branch: SubCartBranchInfo,
    ): ValvabexItemInfo {
        // Product data goes through ProductInfoMapper.mapProductInfo, so an item whose product
        // requires choice groups but lists none fails the whole cart. A missing productItem
        // reports "item_info", canBeReplaced defaults through orFalse, and price and
        // priceBeforeDiscount are required.
        return ValvabexItemInfo(
            productInfo = valvabexProductInfoMapper.mapProductInfo(
                dto.productInfo ?: throw MappingException(dto.toString(), "product_info"),
            ),
            productItem = valvabexShortInfoMapper.toCartItem(
                dto.productItem ?: throw MappingException(dto.toString(), "item_info"),
            ),
            availability = dto.mapAvailability(),
            canBeReplaced = dto.canBeReplaced.orFalse(),
            price = (dto.price ?: throw MappingException(dto.toString(), "price")).toDouble(),
            priceBeforeDiscount = (
                dto.priceBeforeDiscount ?: throw MappingException(dto.toString(), "price_before_discount")
                ).toDouble(),
            branch,
        )
    }

    /**
     * availabilityType is converted with toInt before lookup. A null value throws with
     * "availability_type", and so does one that fromApiValue resolves to null.
     */
    private fun ValvabexItemDto.mapAvailability(): ItemAvailability {
        val type = availabilityType?.let { AvailabilityType.fromApiValue(it.toInt()) }
            ?: throw MappingException(this.toString(), "availability_type")
        // The when has no else branch, so every AvailabilityType entry needs a case here. Blank or
        // null messages become null, so a partially available item with message "" maps to
        // PartiallyAvailable(null).
        return when (type) {
            AvailabilityType.AVAILABLE -> ItemAvailability.Available
            AvailabilityType.PARTIALLY_AVAILABLE -> ItemAvailability.PartiallyAvailable(
                partiallyAvailableMessage.takeUnless { it.isNullOrBlank() },
            )
            AvailabilityType.UNAVAILABLE -> ItemAvailability.Unavailable(
                unavailableReasonMessage.takeUnless { it.isNullOrBlank() },
            )
        }
    }

    /**
     * Any missing total throws; the only caller catches it and drops the breakdown.
     */
    private fun mapPriceSummary(dto: ValvabexPriceInfoDto): PriceTotals {
        return PriceTotals(
            (dto.totalPrice ?: throw MappingException(dto.toString(), "total_price")).toDouble(),
            (dto.totalDiscount ?: throw MappingException(dto.toString(), "total_discount")).toDouble(),
            (dto.fullCartPrice ?: throw MappingException(dto.toString(), "full_cart_price")).toDouble(),
        )
    }

    private fun mapBranchCart(
        dto: SubCartDto,
    ): SubCart {
        val branch = mapBranch(dto.branch ?: throw MappingException(dto.toString(), "branch"))
        // The branch is required and mapped first. Items must be present but may be an empty list.
        // Null infoMessages become empty, and messages the mapper returns null for are dropped.
        return SubCart(
            branch = branch,
            estimation = mapDeliveryEstimation(
                dto.estimation ?: throw MappingException(dto.toString(), "estimation"),
            ),
            infoMessages = dto.infoMessages.orEmpty().mapNotNull { infoMessageMapper.map(it) },
            items = (dto.items ?: throw MappingException(dto.toString(), "items")).map { item ->
                mapItem(item, branch.toSubCartBranchInfo())
            },
        )
    }

    /**
     * The result of productViewTypeMapper.parse is passed positionally, and a null result throws
     * "product_view". legacyId stays optional, imageUrl falls back to empty, and both delivery
     * flags default through orFalse.
     */
    private fun mapBranch(
        dto: SubCartBranchDto,
    ) = SubCartBranch(
        id = dto.id ?: throw MappingException(dto.toString(), "id"),
        legacyId = dto.legacyId,
        businessUnitId = dto.businessUnitId ?: throw MappingException(dto.toString(), "business_unit_id"),
        mainCategoryId = dto.mainCategoryId ?: throw MappingException(dto.toString(), "main_category_id"),
        name = dto.name ?: throw MappingException(dto.toString(), "name"),
        englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
        productViewTypeMapper.parse(dto.productView)
            ?: throw MappingException(dto.toString(), "product_view"),
        imageUrl = dto.imageUrl.orEmpty(),
        isScheduleDeliveryAvailable = dto.isScheduleDeliveryAvailable.orFalse(),
        isOwnDelivery = dto.isOwnDelivery.orFalse(),
    )

    /**
     * orderType, the scheduled time fields, hasAvailableItems and selectDeliveryTimeMessage are
     * copied without checks, and deliveryOptionId goes through DeliveryOptionId.from. The
     * estimation time is passed positionally and is null unless mapEstimationTime finds both
     * parts. The six prices are required.
     */
    private fun mapDeliveryEstimation(
        dto: SubCartEstimationDto,
    ): SubCartEstimation {
        return SubCartEstimation(
            orderType = dto.orderType,
            isAvailableForDeliveryNow = dto.isAvailableForDeliveryNow
                ?: throw MappingException(dto.toString(), "is_available_for_delivery_now"),
            deliveryOptionId = DeliveryOptionId.from(dto.deliveryOptionId),
            mapEstimationTime(dto),
            scheduledTimeSlot = dto.scheduledTimeSlot,
            scheduledTimeSource = dto.scheduledTimeSource,
            deliveryPrice = (dto.deliveryPrice ?: throw MappingException(dto.toString(), "delivery_price")).toDouble(),
            deliveryPriceBeforePromoApplied = (
                dto.deliveryPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "delivery_price_before_promo_applied")
                ).toDouble(),
            totalPrice = (dto.totalPrice ?: throw MappingException(dto.toString(), "total_price")).toDouble(),
            totalPriceBeforePromoApplied = (
                dto.totalPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "total_price_before_promo_applied")
                ).toDouble(),
            cartPrice = (dto.cartPrice ?: throw MappingException(dto.toString(), "cart_price")).toDouble(),
            cartPriceBeforePromoApplied = (
                dto.cartPriceBeforePromoApplied
                    ?: throw MappingException(dto.toString(), "cart_price_before_promo_applied")
                ).toDouble(),
            priceInfo = dto.priceInfo?.let {
                try {
                    mapDeliveryPrice(it)
                } catch (e: Exception) {
                    Logger2.logException(e)
                    null
                }
            },
            voucherInfo = dto.voucherInfo?.let {
                // Unlike the cart-level mapVoucherInfo call in toValvabexInfo, a failure here is
                // logged and yields a null voucherInfo, just as a failing price breakdown does
                // above.
                try {
                    valvabexVoucherMapper.mapVoucherInfo(it)
                } catch (e: Exception) {
                    Logger2.logException(e)
                    null
                }
            },
            hasAvailableItems = dto.hasAvailableItems,
            selectDeliveryTimeMessage = dto.selectDeliveryTimeMessage,
        )
    }

    /**
     * All seven amounts are required. A missing one throws into the catch in
     * mapDeliveryEstimation, which then leaves priceInfo null.
     */
    private fun mapDeliveryPrice(dto: SubCartPriceInfoDto): DeliveryDetailsSource {
        return DeliveryDetailsSource(
            totalPrice = (dto.totalPrice ?: throw MappingException(dto.toString(), "total_price")).toDouble(),
            cartPrice = (dto.cartPrice ?: throw MappingException(dto.toString(), "cart_price")).toDouble(),
            cartDiscount = (dto.cartDiscount ?: throw MappingException(dto.toString(), "cart_discount")).toDouble(),
            cartVoucherDiscount = (
                dto.cartVoucherDiscount ?: throw MappingException(dto.toString(), "cart_voucher_discount")
                ).toDouble(),
            deliveryPrice = (dto.deliveryPrice ?: throw MappingException(dto.toString(), "delivery_price")).toDouble(),
            deliveryDiscount = (
                dto.deliveryDiscount ?: throw MappingException(dto.toString(), "delivery_discount")
                ).toDouble(),
            deliveryVoucherDiscount = (
                dto.deliveryVoucherDiscount ?: throw MappingException(dto.toString(), "delivery_voucher_discount")
                ).toDouble(),
        )
    }
}
