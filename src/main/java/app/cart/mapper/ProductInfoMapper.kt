/*
 * Converts product and branch DTOs into cart product models and throws MappingException naming the
 * first required field found null. mapProductDetail and mapProductAvailability both pair
 * mapProductInfo with the private mapBranchInfo. mapProductInfo hands choice groups, promotions
 * and vertical to the injected mappers, and ValvabexInfoMapper also calls it for every cart item.
 */
package app.cart.mapper

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import app.mapper.merchant.VerticalMapper
import valvabex.dto.ValvabexBranchRelatedProductInfoDto
import valvabex.dto.ValvabexProductCardInfoDto
import valvabex.dto.ValvabexProductInfoDto
import valvabex.dto.ProductBranchInfoDto
import app.cart4.ValvabexBranchRelatedProductInfo as BranchProductInfo
import app.cart4.ValvabexProductCardInfo
import app.cart4.ValvabexProductInfo
import app.cart4.ProductBranchInfo
import mapper3.ChoiceGroupMapper
import mapper3.PromotionMapper

class ProductInfoMapper(
    private val choiceGroupMapper: ChoiceGroupMapper,
    private val productPromotionMapper: PromotionMapper,
    private val verticalMapper: VerticalMapper,
) {
    /**
     * Product info is checked and mapped before branch info, so when both are missing the
     * exception names product_info.
     */
    fun mapProductDetail(dto: ValvabexBranchRelatedProductInfoDto): BranchProductInfo {
        return BranchProductInfo(
            productInfo = mapProductInfo(dto.productInfo ?: throw MappingException(dto.toString(), "product_info")),
            branchInfo = mapBranchInfo(dto.branchInfo ?: throw MappingException(dto.toString(), "branch_info")),
        )
    }

    /**
     * isAvailable is required and checked before everything else; unavailableReason stays optional
     * and passes through nullIfBlank.
     */
    fun mapProductAvailability(dto: ValvabexProductCardInfoDto): ValvabexProductCardInfo {
        return ValvabexProductCardInfo(
            isAvailable = dto.isAvailable ?: throw MappingException(dto.toString(), "is_available"),
            unavailableReason = dto.unavailableReason?.nullIfBlank(),
            productInfo = mapProductInfo(dto.productInfo ?: throw MappingException(dto.toString(), "product_info")),
            branchInfo = mapBranchInfo(dto.branchInfo ?: throw MappingException(dto.toString(), "branch_info")),
        )
    }

    fun mapProductInfo(dto: ValvabexProductInfoDto): ValvabexProductInfo {
        // The flag itself must be present: a null value throws even when choice groups are
        // supplied.
        val choiceRequired = dto.choiceGroupsRequired
            ?: throw MappingException(dto.toString(), "choice_groups_required")
        // A null list becomes empty, and every mapped group is kept.
        val choiceGroups = dto.choiceGroups.orEmpty().map {
            choiceGroupMapper.mapChoiceGroup(it)
        }

        // This check runs before the other required fields are read, so a DTO with
        // choiceGroupsRequired = true, choiceGroups = null and no id reports
        // "choice_groups_required,choice_groups", not "id". A false flag accepts an empty list.
        if (choiceRequired && choiceGroups.isEmpty()) {
            throw MappingException(dto.toString(), "choice_groups_required,choice_groups")
        }

        // Arguments are evaluated top to bottom, so the first null among id, name, englishName,
        // description, stock, price and discount is the field reported. imageUrl and both category
        // lists fall back to empty.
        return ValvabexProductInfo(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            description = dto.description ?: throw MappingException(dto.toString(), "description"),
            stock = (dto.stock ?: throw MappingException(dto.toString(), "stock")).toInt(),
            price = (dto.price ?: throw MappingException(dto.toString(), "price")).toDouble(),
            discount = (dto.discount ?: throw MappingException(dto.toString(), "discount")).toDouble(),
            imageUrl = dto.imageUrl.orEmpty(),
            choiceGroupsRequired = choiceRequired,
            choiceGroups = choiceGroups,
            promotions = dto.promotions.orEmpty().mapNotNull {
                // mapNotNull drops any promotion the mapper returns null for instead of failing
                // the product.
                productPromotionMapper.mapPromotion(it)
            },
            vertical = verticalMapper.toProductVertical(dto.vertical),
            marketplaceMainCategories = dto.marketplaceMainCategories.orEmpty(),
            marketplaceSubCategories = dto.marketplaceSubCategories.orEmpty(),
        )
    }

    /**
     * legacyId is the only optional field; id, businessUnitId and englishName throw when null.
     */
    private fun mapBranchInfo(dto: ProductBranchInfoDto): ProductBranchInfo {
        return ProductBranchInfo(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            legacyId = dto.legacyId,
            businessUnitId = dto.businessUnitId ?: throw MappingException(dto.toString(), "business_unit_id"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
        )
    }
}
