/*
 * Runs a filter screen that keeps two kinds of selection: fast filter chips owned by the page
 * delegate and category tags held in filterItemsState. The launcher read from saved state supplies
 * the applied statuses, id, title, tags and include rule. The chosen delivery type feeds
 * selectedTab, which, when the order-flow feature is on, narrows which fast filters are shown.
 * isAnySelected compares the current chips and tags with the launcher's statuses and the first
 * loaded tags. The launcher argument must be in the saved state before construction, because
 * several property initializers read it.
 */
package com.calleria.merchant.presentation.filter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.TaldeTecOrderFlowState
import app.view.FilterStatusHolder
import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.availableTabs
import com.calleria.core.merchant.ui.toDeliveryType
import com.calleria.core.merchant.ui.toTab
import com.calleria.core.merchant.ui.filter.FilterTagItem
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterState
import com.calleria.core.merchant.ui.filter.widgets.FastFilterType
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.applyTypeRestriction
import com.calleria.core.merchant.ui.filter.widgets.buildFilterStatuses
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.domain.usecase.SaveCategoriesUseCase
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.lazyNone as none
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import listutils.replaceAll
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.fee.CategoryFilter
import app.fee.FilterStatus

class FiltersViewModelV2(
    stateHandle: SavedStateHandle,
    private val getCurrentFiltersUseCase: CategoriesUseCase,
    private val updateCurrentFiltersUseCase: SaveCategoriesUseCase,
    private val fastFiltersCategoryPageDelegate: FiltersPageDelegate,
    private val userStore: UserStore,
    private val featureManager: FeatureManager,
    navigationDelegate: NavigationEvents<FilterUiState>,
) : BaseViewModel(), FilterStatusHolder, FastFilterState, NavigationEvents<FilterUiState> by navigationDelegate {

    // Read from the saved state on every access; a missing argument is an error.
    private val launcher: FiltersLauncher by object : ReadOnlyProperty<Any, FiltersLauncher> {
        // Each access repeats the saved-state lookup, so the launcher is never cached in this
        // class.
        override fun getValue(thisRef: Any, property: KProperty<*>): FiltersLauncher {
            val key = "filters_behavior"
            return requireNotNull(stateHandle.get<FiltersLauncher>(key)) { "argument with key $key is empty" }
        }
    }

    private val initialFilterTags = mutableListOf<FilterItem>()

    private val noOpState = ChipStyle.SmallChipStyle

    internal val filterItemsState = MutableStateFlow<List<FilterItem>>(emptyList())

    /**
     * runBlocking blocks whichever thread first reads the value until the feature lookup returns.
     */
    private val taldeTecOrderFlowEnabledDelegate = none {
        runBlocking {
            featureManager.getFeature(TaldeTecOrderFlowState::class.java).isEnabled
        }
    }

    private val selectedType = MutableStateFlow(launcher.appliedFilters.deliveryType)

    /**
     * With the feature off, no delivery tabs are offered.
     */
    private val tabsDelegate = none {
        if (isTaldeTecOrderFlowEnabled()) {
            availableTabs()
        } else {
            listOf()
        }
    }

    internal val selectedTab = selectedType.map {
        it.toTab()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, launcher.appliedFilters.deliveryType.toTab())

    private val includedFilters: StateFlow<List<FilterItem>> =
        getFastFiltersFlow().combine(selectedTab) { items, tab ->
            items.filter { item ->
                if (isTaldeTecOrderFlowEnabled()) {
                    // Item ids are treated as FastFilterType ordinals. For example, id 0 maps to
                    // the first entry, while an id past the last entry gives null and skips the
                    // delivery restriction.
                    val fastFilterType = FastFilterType.entries.getOrNull(item.id)
                    // An item is dropped when its type's restriction rejects the current tab,
                    // where true means the delivery tab. The launcher's include rule is then
                    // checked only for items that pass.
                    if (fastFilterType != null && !fastFilterType.applyTypeRestriction(tab == DeliveryOptionsTab.DELIVERY)) return@filter false
                }
                launcher.includeFilterAction.shouldInclude(item)
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * This is a plain combine rather than stateIn, so each collector runs its own copy.
     */
    private val isAnySelected = combine(
        getFiltersFlow(),
        filterItemsState,
        selectedType,
    ) { filters, tags, type ->
        val statusesUnchanged = launcher.appliedFilters == filters.buildFilterStatuses(
            if (!isTaldeTecOrderFlowEnabled()) null
            else type
        )
        // Lists are compared element by element. Because loadFilters sets the baseline before
        // publishing, freshly loaded tags count as unchanged.
        val filterTagsUnchanged = tags == initialFilterTags
        (!statusesUnchanged || !filterTagsUnchanged) || (filters.any { it.isSelected } || tags.any { it.isSelected })
    }

    override var isFavorite: Boolean = false

    override var isFreeDelivery: Boolean = false

    override var isOffersOnly: Boolean = false

    override var isTopRated: Boolean = false

    /**
     * This is true when either the under-30 or the under-1-hour status is on.
     */
    var isFastDeliverySelected: Boolean = false

    override var isNewArrivals: Boolean = false

    override var isOnlineNow: Boolean = false

    // The holder's flags that this screen has no chip for.
    override var isFeatured: Boolean = false
    override var isHalal: Boolean = false
    override var isVegetarian: Boolean = false
    override var isUnder30Min: Boolean = false
    override var isUnder1Hour: Boolean = false

    var isCashbackSelected: Boolean = false

    var isExclusiveSelected: Boolean = false

    /**
     * loadFilters only launches a coroutine, so tags arrive later. The launcher's statuses reach
     * the flags and the delegate at once.
     */
    init {
        loadFilters()
        applyStatuses(launcher.appliedFilters)
    }

    /**
     * This initializer runs after the init block and writes the backing field directly, bypassing
     * the setter. It uses the same launcher value that init already set.
     */
    override var deliveryType: DeliveryType = launcher.appliedFilters.deliveryType
        set(value) {
            // Writing selectedType updates selectedTab, and through it includedFilters and
            // isAnySelected.
            selectedType.value = value
            field = value
        }

    /**
     * Use this when the delegate must also take the new statuses. selectFilter calls only
     * updateStatuses, because the delegate has already handled the item.
     */
    private fun applyStatuses(statuses: FastFilterStatuses) {
        updateStatuses(statuses)
        fastFiltersCategoryPageDelegate.updateFilterStatuses(statuses)
    }

    // Keeps the holder's flags in step with the statuses; nothing is applied or saved here.
    private fun updateStatuses(statuses: FastFilterStatuses) {
        deliveryType = statuses.deliveryType
        isFavorite = statuses.isFavouriteFilter
        isTopRated = statuses.isTopRatedFilter
        isOffersOnly = statuses.isPromoFilter
        isFreeDelivery = statuses.isFreeDeliveryFilter
        isFastDeliverySelected = statuses.isUnder30minFilter || statuses.isUnder1hourFilter
    }

    /**
     * The count comes from the delegate, so category tags are not part of it.
     */
    override val selectedCount: Int
        get() = fastFiltersCategoryPageDelegate.selectedCount

    fun onFiltersShown() {}

    /**
     * initialFilterTags is not cleared. If the first loaded tags had selections, isAnySelected
     * stays true after a reset because the tags now differ from that baseline.
     */
    fun resetFilters() {
        filterItemsState.update {
            it.map { item ->
                item.withSelected(false)
            }
        }
        applyStatuses(FastFilterStatuses())
    }

    /**
     * Nothing happens if the tab is already selected. Otherwise the current chips are rebuilt with
     * the new tab's delivery type, and applyStatuses moves deliveryType and therefore selectedTab.
     */
    fun selectTab(tab: DeliveryOptionsTab) {
        if (selectedTab.value == tab) return
        val fastFilters = getFiltersFlow().value
        val filterStatuses = fastFilters.buildFilterStatuses(tab.toDeliveryType())
        applyStatuses(filterStatuses)
    }

    override fun selectFilter(item: FilterItem) {
        // The delegate acts first, and the statuses are then rebuilt from whatever its flow holds
        // afterwards.
        fastFiltersCategoryPageDelegate.selectFilter(item)
        val fastFilters = getFiltersFlow().value
        val filterStatuses = fastFilters.buildFilterStatuses(
            if (!isTaldeTecOrderFlowEnabled()) null
            else deliveryType
        )
        updateStatuses(filterStatuses)
    }

    fun onFilterClicked(item: FilterItem) {
        when (item.id) {
            // When no user is logged in, a favourite chip is not selected and a loading navigation
            // event is emitted instead.
            FastFilterType.FAVOURITE.ordinal -> if (userStore.isLoggedIn()) {
                selectFilter(item)
            } else {
                emitNavigation(FilterUiState.FilterUiStateLoading)
            }
            else -> selectFilter(item)
        }
    }

    fun navigateToFilterPage() {
        emitNavigation(FilterUiState.FilterUiStateIdle)
    }

    override fun applyFilters() {
        // Nothing is saved when the launcher arrived already applied. Only FilterTagItem entries
        // are stored, each with its selected flag, under the launcher id, and fast filter statuses
        // are not saved here.
        if (launcher.isApplied) return
        viewModelScope.launch(exceptionHandler) {
            updateCurrentFiltersUseCase.saveCategories(
                launcher.id,
                filterItemsState.value
                    .filterIsInstance<FilterTagItem>()
                    .map { FilterStatus(CategoryFilter(it.id, it.name), it.isSelected) }
            )
        }
    }

    /**
     * Statuses are built the same way as in selectFilter: the delivery type is null when the
     * feature is off.
     */
    fun getFastFilterStatuses(): FastFilterStatuses {
        val fastFilters = getFiltersFlow().value
        val filterStatuses = fastFilters.buildFilterStatuses(
            if (!isTaldeTecOrderFlowEnabled()) null
            else deliveryType
        )
        return filterStatuses
    }

    fun getLauncherIndex() = launcher.id

    fun getDeliveryTabs(): List<DeliveryOptionsTab> = tabsDelegate.value

    /**
     * This always returns the same small chip style.
     */
    internal fun getWidgetState(): ChipStyle.SmallChipStyle = noOpState

    fun getIncludedFiltersFlow(): StateFlow<List<FilterItem>> = includedFilters

    fun getLauncherTitle() = launcher.query

    fun getSelectedTab(): StateFlow<DeliveryOptionsTab> = selectedTab

    fun getFilterTagItems(): List<FilterTagItem> {
        // Only selected tags are returned, and fast filter items are excluded.
        return filterItemsState.value.filterIsInstance<FilterTagItem>().filter { it.isSelected }
    }

    private fun loadFilters() {
        viewModelScope.launch(exceptionHandler) {
            val tags = when {
                // Applied launchers reuse their own tags, so the use case is not called.
                launcher.isApplied -> launcher.tags
                else -> {
                    getCurrentFiltersUseCase.getCategories(launcher.id).map {
                        FilterTagItem(
                            id = it.filter.id,
                            name = it.filter.name,
                            isSelected = it.isChecked
                        )
                    }
                }
            }
            // The baseline is set before the flow is published, so the first isAnySelected
            // comparison sees equal lists.
            initialFilterTags.replaceAll(tags)
            filterItemsState.value = tags
        }
    }

    override val filtersFlow: StateFlow<List<FilterItem>>
        get() = getFiltersFlow()

    // Named apart on the JVM from the filtersFlow getter, which returns the same flow.
    @JvmName("delegateFiltersFlow")
    fun getFiltersFlow(): StateFlow<List<FilterItem>> {
        return fastFiltersCategoryPageDelegate.filtersFlow
    }

    /**
     * This is the same delegate flow, typed as a plain Flow for the combine in includedFilters.
     */
    fun getFastFiltersFlow(): Flow<List<FilterItem>> {
        return fastFiltersCategoryPageDelegate.filtersFlow
    }

    private fun isTaldeTecOrderFlowEnabled() = taldeTecOrderFlowEnabledDelegate.value

    /**
     * Every item whose id matches is flipped, including duplicates. An unknown id leaves the list
     * unchanged but still emits through update.
     */
    fun toggleFilter(id: Int) {
        filterItemsState.update {
            it.map { item ->
                item.withSelected(if (item.id == id) !item.isSelected else item.isSelected)
            }
        }
    }

    /**
     * This exposes the mutable flow itself, so callers can replace the tags directly.
     */
    fun getFilterItemsState(): MutableStateFlow<List<FilterItem>> = filterItemsState

    fun getAnySelected(): Flow<Boolean> = isAnySelected

    companion object
}
