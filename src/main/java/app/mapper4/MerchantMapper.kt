/*
 * Turns a merchant DTO into MerchantInfo and delegates the vertical to VerticalMapper. Id, name,
 * lat and lng are required and throw MappingException when null, while the other fields get
 * defaults.
 */
package app.mapper4

import app.mapper.merchant.VerticalMapper
import checkout.order.LocationModel
import checkout.order.MerchantInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.MerchantDto

class MerchantMapper(private val verticalMapper: VerticalMapper) {
    fun toMerchant(merchantData: MerchantDto): MerchantInfo = MerchantInfo(
        merchantData.merchantId?:throw MappingException(merchantData.toString(),"merchant_id"),
        name = merchantData.name?:throw MappingException(merchantData.toString(),"name"),
        verticalMapper.toMerchantVertical(merchantData.merchantVertical),
        merchantData.imageUrl,
        phone = merchantData.phone?:"",
        LocationModel(merchantData.lat?:throw MappingException(merchantData.toString(),"lat"), merchantData.lng?:throw MappingException(merchantData.toString(),"lng")),
        isOwnDelivery = merchantData.isOwnDelivery?:false,
        isCommerceMerchant = merchantData.productView == "View" ||merchantData.productView == "SubCategoryView",
        isFoodMerchant = merchantData.isFoodMerchant ?: true,
        distance = merchantData.distance,
        englishName = merchantData.englishName,
        mainCategoryId = merchantData.mainCategoryId ?: ""
    )
}
