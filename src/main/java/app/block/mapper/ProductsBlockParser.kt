/*
 * Parses a products block into a labeled section. The section holds an optional pair of colors, a
 * header built from the title and product list id, and the mapped products with an extra item
 * count. Header and body are required. Color settings are optional and are resolved against the
 * color tokens stored in marketplace preferences. Products go through the product mapper's mapItem
 * rather than mapBlockItem. Null is returned when no product maps.
 */
package app.block.mapper

import app.block.dto.ProductsBlockDto
import app.catalog.model.CountedItems
import app.catalog.model.LabelPair
import app.catalog.model.LabeledSection
import app.catalog.model.TitledCount
import com.calleria.utils.JsonUtils
import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obnerel.albevo.core.marketplace.data.MarketplacePreferences
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import logging.ErrorLogger
import marketplace.mapper.ProductItemMapper

class ProductsBlockParser(
    private val gson: Gson,
    private val productItemMapper: ProductItemMapper,
    private val marketplacePrefs: MarketplacePreferences,
) : BlockParser(MarketplaceBlockType.PRODUCTS) {

    override fun parseBlock(blockJson: JsonObject): LabeledSection? {
        val block = gson.fromJson(blockJson, ProductsBlockDto::class.java)
        val header = block.header ?: throw MappingException(block.toString(), "header")
        val body = block.body ?: throw MappingException(block.toString(), "body")

        // An unknown color token is only reported; the block is still shown with a null color
        val colorLabels = block.colorSettings?.let { colorSettings ->
            val titleColor = marketplacePrefs.getColorTokens2()
                ?.find { it.token == colorSettings.title.id }
                ?.color
            // The exception is only created to be logged and recorded in Crashlytics; it is never
            // thrown.
            if (titleColor == null) {
                MappingException(
                    colorSettings.toString(),
                    "product list title color"
                ).also {
                    ErrorLogger.logger.log(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
            val backgroundColor = marketplacePrefs.getColorTokens2()
                ?.find { it.token == colorSettings.background.id }
                ?.color
            if (backgroundColor == null) {
                MappingException(
                    colorSettings.toString(),
                    "product list background color"
                ).also {
                    ErrorLogger.logger.log(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            }
            // A LabelPair is built even when one or both colors are null. The label is null only
            // when colorSettings itself is absent.
            LabelPair(titleColor, backgroundColor)
        }

        // The product list id is converted to an Int and stored as the header's count, so a null
        // id throws a MappingException.
        val productHeader = TitledCount(
            title = header.title
                ?: throw MappingException(header.toString(), "title"),
            count = header.productListId?.toInt()
                ?: throw MappingException(header.toString(), "product_list_id")
        )
        // Each element is read with asJsonObject before mapping, and elements the mapper returns
        // null for are dropped.
        val products = JsonUtils.toJsonObjectOrEmpty(body.items)
            .mapNotNull {
                productItemMapper.mapItem(it.asJsonObject, null, blockType)
            }

        return if (products.isEmpty()) null
        else {
            LabeledSection(
                label = colorLabels,
                header = productHeader,
                body = CountedItems(
                    items = products,
                    count = body.extraItemsCount ?: 0
                )
            )
        }
    }
}
