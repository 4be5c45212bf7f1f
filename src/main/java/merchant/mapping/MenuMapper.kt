/*
 * Converts catalogue DTOs into Menu and MenuDataWithAddons entities, throwing a MappingException
 * that names the first missing required field. Menus come in two forms. mapMenu demands a data
 * list and lets the caller choose the pre-order flag and fallback view type.
 * mapMenuWithOrientation tolerates a missing data list and attaches variant info. Banners become
 * promotion menus with no items, and product rows are built by mapProduct, which hands nested
 * parts to the injected merchant, additional, vertical and banner-type mappers.
 */
package merchant.mapping

import app.banner4.BannerData
import app.catalog.dto.MenuDto
import app.catalog.dto.ProductDto
import app.catalog.dto.ProductResponseDto
import app.common2.NumberUtils
import app.vertical.VerticalMapper
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Menu
import com.calleria.core.merchant.mapper.MenuDataMapper
import app.common2.NumberUtils.booleanOrFalse
import com.calleria.utils.exceptions.MappingException
import app.fee.MenuDataWithAddons

class MenuMapper(
    private val menuDataMapper: MenuDataMapper,
    private val merchantMapper: MerchantMapper,
    private val additionalMapper: AdditionalMapper,
    private val productCategoryBannerTypeMapper: Pricing,
    private val verticalMapper: VerticalMapper,
    private val variantInfoMapper: Review,
) {
    /**
     * With the defaults, a plain mapMenu(dto) call maps items without pre-order and treats a
     * missing type as MainCategory. variantInfo is always null on this path.
     */
    fun mapMenu(
        dto: MenuDto,
        preOrderEnabled: Boolean = false,
        fallbackViewType: Int = CategoryViewType.MainCategory.apiValue,
    ): Menu {
        val id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val imageUrl = dto.imageUrl
        val imageSmallUrl = dto.imageSmallUrl
        // A null data list is an error here, unlike in mapMenuWithOrientation, where it becomes an
        // empty list.
        val data =
            dto.data?.map { menuDataMapper.toMenuData(it, preOrderEnabled) } ?: throw MappingException(
                dto.toString(),
                "data"
            )
        val type = CategoryViewType.fromApiValue(dto.type ?: fallbackViewType)
        val promoImageUrl = dto.promoImageUrl
        // Menus get parent id 0 when the DTO has none, and the English name and category id
        // default to empty strings.
        val parentId = dto.parentId ?: 0
        val productCategoryBannerType = productCategoryBannerTypeMapper.mapBannerType(dto.productCategoryBannerType)
        val englishName = dto.englishName ?: ""
        val categoryId = dto.categoryId ?: ""
        return Menu(
            id = id,
            name = name,
            imageUrl = imageUrl,
            imageSmallUrl = imageSmallUrl,
            promoImageUrl = promoImageUrl,
            data = data,
            type = type,
            parentId = parentId,
            englishName = englishName,
            bannerType = productCategoryBannerType,
            categoryId = categoryId,
            variantInfo = null,
        )
    }

    /**
     * Unwraps the response envelope; a missing data object throws before mapProduct runs.
     */
    fun mapProductData(dto: ProductResponseDto): MenuDataWithAddons {
        val data = dto.data ?: throw MappingException(dto.toString(), "data")
        return mapProduct(data)
    }

    fun mapMenuWithOrientation(dto: MenuDto): Menu {
        val id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val imageUrl = dto.imageUrl
        val imageSmallUrl = dto.imageSmallUrl
        // Items are mapped without passing a pre-order flag, so MenuDataMapper's own default for
        // it applies.
        val data = dto.data?.map { menuDataMapper.toMenuData(it) } ?: emptyList()
        // A missing type falls back to API value 1, rather than to MainCategory.apiValue as in
        // mapMenu.
        val type = CategoryViewType.fromApiValue(dto.type ?: 1)
        val promoImageUrl = dto.promoImageUrl
        val parentId = dto.parentId ?: 0
        val productCategoryBannerType = productCategoryBannerTypeMapper.mapBannerType(dto.productCategoryBannerType)
        val englishName = dto.englishName ?: ""
        val categoryId = dto.categoryId ?: ""
        // Orientation comes from the DTO's variantInfo via the injected mapper; it is the one
        // field set here that mapMenu leaves null.
        val orientation = variantInfoMapper.mapOrientation(dto.variantInfo)
        return Menu(
            id = id,
            name = name,
            imageUrl = imageUrl,
            imageSmallUrl = imageSmallUrl,
            promoImageUrl = promoImageUrl,
            data = data,
            type = type,
            parentId = parentId,
            englishName = englishName,
            bannerType = productCategoryBannerType,
            categoryId = categoryId,
            variantInfo = orientation
        )
    }

    /**
     * Prices arrive as strings. A null or non-numeric price, such as "abc", throws, while a
     * non-numeric old price just becomes null. Exception field names use the API's snake_case
     * keys.
     */
    fun mapProduct(dto: ProductDto): MenuDataWithAddons {
        val id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val englishName = dto.englishName ?: ""
        val description = dto.description
        val price = dto.price?.toDoubleOrNull() ?: throw MappingException(dto.toString(), "price")
        val priceOld = dto.priceOld?.toDoubleOrNull()
        val minPrice = NumberUtils.doubleOrZero(dto.minPrice)
        val basePrice = NumberUtils.doubleOrZero(dto.basePrice)
        val discount = NumberUtils.doubleOrZero(dto.discount)
        // When no unrounded discount is sent, the rounded discount is reused, so both fields hold
        // the same value.
        val notRoundedDiscount = dto.notRoundedDiscount ?: discount
        val categoryId = dto.categoryId?.toInt() ?: throw MappingException(dto.toString(), "category_id")
        // menuId is always 0 for products mapped here.
        val menuCategoryId = 0
        val promoted = NumberUtils.intOrZero(dto.promoted)
        val images = dto.images ?: throw MappingException(dto.toString(), "images")
        val merchantId = dto.merchantId?.toInt() ?: throw MappingException(dto.toString(), "merchant_id")
        val stockCount = dto.stockCount
        val additionalRequired = dto.additionalRequired?.toInt() ?: throw MappingException(
            dto.toString(),
            "additional_required"
        )
        val additionalData = dto.additionalData?.map {
            additionalMapper.map(it)
        } ?: throw MappingException(dto.toString(), "additional_data")
        // The merchant summary must be mapped before the order limit is computed, because its
        // inventory flag decides whether the limit applies.
        val merchant = dto.merchant?.let { merchantMapper.mapMerchantSummary(it) }
            ?: throw MappingException(dto.toString(), "merchant")
        val businessUnitMainCategoryId = dto.businessUnitMainCategoryId
            ?: throw MappingException(dto.toString(), "business_unit_main_category_id")
        val productId = dto.productId
        // Only the vertical value of the resolved product vertical is kept.
        val verticalProduct = verticalMapper.productVerticalFor(dto.vertical)
        val verticalValue = verticalProduct.verticalValue
        val hasBuyOneGetOne = booleanOrFalse(dto.hasBuyOneGetOne)
        // The limit counts only for merchants whose hasInventory equals 1. For any other value,
        // such as 0 with a limit of 5 in the DTO, the result is 0.
        val productOrderLimit = if (merchant.hasInventory == 1) NumberUtils.intOrZero(dto.productOrderLimit) else 0
        // Missing marketplace category lists become empty lists rather than failing.
        val marketplaceMainCategories = dto.marketplaceMainCategories ?: emptyList()
        val marketplaceSubCategories = dto.marketplaceSubCategories ?: emptyList()
        val isFavoriteProduct = booleanOrFalse(dto.isFavoriteProduct)
        return MenuDataWithAddons(
            id = id,
            name = name,
            englishName = englishName,
            description = description,
            price = price,
            priceOld = priceOld,
            minPrice = minPrice,
            basePrice = basePrice,
            discount = discount,
            discountNotRounded = notRoundedDiscount,
            categoryId = categoryId,
            menuId = menuCategoryId,
            promoted = promoted,
            images = images,
            merchantId = merchantId,
            stockCount = stockCount,
            additionalRequired = additionalRequired,
            additionalData = additionalData,
            merchantShort = merchant,
            mainCategoryId = businessUnitMainCategoryId,
            productId = productId,
            productVertical = verticalValue,
            hasBuyOneGetOne = hasBuyOneGetOne,
            productOrderLimit = productOrderLimit,
            marketplaceMainCategories = marketplaceMainCategories,
            marketplaceSubCategories = marketplaceSubCategories,
            isFavouriteProduct = isFavoriteProduct
        )
    }

    /**
     * Wraps a banner as a PromotionCategory menu with no items and parent id 0. Its banner type is
     * turned into its API value and mapped back through the same banner-type mapper used for DTO
     * menus.
     */
    fun mapBanner(banner: BannerData): Menu {
        return Menu(
            id = banner.id,
            name = banner.name,
            imageUrl = banner.imageUrl,
            imageSmallUrl = null,
            promoImageUrl = banner.promoImageUrl,
            data = listOf(),
            type = CategoryViewType.PromotionCategory,
            parentId = 0,
            englishName = banner.englishName,
            bannerType = productCategoryBannerTypeMapper.mapBannerType(banner.bannerType.apiValue),
            categoryId = banner.categoryId,
            variantInfo = null,
        )
    }
}
