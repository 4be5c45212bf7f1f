/*
 * Converts a catalog MerchantDto into the order domain's MerchantInfo in a single expression, with
 * the vertical resolved by the injected VerticalMapper. A missing merchant id, name, latitude or
 * longitude throws MappingException carrying the DTO text and the field name, while the other
 * absent values get defaults or stay null.
 */
package app.mapper3

import app.catalog.dto.MerchantDto
import app.vertical.VerticalMapper
import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.calleria.utils.exceptions.MappingException
import com.albevo.order.domain.entity.OrderDetail
import order.GeoPoint

class MerchantInfoMapper(private val verticalMapper: VerticalMapper) {

    /**
     * isFoodMerchant defaults to true when absent, but isOwnDelivery defaults to false.
     * isCommerceMerchant holds only for the View and SubCategoryView product views, so a null
     * productView gives false.
     */
    fun toMerchantInfo(merchantData: MerchantDto): OrderDetail.MerchantInfo = OrderDetail.MerchantInfo(
        id = merchantData.merchantId?.toInt() ?: throw MappingException(merchantData.toString(), "merchant_id"),
        name = merchantData.name ?: throw MappingException(merchantData.toString(), "name"),
        merchantVertical = verticalMapper.merchantVerticalFor(merchantData.merchantVertical),
        image = merchantData.imageUrl,
        phone = merchantData.phone ?: "",
        locationModel = GeoPoint(merchantData.lat?.toDouble() ?: throw MappingException(merchantData.toString(), "lat"),
            merchantData.lng?.toDouble() ?: throw MappingException(merchantData.toString(), "lng")),
        isOwnDelivery = merchantData.isOwnDelivery ?: false,
        isCommerceMerchant = merchantData.productView == ProductViewTypeDto.View || merchantData.productView == ProductViewTypeDto.SubCategoryView,
        isFoodMerchant = merchantData.isFoodMerchant ?: true,
        distance = merchantData.distance,
        englishName=merchantData.englishName,
        mainCategoryId = merchantData.mainCategoryId ?: ""
    )
}
