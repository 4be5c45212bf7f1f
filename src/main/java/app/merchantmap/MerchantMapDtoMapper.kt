/*
 * Converts map API response DTOs into domain models: flat branch markers, markers together with
 * food courts and nearest points, and one merchant's detail with its products. toBranches and
 * toMerchantMap both index the top-level icons by key and pass that map to the shared
 * Branch.toMerchantPlace extension, so each branch takes at most one icon, chosen by its iconType.
 * While flattening branches, toMerchantMap also counts them per food court, and that count must be
 * finished before food courts are built because it becomes their radius. A missing required field
 * throws MappingException instead of skipping the entry, so one bad entry fails the whole mapping.
 */
package app.merchantmap

import app.mapper.merchant.MerchantMapper
import app.gardevex.MapMerchantDataDto
import app.gardevex.GardeVexDto
import app.gardevex.MerchantIconDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import foodcourt.model.FoodCourt
import foodcourt.model.FoodCourtMerchantData
import foodcourt.model.MerchantPlace
import foodcourt.model.MerchantPlacesWithFoodCourts
import mapper3.ProductMapper

/**
 * Maps [GardeVexDto] into [MerchantPlace] domain objects.
 *
 * Each merchant in the response may have multiple branches; this mapper flattens them all,
 * enriching each branch with the corresponding [MerchantIconDto] if the [GardeVexDto.Branch.iconType]
 * key matches a key in the top-level `icons` list.
 */
class MerchantMapDtoMapper(
    private val merchantMapper: MerchantMapper,
    private val productDataMapper: ProductMapper,
) {

    // region Branches / Markers
    fun toBranches(dto: GardeVexDto): List<MerchantPlace> {
        // associateBy keeps the last icon for a repeated key, and a null icons list gives an empty
        // map, so every branch then gets null image and thumbnail URLs and false flags.
        val iconsMap = (dto.icons ?: emptyList()).associateBy { it.key }

        // Branches from all merchants are concatenated in response order, and a merchant with null
        // branches adds nothing.
        return dto.merchants.orEmpty()
            .flatMap { merchant ->
                merchant.branches.orEmpty().map { branch ->
                    branch.toMerchantPlace(iconsMap)
                }
            }
    }

    private fun GardeVexDto.Branch.toMerchantPlace(
        iconsMap: Map<String?, MerchantIconDto>,
    ): MerchantPlace {
        // A branch whose iconType matches no key gets no icon data. promoted is true only for a
        // non-null iconType without the substring deals-map, since a null iconType makes the check
        // null == false, which is false.
        val icon = iconsMap[iconType]
        return MerchantPlace(
            location = Coordinates(
                lat ?: throw MappingException("$this", "lat"),
                lng ?: throw MappingException("$this", "lng"),
            ),
            id = id ?: throw MappingException("$this", "id"),
            merchantName = branchName.orEmpty(),
            imageUrl = icon?.selected,
            thumbnailUrl = icon?.defaultValue,
            open = icon?.showDefaultText ?: false,
            delivery = icon?.hasBadge ?: false,
            categoryType = categoryType?.let { CategoryType.fromValue(it) }
                ?: throw MappingException("$this", "category_type"),
            promoted = iconType?.contains("deals-map") == false,
            subtitle = foodCourtId,
            badgeText = branchId,
            iconIndicator = iconIndicator.toIconIndicator(),
        )
    }
    // endregion

    fun toMerchantMap(dto: GardeVexDto): MerchantPlacesWithFoodCourts {
        val iconsMap = (dto.icons ?: emptyList()).associateBy { it.key }
        val branches = mutableListOf<MerchantPlace>()
        val merchantsInFoodCort = hashMapOf<String, Int>()

        dto.merchants.orEmpty().forEach { merchantDto ->
            merchantDto.branches.orEmpty().forEach { branchDto ->
                branches.add(branchDto.toMerchantPlace(iconsMap))
                // Branches without a food court id are not counted; for example, three branches
                // with foodCourtId "A" leave merchantsInFoodCort["A"] at 3.
                branchDto.foodCourtId?.let {
                    val numberMerchantInFoodCort =
                        merchantsInFoodCort.getOrElse(it) { 0 } + 1
                    merchantsInFoodCort[it] = numberMerchantInFoodCort
                }
            }
        }
        val foodCourts = dto.foodCourts.orEmpty().map { foodCourtDto ->
            val iconDto = iconsMap[foodCourtDto.iconType]
            // The radius comes from the branch count built above, so a food court with no branches
            // gets 0, and the description prefers the icon's defaultValue over selected.
            FoodCourt(
                location = Coordinates(
                    foodCourtDto.lat ?: throw MappingException("$foodCourtDto", "lat"),
                    foodCourtDto.lng ?: throw MappingException("$foodCourtDto", "lng")
                ),
                id = foodCourtDto.id ?: throw MappingException("$foodCourtDto", "id"),
                name = foodCourtDto.name.orEmpty(),
                description = iconDto?.defaultValue ?: iconDto?.selected,
                radius = merchantsInFoodCort.getOrElse(
                    key = foodCourtDto.id ?: throw MappingException("$foodCourtDto", "id"),
                    defaultValue = { 0 },
                ),
                // Polygon points come as [longitude, latitude] pairs.
                polygon = foodCourtDto.polygon.orEmpty().map { points ->
                    points.map {
                        // The first element is read as longitude and the last as latitude, so
                        // [55.2, 25.1] gives longitude 55.2 and latitude 25.1; an empty pair
                        // throws, and a one-element pair uses its only value for both.
                        Coordinates(
                            longitude = it.firstOrNull()
                                ?: throw MappingException("$this", "longitude"),
                            latitude = it.lastOrNull()
                                ?: throw MappingException("$this", "latitude")
                        )
                    }
                }
            )
        }

        // Unlike polygon points, these points carry named lat and lng fields, and either one
        // missing throws.
        val topNearestPoints = dto.topNearestPoints.orEmpty().map {
            Coordinates(
                longitude = it.lng
                    ?: throw MappingException("$this", "longitude"),
                latitude = it.lat
                    ?: throw MappingException("$this", "latitude")
            )
        }

        return MerchantPlacesWithFoodCourts(
            places = branches,
            foodCourts = foodCourts,
            topNearestPoints = topNearestPoints
        )
    }

    /**
     * Merchant info and the total count are required and throw when null, while a null product
     * list maps to an empty product list.
     */
    fun toMerchantDetail(dto: MapMerchantDataDto): FoodCourtMerchantData {
        return FoodCourtMerchantData(
            merchantInfo = dto.merchantInfo?.let { merchantMapper.toMerchant(it) }
                ?: throw MappingException("$dto", "merchant_info"),
            products = (dto.products ?: listOf()).map { productDataMapper.mapProduct(it) },
            totalProductsCount = dto.totalProductsCount?.toInt()
                ?: throw MappingException("$dto", "total_products_count")
        )
    }

    /**
     * Any value other than 1, 2 or 3, null included, maps to NONE.
     */
    private fun Int?.toIconIndicator(): MerchantBranchIconIndicator = when (this) {
        1 -> MerchantBranchIconIndicator.FAVOURITE
        2 -> MerchantBranchIconIndicator.TOP_RATED
        3 -> MerchantBranchIconIndicator.PROMO
        else -> MerchantBranchIconIndicator.NONE
    }

    private companion object
}
