/*
 * Holds a product choice and builds a newline-joined description from the names of addon items
 * whose choiceItemId is among the chosen ids.
 */
package com.calleria.feature_product.presentation.model

import com.calleria.core.merchant.entity.MenuDataWithAddons

data class FullProductChoiceInfo(
        val menuDataWithAddons: MenuDataWithAddons,
        val quantity: Int,
        val choiceItemIds: Set<String>,
        val specialRequest: String) : ChoiceInfo {

    fun buildItemDescription(): String? {
        val result = mutableListOf<String>()

        // Returns null when additionalData is null or nothing matches; ids {a} matching items X
        // and Y give "X\nY".
        menuDataWithAddons.additionalData?.flatMap {
            it.items
        }?.asSequence()?.filter {
            choiceItemIds.contains(it.choiceItemId)
        }?.forEach {
            result.add(it.name)
        } ?: return null

        if (result.isEmpty()) return null

        return result.joinToString("\n")
    }
}
