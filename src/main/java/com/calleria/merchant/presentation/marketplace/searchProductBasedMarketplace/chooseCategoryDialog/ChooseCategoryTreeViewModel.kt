/*
 * Holds the state of a category tree picker, seeded from the saved spec argument and the
 * repository's root category. A recursive walk fills the shared categoryPath list and a set of ids
 * to expand, and the state then takes the target's index in that list, so each walk must finish
 * before indexOf is read.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog

import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import app.marketplace.MarketplaceRepository
import com.obnerel.albevo.core.marketplace.domain.entity.MarketplaceCategoryItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class ChooseCategoryTreeViewModel(
    stateHandle: SavedStateHandle,
    marketplaceRepository: MarketplaceRepository
) : BaseViewModel() {

    /**
     * Read through the delegate on every access, so a missing or null saved value throws whenever
     * spec is used.
     */
    private val spec by SavedStateArgumentDelegate<ChooseCategoryTreeViewModel, ChooseCategoryTreeScreenSpec>(stateHandle, "spec")

    private class SavedStateArgumentDelegate<T, V>(
        private val stateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<T, V> {
        override fun getValue(thisRef: T, property: KProperty<*>): V {
            val value = stateHandle.get<V>(key)
            if (value != null) {
                return value
            } else throw IllegalArgumentException("argument with key $key is empty")
        }
    }

    private val rootCategory: MarketplaceCategoryItem? = marketplaceRepository.category

    /**
     * Declared before mutableState because that initializer calls collectExpandedIds, which writes
     * this list.
     */
    private val categoryPath = mutableListOf<String>()

    private val mutableState = MutableStateFlow(
        CategoryTreeUIState(
            categoryItem = rootCategory,
            selectedCategoryId = spec.marketplaceCategoryId,
            expandedItemIds = collectExpandedIds(spec.marketplaceCategoryId, rootCategory),
            expandedCategoryPosInFlatList = categoryPath.indexOf(spec.marketplaceCategoryId),
        )
    )

    val state: StateFlow<CategoryTreeUIState> = mutableState.asStateFlow()

    /**
     * Depth-first search from the given item (the root by default) that returns the name of the
     * first node whose id equals the selected id, or null.
     */
    fun findSelectedName(
        item: MarketplaceCategoryItem? = mutableState.value.categoryItem
    ): String? {
        if (item == null) return null
        if (item.id == mutableState.value.selectedCategoryId) {
            return item.name
        }
        item.children.forEach {
            val selectedName = findSelectedName(it)
            selectedName?.let { return selectedName }
        }
        return null
    }

    private fun collectExpandedIds(
        selectedId: String,
        item: MarketplaceCategoryItem?
    ): Set<String> {
        val set = hashSetOf<String>()
        categoryPath.clear()
        item?.id?.let { categoryPath.add(it) }
        findCategoryPath(selectedId, set, item)
        return set
    }

    // Walks the tree towards selectedId, filling categoryPath and the ids to expand.
    private fun findCategoryPath(
        selectedId: String,
        set: HashSet<String>,
        item: MarketplaceCategoryItem?
    ): Boolean {
        if (item == null) return false
        // Direct children are checked before any recursion, and each child id is appended to the
        // path. Example: root R has children A and B, B holds leaf C, and the target is C: C's
        // index is 3 and the expanded set is {B, R}.
        item.children.forEach {
            categoryPath.add(it.id)
            if (it.id == selectedId) {
                categoryPath.addAll(it.children.map { it.id })
                // Marks the match's parent, and the match itself when it has children to show.
                set.add(item.id)
                if (it.children.isNotEmpty()) set.add(it.id)
                return true
            }
        }
        item.children.forEach {
            val sizeBefore = categoryPath.size
            val value = findCategoryPath(selectedId, set, it)
            if (value) {
                it.children.map { it.name }
                categoryPath.add(it.name)
                set.add(item.id)
                return true
            }
            // A failed branch removes what it appended, which keeps sibling subtrees out of the
            // path.
            categoryPath.subList(sizeBefore, categoryPath.size).clear()
        }
        return false
    }

    /**
     * Recomputes the expansion and list position for categoryId and leaves selectedCategoryId
     * unchanged.
     */
    fun selectCategory(categoryId: String) {
        mutableState.value = mutableState.value.copy(
            expandedItemIds = collectExpandedIds(categoryId, rootCategory),
            expandedCategoryPosInFlatList = categoryPath.indexOf(categoryId)
        )
    }

    fun highlightCategory(categoryId: String) {
        mutableState.value = mutableState.value.copy(selectedCategoryId = categoryId)
    }

    companion object
}
