/*
 * Assembles MerchantDetails from a merchant response. The merchant and menu list are required and
 * throw a MappingException when absent, while the product and promotion lists default to empty.
 * Every menu list goes through MenuMapper.mapMenu with its default arguments.
 */
package merchant.mapping

import app.catalog.dto.MerchantResponseDto
import com.calleria.core.merchant.entity.Menu
import com.calleria.utils.exceptions.MappingException
import app.fee.MerchantDetails
import app.fee.CategoryGroup

class MerchantMenuMapper(
    private val merchantMapper: MerchantMapper,
    private val menuMapper: MenuMapper,
) {
    fun map(dto: MerchantResponseDto): MerchantDetails {
        val merchant = dto.merchant?.let { merchantMapper.mapMerchant(it) }
            ?: throw MappingException(dto.toString(), "merchant")
        val categories = dto.menuData?.map { menuMapper.mapMenu(it) }
            ?: throw MappingException(dto.toString(), "menu")
        val productData = dto.productData?.map { menuMapper.mapMenu(it) } ?: emptyList()
        // Category groups are always empty from this mapper.
        val moreItems = emptyList<CategoryGroup>()
        // Promotion menus are passed on as the details' promotion banners.
        val homeBanners = dto.promotionData?.map { menuMapper.mapMenu(it) } ?: emptyList()
        return MerchantDetails(
            merchant = merchant,
            // Product data stands in for the categories when the menu is empty
            menu = categories.ifEmpty { productData },
            categoryGroups = moreItems,
            promotionBanners = homeBanners
        )
    }
}
