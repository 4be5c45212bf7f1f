/*
 * Stores marketplace category ids, color tokens and one category item in the private
 * "marketplace_prefs" SharedPreferences file, each property reading and writing through a
 * delegate. Ids are kept as a string set, and the other two are serialized as JSON with the
 * supplied Gson.
 */
package com.obnerel.albevo.core.marketplace.data

import android.content.Context
import com.calleria.utils.delegate.GsonPreference
import com.calleria.utils.delegate.StringSetPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnerel.albevo.core.marketplace.domain.entity.ColorToken
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem

class MarketplacePrefs constructor(
    context: Context,
    gson: Gson
) {

    private val prefs = context.getSharedPreferences("marketplace_prefs", Context.MODE_PRIVATE)

    /**
     * Each Int is saved as its decimal string and parsed back with toInt, so 42 is stored as "42".
     */
    var applicableCategoryIdsPref: Set<Int>? by StringSetPreference(
        preferences = prefs,
        transformTo = { it.toString() },
        transformFrom = { it.toInt() }
    )

    var colorTokens: List<ColorToken>? by GsonPreference<List<ColorToken>?>(
        preferences = prefs,
        gson = gson,
        type = ColorTokenListType().type
    )

    var marketplaceCategoryItems: MarketplaceCategoryItem? by GsonPreference<MarketplaceCategoryItem?>(
        preferences = prefs,
        gson = gson,
        type = MarketplaceCategoryItemType().type
    )

    /**
     * A TypeToken subclass keeps the generic List<ColorToken> type, which Gson needs to rebuild
     * the elements as ColorToken.
     */
    private class ColorTokenListType : TypeToken<List<ColorToken>>()
    private class MarketplaceCategoryItemType : TypeToken<MarketplaceCategoryItem>()
}
