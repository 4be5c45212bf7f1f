/*
 * Maps banner DTOs into Banner values, resolving the product view through the injected
 * MerchantMapper; toItems runs toItem over a list and drops entries that fail.
 */
package app.mapper4

import app.core.logging.Logger2
import app.mapper.merchant.MerchantMapper
import checkout.order.Banner
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.BannerDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity.RedirectType

class CartItemMapper(private val merchantMapper :MerchantMapper) {
       /**
        * Name, item id and imageUrl must be present or MappingException is thrown; a null type or
        * productView just leaves that field null.
        */
       fun toItem(dto: BannerDto): Banner = Banner(
            name = dto.name ?: throw MappingException(dto.toString(),"name"),
            type = dto.type?.toInt()?.let { RedirectType.findById(it) },
            itemId =dto.itemId?.toInt()?:throw MappingException(dto.toString(),"item_id"),
            additionalId = dto.additionalId,
            imageUrl = dto.imageUrl?:throw MappingException(dto.toString(),"images"),
            dto.productView?.let { merchantMapper.toProductViewType(it) }
        )

        fun toItems(list: List<BannerDto?>?): List<Banner> = list?.mapNotNull {
            // Null entries are skipped silently; an exception from one item is passed to
            // Logger2.log and only that item is dropped, so [null, bad, good] yields one banner.
            try {
                if(it==null)return@mapNotNull null
                toItem(it)
            }
            catch (e: Exception) {
                Logger2.log(e)
                null
            }
        } ?: emptyList()
}
