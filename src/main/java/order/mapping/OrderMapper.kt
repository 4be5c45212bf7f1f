/*
 * Converts network DTOs into app models: category lists through toProductModels and flash-sale
 * order details through toOrderModel. Both hand each product to the injected ProductMapper. A
 * missing required field raises MappingException, which carries the DTO's text and a key name from
 * the companion. toProductModels lets that exception reach its caller, while toOrderModel catches
 * any exception, logs it and returns null.
 */
package order.mapping

import app.common2.NumberUtils
import app.core.logging.Logger2
import app.product.model.FlashSaleOrderDetails
import app.product.model.SeltaRiaCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import mapper3.ProductMapper
import garrino.seltaria.GarrinoSeltaRiaCategoriesDTO
import garrino.seltaria.GarrinoOrderFlashSaleDetailsDTO

class OrderMapper(private val productDataMapper: ProductMapper) {

    private fun toProductModel(dto: GarrinoSeltaRiaCategoriesDTO): SeltaRiaCategory {
        // A missing title or English title fails this category, and toProductModels does not catch
        // it, so one bad category aborts the whole list.
        val title = dto.title ?: throw MappingException(dto.toString(), TITLE)
        val englishTitle = dto.englishTitle ?: throw MappingException(dto.toString(), ENGLISHTITLE)
        // A null product list becomes an empty list rather than an error, and present products are
        // mapped one to one, in order.
        val products = dto.products?.map {
            productDataMapper.mapProduct(it)
        } ?: emptyList()
        return SeltaRiaCategory(
            title = title,
            englishTitle = englishTitle,
            products = products
        )
    }


    /**
     * Returns null both when the banner flag is off and when any required field is missing or a
     * conversion throws, so callers cannot tell these cases apart.
     */
    fun toOrderModel(dto: GarrinoOrderFlashSaleDetailsDTO): FlashSaleOrderDetails? {
        val supportFlashSale = NumberUtils.booleanOrFalse(dto.showFlashSaleBanner)
        // When the banner is not shown, no other DTO field is read, so missing fields are never an
        // error on that path.
        if (supportFlashSale) {
            try {
                // Fields are checked top to bottom, and the first missing one decides which key
                // the MappingException names; the exception is only logged below.
                val unixTimestamp =
                    dto.unixTimestamp?.toLong() ?: throw MappingException(
                        dto.toString(),
                        UNIXTIMESTAMP
                    )
                val garrinoId =
                    dto.garrinoId?.toInt() ?: throw MappingException(
                        dto.toString(),
                        GARRINO_ID
                    )
                // brandId and mainCategoryId keep their DTO type, while the other numeric fields
                // go through toLong or toInt before use.
                val brandId =
                    dto.brandId ?: throw MappingException(dto.toString(), BRAND_ID)
                val totalPrice =
                    dto.totalPrice?.toInt() ?: throw MappingException(
                        dto.toString(),
                        TOTAL_PRICE
                    )
                val garrinoDeliveryFee =
                    dto.garrinoDeliveryFee?.toInt() ?: throw MappingException(
                        dto.toString(),
                        GARRINO_DELIVERY_FEE
                    )
                // Products are the only optional part of a flash-sale order: null yields an empty
                // list, but an exception from mapProduct still fails the whole order.
                val products = dto.products?.map {
                    productDataMapper.mapProduct(it)
                } ?: emptyList()
                val merchantName =
                    dto.merchantName ?: throw MappingException(
                        dto.toString(),
                        MERCHANT_NAME
                    )
                val merchantEnglishName = dto.merchantEnglishName
                    ?: throw MappingException(dto.toString(), MERCHANT_ENGLISH_NAME)
                val mainCategoryId =
                    dto.mainCategoryId ?: throw MappingException(
                        dto.toString(),
                        MAIN_CATEGORY_ID
                    )
                val merchantId =
                    dto.merchantId?.toInt() ?: throw MappingException(
                        dto.toString(),
                        MERCHANT_ID
                    )
                val freeDeliveryTime =
                    dto.freeDeliveryTime?.toInt() ?: throw MappingException(
                        dto.toString(),
                        FREE_DELIVERY_TIME
                    )
                return FlashSaleOrderDetails(
                    unixTimestamp = unixTimestamp,
                    garrinoId = garrinoId,
                    brandId = brandId,
                    totalPrice = totalPrice,
                    garrinoDeliveryFee = garrinoDeliveryFee,
                    products = products,
                    merchantName = merchantName,
                    merchantEnglishName = merchantEnglishName,
                    mainCategoryId = mainCategoryId,
                    merchantId = merchantId,
                    freeDeliveryTime = freeDeliveryTime
                )
            } catch (e: Exception) {
                // Catching Exception also swallows ProductMapper and conversion failures, so one
                // bad product hides the entire flash-sale order and the error reaches only the
                // log.
                Logger2.log(e)
            }
        }
        // Reached both on the disabled-banner path and after a logged failure.
        return null
    }

    /**
     * Maps in input order with no partial result: the first category missing a title or English
     * title throws out of this call.
     */
    fun toProductModels(list: List<GarrinoSeltaRiaCategoriesDTO>): List<SeltaRiaCategory> =
        list.map(this::toProductModel)


    /**
     * Key names only label the missing field in MappingException; they are not used to read the
     * DTO.
     */
    private companion object {
        const val TITLE = "title"
        const val ENGLISHTITLE = "english_title"
        const val UNIXTIMESTAMP = "unix_time_stamp"
        const val GARRINO_ID = "garrino_id"
        const val BRAND_ID = "brand_id"
        const val TOTAL_PRICE = "total_price"
        const val GARRINO_DELIVERY_FEE = "garrino_delivery_fee"
        const val MERCHANT_NAME = "merchant_name"
        const val MERCHANT_ENGLISH_NAME = "merchant_english_name"
        const val MAIN_CATEGORY_ID = "main_category_id"
        const val MERCHANT_ID = "merchant_id"
        const val FREE_DELIVERY_TIME = "free_delivery_time"
    }
}
