/*
 * Backs the screen for picking a car model or color. It holds the search text, the current
 * selection and a paged list for the launcher's type. Each change to the search text goes through
 * mapLatest into a fresh Pager, which is cached in its own scope and published as an
 * AddCarModelState. User actions only write the search text or the selection, or emit navigation
 * events. Save sends the current selection, and clearing the search sends the typed text as a
 * custom item.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.car.navigation.StringResources
import com.calleria.ui.ResourceHolder
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import taldeTec.TaldeTecCarModelsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import text.validation.AllowedTextPattern
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

@OptIn(ExperimentalCoroutinesApi::class)
class AddCarModelViewModel(
    savedStateHandle: SavedStateHandle,
    private val taldeTecCarUseCase: TaldeTecCarModelsUseCase,
    private val carModelMapper: CarModelMapper
) : ViewModel(), AddCarModelActions,
    NavigationEvents<AddCarModelEvent> by NavigationEventBus() {

    companion object {
        private const val KEY_LAUNCHER = "car_details_launcher"
    }

    /**
     * This pattern only feeds isValidTerm, and an empty query counts as valid without being
     * matched.
     */
    private val searchRegex = AllowedTextPattern.pattern
    private val searchQuery = MutableStateFlow("")

    // Reads the launcher argument from the saved state, failing if it is missing
    private val launcher: AddCarModelLauncher by object : PropertyDelegate<Any, AddCarModelLauncher> {
        // Kotlin calls getValue on every access, so each use of launcher looks the argument up in
        // the handle again.
        override fun getValue(thisRef: Any, property: KProperty<*>): AddCarModelLauncher =
            requireNotNull(savedStateHandle.get<AddCarModelLauncher>(KEY_LAUNCHER)) {
                "argument with key $KEY_LAUNCHER is empty"
            }
    }
    /**
     * A custom entry passed in by the launcher is not preselected, so the selection starts as null
     * instead.
     */
    private val selectedItem = mutableStateOf(launcher.selectedItem?.takeUnless { it.isCustom })

    /** Scope holding the current query's pager cache; a child of viewModelScope. */
    private var pagerScope: CoroutineScope? = null

    /**
     * Each query change builds a new Pager; mapLatest drops work for an outdated query so only the
     * latest term's paging flow is exposed. Each pager is cached in its own child scope of
     * viewModelScope, cancelled when the next query arrives.
     */
    val state: StateFlow<AddCarModelState> = searchQuery
        .mapLatest { query ->
            pagerScope?.cancel()
            // The SupervisorJob's parent is viewModelScope's Job, so this scope is also cancelled
            // when the ViewModel is cleared, and a failed child of it does not cancel the scope.
            val scope = CoroutineScope(
                viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
            ).also { pagerScope = it }
            val pagingFlow = Pager(
                config = PagingConfig(
                    pageSize = AddCarModelPagingSource.PAGE_SIZE
                ),
                pagingSourceFactory = {
                    AddCarModelPagingSource(
                        launcher = launcher,
                        taldeTecCarUseCase = taldeTecCarUseCase,
                        mapper = carModelMapper,
                        searchTerm = query,
                        onError = {
                            emit(AddCarModelEvent.ErrorHappened(ResourceHolder.StrRes(StringResources.network_error)))
                        }
                    )
                }
            )
                .flow
                .cachedIn(scope)
            // Every state holds the same selectedItem object, so a selection survives changes to
            // the query.
            AddCarModelState(
                searchTerm = query,
                pagingFlow = pagingFlow,
                selectedCarModelState = selectedItem,
                isValidTerm = query.isEmpty() || (query.matches(searchRegex)),
                type = launcher.type
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            AddCarModelState(
                searchTerm = "",
                pagingFlow = flow {},
                selectedCarModelState = selectedItem,
                isValidTerm = true,
                type = launcher.type
            )
        )

    override fun onBackClick() {
        emitNavigation(AddCarModelEvent.NavigateBack)
    }

    override fun onSaveClick() {
        // The selection is sent as it stands, which is null when nothing was picked and the
        // launcher gave no item or a custom one.
        emitNavigation(AddCarModelEvent.SendSaveResult(selectedItem.value))
    }

    override fun onCarModelSelected(modelItem: CarSelectableItem) {
        selectedItem.value = modelItem
    }

    override fun onSearchTermChanged(value: String) {
        // Setting a new value restarts the mapLatest chain, but MutableStateFlow ignores an equal
        // string, so no new pager is built for it.
        searchQuery.value = value
    }

    // Saves the current search text as a custom entry
    override fun onClearSearch() {
        // The true flag marks the item as custom, and the search text fills all three name fields.
        val value = searchQuery.value
        emitNavigation(
            AddCarModelEvent.SendSaveResult(CarSelectableItem(value, value, value, true))
        )
    }
}
