/*
 * Collects category strings from sub-cart items and maps sub-cart branch info to product branch
 * info. The list-level functions flatten each sub-cart through labelsOf or codesOf. Those read
 * each item's main or sub marketplace categories through private overloads, keeping order and
 * duplicates.
 */
package app.cart6

import app.cart4.ValvabexItemInfo
import app.cart4.ProductBranchInfo
import app.cart4.SubCart
import app.cart4.SubCartBranchInfo

fun List<SubCart>.allGroupLabels(): List<String> =
    asSequence()
        .map { subCart -> subCart.groupLabels() }
        .flatten()
        .toList()

fun List<SubCart>.allGroupCodes(): List<String> =
    asSequence()
        .map { subCart -> subCart.groupCodes() }
        .flatten()
        .toList()

fun SubCart.labelsOf(): List<String> =
    items.asSequence()
        .map { item -> item.groupLabels() }
        .flatten()
        .toList()

fun SubCart.codesOf(): List<String> =
    items.asSequence()
        .map { item -> item.groupCodes() }
        .flatten()
        .toList()

fun SubCartBranchInfo.toSummary(): ProductBranchInfo =
    ProductBranchInfo(
        id = id,
        legacyId = legacyId,
        businessUnitId = businessUnitId,
        englishName = englishName
    )

private fun ValvabexItemInfo.groupLabels(): Iterable<String> =
    productInfo.marketplaceMainCategories

private fun ValvabexItemInfo.groupCodes(): Iterable<String> =
    productInfo.marketplaceSubCategories

/**
 * Resolves to labelsOf, which calls the item-level overload, so this does not recurse.
 */
private fun SubCart.groupLabels(): Iterable<String> =
    labelsOf()

private fun SubCart.groupCodes(): Iterable<String> =
    codesOf()
