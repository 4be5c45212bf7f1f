/*
 * Turns one JSON block from a marketplace response into a ProductItem. It reads the block's
 * numeric "type", resolves it to a MarketplaceBlockType and hands the whole block to the parser
 * registered for that type. Unknown types give null, and so do stories and merchant-list blocks
 * while their feature flags are off. Each flag is read through createLazy and fetched with
 * runBlocking from the feature manager.
 */
package com.obnerel.albevo.core.marketplace.data.mapper

import app.block.mapper.BannerBlockParser
import app.block.mapper.BlockParser
import app.block.mapper.FoundInAnotherCategoryBlockParser
import app.block.mapper.MarketplaceStoriesBlockParser
import app.block.mapper.MerchantBlockParser
import app.block.mapper.NothingFoundBlockParser
import app.block.mapper.PopularBrandsBlockParser
import app.block.mapper.PopularBrandsHeaderBlockParser
import app.block.mapper.ProductFeedBlockParser
import app.block.mapper.ProductsBlockParser
import app.block.mapper.SubcategoryBlockMapper
import app.common2.LazyFactory.createLazy
import com.calleria.utils.exceptions.MappingException
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.MarketplaceStoriesState
import app.featureflags3.PlainFlagValue
import kotlinx.coroutines.runBlocking
import app.catalog.model.ProductItem
import response.ResponseHandler

class MarketplaceBlocksMapper(
    private val merchantBlockMapper: MerchantBlockParser,
    private val productsBlockMapper: ProductsBlockParser,
    private val bannersBlockMapper: BannerBlockParser,
    private val popularBrandsBlockMapper: PopularBrandsBlockParser,
    private val marketplaceStoriesBlockMapper: MarketplaceStoriesBlockParser,
    private val productFeedBlockMapper: ProductFeedBlockParser,
    private val subcategoryBlockMapper: SubcategoryBlockMapper,
    private val merchantListBlockMapper: PopularBrandsHeaderBlockParser,
    private val nothingFoundBlockMapper: NothingFoundBlockParser,
    private val foundInAnotherCategoryBlockMapper: FoundInAnotherCategoryBlockParser,
    featureManager: FeatureManager,
) : ResponseHandler() {

    /**
     * runBlocking blocks whichever thread first evaluates this until getFeature returns, and
     * because of the short-circuit checks in map, that happens only when a stories block is
     * actually encountered.
     */
    private val isMarketplaceStoriesEnabled: Boolean by createLazy {
        runBlocking {
            featureManager.getFeature(MarketplaceStoriesState::class.java)
        }.isEnabled
    }

    /**
     * Same blocking read as above, for the flag that gates MERCHANT_LIST blocks.
     */
    private val isMerchantListEnabled: Boolean by createLazy {
        runBlocking {
            featureManager.getFeature(PlainFlagValue::class.java)
        }.isEnabled()
    }


    /**
     * The when has no else branch, so adding a MarketplaceBlockType value will not compile until a
     * parser is assigned to it here.
     */
    private fun getMapperForType(blockType: MarketplaceBlockType): BlockParser {
        return when (blockType) {
            MarketplaceBlockType.MERCHANT -> merchantBlockMapper
            MarketplaceBlockType.PRODUCTS -> productsBlockMapper
            MarketplaceBlockType.BANNERS -> bannersBlockMapper
            MarketplaceBlockType.POPULAR_BRANDS -> popularBrandsBlockMapper
            MarketplaceBlockType.MARKETPLACE_STORIES -> marketplaceStoriesBlockMapper
            MarketplaceBlockType.PRODUCT_FEED -> productFeedBlockMapper
            MarketplaceBlockType.SUBCATEGORY -> subcategoryBlockMapper
            MarketplaceBlockType.MERCHANT_LIST -> merchantListBlockMapper
            MarketplaceBlockType.NOTHING_FOUND -> nothingFoundBlockMapper
            MarketplaceBlockType.FOUND_IN_ANOTHER_CATEGORY -> foundInAnotherCategoryBlockMapper
        }
    }

    fun map(blockJson: JsonObject): ProductItem? {
        return mapOrNull(blockJson) {
            // A missing "type" key throws MappingException carrying the block text and the field
            // name, while a non-primitive "type" makes asNumber throw instead. toInt drops any
            // fraction, so a type of 3.7 is treated as 3.
            val typeId = this["type"]?.asNumber?.toInt()
                ?: throw MappingException(this.toString(), "type")

            // Unknown block types are skipped
            val blockType = MarketplaceBlockType.fromApiValue(typeId) ?: return@mapOrNull null

            // The type comparison runs first, so for a PRODUCTS block the lazy stories flag is
            // never evaluated and no blocking call is made.
            if (blockType == MarketplaceBlockType.MARKETPLACE_STORIES && !isMarketplaceStoriesEnabled) return@mapOrNull null
            if (blockType == MarketplaceBlockType.MERCHANT_LIST && !isMerchantListEnabled) return@mapOrNull null
            // The parser receives the entire block object, "type" field included, not just its
            // payload.
            getMapperForType(blockType).parseBlock(this)
        }
    }
}
