/*
 * A menu list item holding a product with its addons, a quantity, the chosen addition option ids
 * and a special request. joinAdditionNames turns those ids into display text.
 */
package app.menu

import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import app.fee.MenuDataWithAddons

data class FullProductChoiceInfo(
    val menuDataWithAddons: MenuDataWithAddons,
    val quantity: Int,
    val choiceItemIds: Set<String>,
    val specialRequest: String
) : DelegateItem {
    private fun flattenAdditions(additions: Additions) = additions.data.asSequence()
    /**
     * Additions are matched by additionalOptionId alone, and choiceItemIds is a set, so each id
     * counts once.
     */
    private fun isChosenAddition(choiceInfo: FullProductChoiceInfo, additionalData: AdditionalData): Boolean {
        return choiceInfo.choiceItemIds.contains(additionalData.additionalOptionId)
    }

    /** Names of the chosen additions, one per line, or null when none are chosen. */
    fun joinAdditionNames(): String? {
        // Flattens every addition group in order and keeps the chosen items, so chosen Cheese then
        // Bacon gives "Cheese\nBacon". A null additionalData or no matches both give null.
        return menuDataWithAddons.additionalData?.asSequence()
            ?.flatMap { flattenAdditions(it) }
            ?.filter { isChosenAddition(this, it) }
            ?.map { it.name }
            ?.toList()
            .takeUnless { it.isNullOrEmpty() }
            ?.joinToString(separator = "\n")
    }
}
