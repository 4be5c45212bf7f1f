/*
 * Backs the trending list screen with one of two data paths, chosen once at construction. When the
 * saved navigate_from_search flag is false, it publishes a paging data source through pagedItems.
 * Otherwise it loads a full merchant list into trendingMerchants, first as Loading and then as
 * Success or Failure. Arguments come from the SavedStateHandle through delegate properties, which
 * read the handle each time they are accessed.
 */
package com.calleria.merchant.presentation.trending

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PositionalDataSource
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmTrendingMerchantState
import app.result2.Result2
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.merchant.presentation.adapter.SliderPageDataSource
import com.calleria.ui.components.FastFilterStatuses
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.albevo.featuretoggle.FeatureManager
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.fee.toMerchant

class TrendingListViewModel(
    stateHandle: SavedStateHandle,
    private val getCategoryListDataUseCase: MerchantDetailUseCase,
    private val kmmMerchantUseCase:MerchantUseCase2,
    private val featureManager: FeatureManager
) :
    BaseViewModel() {

    val trendingMerchants = MutableLiveData<Result2<List<Merchant>>>()
    val pagedItems = MutableLiveData<PositionalDataSource<MerchantItem>>()

    /**
     * Each delegate throws IllegalArgumentException when its key is absent or holds null, so these
     * reads fail at once in init if navigation left them out.
     */
    private val categoryId by CategoryIdDelegate<Int?, Any>(stateHandle, "category_id")
    private val filters by FiltersDelegate<FastFilterStatuses, Any>(stateHandle, "slider_filters")
    private val isNavFromSearch by NavigateFromSearchDelegate<Boolean, Any>(
        stateHandle,
        "navigate_from_search"
    )

    init {
        // The path is chosen once, and the other LiveData is never set by this ViewModel.
        if (!isNavFromSearch)
            loadSliderPages()
        else loadTrendingMerchants()
    }

    private fun loadSliderPages() {

        // Adding Dispatchers.IO moves paging work off the main thread while keeping
        // viewModelScope's job, so loads stop when the ViewModel is cleared.
        val scope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

        // postValue hands the source to the main thread later, so observers receive it
        // asynchronously.
        pagedItems.postValue(SliderPageDataSource(
            getCategoryListDataUseCase,
            categoryId ?: 0,
            filters,
            scope,
            exceptionHandler
        ))
    }

    private fun loadTrendingMerchants() {
        trendingMerchants.value = Result2.Loading
        viewModelScope.launch(exceptionHandler) {
            // Negative ids become null: for example, -1 is passed as null and 3 stays 3.
            val id = categoryId?.takeIf { it >= 0 }
            // The shared KMM use case is used only when its feature toggle is on
            val result = if (!runBlocking {
                    featureManager.getFeature(KmmTrendingMerchantState::class.java)
                        .isEnabled
                }) {
                getCategoryListDataUseCase.getMerchants(id)
            } else {
                // Shared-module merchants are converted with toMerchant so both branches yield the
                // same list type.
                kmmMerchantUseCase.getMerchants(id).map { merchant ->
                    merchant.toMerchant()
                }
            }
            // An empty list is reported as Failure rather than as Success with no items.
            trendingMerchants.value =
                result.takeIf { it.isNotEmpty() }?.let { Result2.Success(it) } ?: Result2.Failure()

        }
    }

    /**
     * Only getValue is defined, so the delegate backs read-only properties.
     */
    class CategoryIdDelegate<out T, in V>(private val handle: SavedStateHandle, private val name: String) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any,
                              property: KProperty<*>): T {
            val value = handle.get<Any?>(name) ?: throw IllegalArgumentException("argument with key $name is empty")
            return value as T
        }
    }
    class NavigateFromSearchDelegate<out T, in V>(private val handle: SavedStateHandle, private val name: String) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any,
                              property: KProperty<*>): T {
            val value = handle.get<Any?>(name) ?: throw IllegalArgumentException("argument with key $name is empty")
            return value as T
        }
    }
    class FiltersDelegate<out T, in V>(private val handle: SavedStateHandle, private val name: String) {
        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any,
                              property: KProperty<*>): T {
            val value = handle.get<Any?>(name) ?: throw IllegalArgumentException("argument with key $name is empty")
            return value as T
        }
    }
}
