/*
 * Converts home page banner and wallet DTOs into domain models. Banner mapping is strict: every
 * required field must be present, or a MappingException is thrown with the DTO's text and the
 * missing field's key. Wallet mapping fills absent values with defaults.
 */
package app.homepage.mapping

import app.homepage.model.HomePageBannerData
import app.homepage.model.HomePageWalletData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.homePage.domain.entity.HomePageListBannerType
import homepage.HomePageBannerDataDto
import homepage.HomePageWalletDataDto

class HomePageBannerMapper {

    /**
     * Fields are read in the order id, type, type_id, product_view, title, image_new_url,
     * sort_order, so the first absent one is the one reported. Only additionalId may stay null.
     * type and productView go through their fromApiValue lookups.
     */
    private fun mapBanner(homePageBannerDataDto: HomePageBannerDataDto): HomePageBannerData {
        return HomePageBannerData(
            id = homePageBannerDataDto.id?.toInt()
                ?: throw MappingException(homePageBannerDataDto.toString(), "id"),
            type = HomePageListBannerType.fromApiValue(
                homePageBannerDataDto.type?.toInt()
                    ?: throw MappingException(homePageBannerDataDto.toString(), "type")
            ),
            typeId = homePageBannerDataDto.typeId?.toInt()
                ?: throw MappingException(homePageBannerDataDto.toString(), "type_id"),
            productView = ProductViewType.fromApiValue(
                homePageBannerDataDto.productView
                    ?: throw MappingException(
                        homePageBannerDataDto.toString(),
                        "product_view"
                    )
            ),
            title = homePageBannerDataDto.title
                ?: throw MappingException(homePageBannerDataDto.toString(), "title"),
            imageUrl = homePageBannerDataDto.imageUrl
                ?: throw MappingException(
                    homePageBannerDataDto.toString(),
                    "image_new_url"
                ),
            sortOrder = homePageBannerDataDto.sortOrder?.toInt()
                ?: throw MappingException(
                    homePageBannerDataDto.toString(),
                    "sort_order"
                ),
            additionalId = homePageBannerDataDto.additionalId
        )
    }

    /**
     * Maps every DTO through mapBanner. A single invalid banner throws, so no list is returned,
     * and an empty input gives an empty list.
     */
    fun mapBanners(homePageBannerDtoList: List<HomePageBannerDataDto>): List<HomePageBannerData> {
        return homePageBannerDtoList.map(::mapBanner)
    }

    /**
     * A missing balance becomes 0.0 and a missing isEnabled becomes true.
     */
    fun mapDeliveryInfo(dto: HomePageWalletDataDto): HomePageWalletData {
        return HomePageWalletData(
            balance = dto.balance ?: 0.0,
            isEnabled = dto.isEnabled ?: true,
        )
    }
}
