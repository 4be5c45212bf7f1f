/*
 * Assembles MerchantDetails from a MerchantDetailsDto. The merchant is mapped first and is
 * required, because every category group is mapped against it. Category groups are also required,
 * while promotion banners may be missing only when the merchant-page performance flag is on. The
 * menu list is always left empty.
 */
package com.calleria.core.merchant.mapper

import app.catalog.dto.MerchantDetailsDto
import app.featureflags4.MerchantPagePerformanceFlagState
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.utils.exceptions.MappingException
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import merchant.mapping.CategoryMapper
import merchant.mapping.MenuMapper
import merchant.mapping.MerchantMapper
import app.fee.MerchantDetails

class MerchantDetailsV3Mapper(
    private val merchantMapper: MerchantMapper,
    private val menuMapper: MenuMapper,
    private val categoriesGroupMapper: CategoryMapper,
    private val featureManager: FeatureManager,
) {
    /**
     * Kotlin's lazy evaluates the flag on first use and keeps that value for this mapper's
     * lifetime.
     */
    private val isMerchantPageImprovementsEnabled by lazy {
        featureManager.isFeatureEnabled<MerchantPagePerformanceFlagState>()
    }

    fun toMerchantDetails(dto: MerchantDetailsDto): MerchantDetails {
        val merchant = dto.merchant?.let(merchantMapper::mapMerchant)
            ?: throw MappingException(dto.toString(), "merchant")

        val promotionBanners =
            dto.promotionBanners
                ?.map { menuMapper.mapMenu(it, fallbackViewType = CategoryViewType.PromotionCategory.apiValue) }
                .run {
                    // A missing promotion_banners list becomes empty with the flag on and throws
                    // with it off; a present list is used either way.
                    if (isMerchantPageImprovementsEnabled) {
                        this ?: emptyList()
                    } else {
                        this ?: throw MappingException(dto.toString(), "promotion_banners")
                    }
                }

        val categoryGroups = dto.categoryGroups
                ?.map { categoriesGroupMapper.map(it, merchant) }
                ?: throw MappingException(dto.toString(), "category_groups")

        return MerchantDetails(
            merchant = merchant,
            menu = emptyList(),
            categoryGroups = categoryGroups,
            promotionBanners = promotionBanners
        )
    }
}
