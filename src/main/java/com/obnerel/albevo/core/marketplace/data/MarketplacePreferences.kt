/*
 * Persists three marketplace values in an encrypted preferences file named "marketplace_prefs".
 * Each value is backed by a delegate: category ids are kept as a string set and turned back into
 * Ints on read, while the color tokens and the category item are stored as Gson JSON. Public
 * getters and setters simply read and write the private delegated properties.
 */
package com.obnerel.albevo.core.marketplace.data

import android.content.Context
import com.calleria.utils.delegate.GsonPreference
import com.calleria.utils.delegate.StringSetPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnerel.albevo.core.marketplace.domain.entity.ColorToken
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import encryptedprefs.createEncryptedPreferences

class MarketplacePreferences(
    context: Context,
    gson: Gson,
) {

    private val preferences = context.createEncryptedPreferences("marketplace_prefs")

    // Category ids are stored as strings in a string set
    private val applicableCategoryIdsDelegate = StringSetPreference(
        preferences = preferences,
        transformTo = { id: Int -> id.toString() },
        transformFrom = { it.toInt() }
    )

    /**
     * Gson needs the full generic type, so the TypeToken subclass below supplies List<ColorToken>
     * rather than a raw List.
     */
    private val colorTokensDelegate =
        GsonPreference<List<ColorToken>?>(
            preferences = preferences,
            gson = gson,
            type = ColorTokenListType().type,
        )

    private val marketplaceCategoryItemDelegate =
        GsonPreference<MarketplaceCategoryItem?>(
            preferences = preferences,
            gson = gson,
            type = MarketplaceCategoryItemType().type,
        )

    private var applicableCategoryIdsPref by applicableCategoryIdsDelegate
    /**
     * The setter generated for colorTokens would otherwise be named setColorTokens with the same
     * JVM signature as the public setColorTokens below, so it is renamed to avoid a platform
     * declaration clash.
     */
    @set:JvmName("storeColorTokens")
    private var colorTokens by colorTokensDelegate
    private var marketplaceCategoryItems by marketplaceCategoryItemDelegate

    fun getApplicableCategoryIds() = applicableCategoryIdsPref

    fun getColorTokens2() = colorTokens

    fun getMarketplaceCategoryItem() = marketplaceCategoryItems

    fun setApplicableCategoryIds(items: Set<Int>?) {
        applicableCategoryIdsPref = items
    }

    fun setColorTokens(items: List<ColorToken>?) {
        colorTokens = items
    }

    fun setMarketplaceCategoryItem(items: MarketplaceCategoryItem?) {
        marketplaceCategoryItems = items
    }

    /**
     * Subclassing TypeToken captures the generic argument at compile time, which erasure would
     * otherwise lose.
     */
    class ColorTokenListType : TypeToken<List<ColorToken>>()
    class MarketplaceCategoryItemType : TypeToken<MarketplaceCategoryItem>()
}
