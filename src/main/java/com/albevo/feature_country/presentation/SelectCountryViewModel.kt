/*
 * Drives the country selection screen. Each typed query produces a fresh paged list of countries,
 * the chosen country is kept in Compose state, and user actions become navigation events on the
 * shared bus. The launcher argument from SavedStateHandle sets the initial selection and the
 * screen type. The type decides whether Continue returns the selection directly or first asks for
 * confirmation. Paging sources report load failures and loaded pages back through callbacks, and
 * the loaded pages can preselect a country.
 */
package com.albevo.feature_country.presentation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import com.calleria.ui.ResourceHolder.StrRes
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.feature_country_contract.CountryItem
import com.albevo.feature_country_contract.SelectCountryLauncher

import countrylist.CountryListProvider
import schedule.fetch.ScheduleFetcher
import app.resources.CountryStringRes
import ui.PropertyDelegate

import kotlin.reflect.KProperty

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class SelectCountryViewModel(
    savedStateHandle: SavedStateHandle,
    private val getCountriesUseCase: ScheduleFetcher,
    private val countryItemMapper: CountryItemMapper,
    private val selectCountryAnalyticsSender: CountryListProvider,
) : ViewModel(), SelectCountryEvents, NavigationEvents<Category> by NavigationEventBus() {

    private val query = MutableStateFlow("")
    /**
     * Resolved on every access; a missing or null argument throws IllegalArgumentException.
     */
    private val launcher by ArgumentDelegate<Any, SelectCountryLauncher>(savedStateHandle,
        "car_details_launcher")
    /**
     * Read at construction, so a missing argument makes the ViewModel fail immediately; the
     * launcher's item, which may be null, becomes the starting selection.
     */
    private val selectedCountry = mutableStateOf(launcher.item)

    /** Scope holding the current query's pager cache; a child of viewModelScope. */
    private var pagerScope: CoroutineScope? = null

    /**
     * mapLatest drops work for an outdated query, so only the newest text gets a pager; each pager
     * is cached in its own child scope of viewModelScope, cancelled when the next query arrives.
     */
    val state: StateFlow<SelectCountryState> =
        query.mapLatest { query ->
            pagerScope?.cancel()
            val scope = CoroutineScope(
                viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
            ).also { pagerScope = it }
            // The factory builds a new source whenever the pager needs one, each bound to this
            // query; pages hold 20 items.
            val countries = Pager(PagingConfig(pageSize = 20), pagingSourceFactory = { createPagingSource(query) }).flow
                .cachedIn(scope)
            // Every state shares the same selectedCountry holder and launcher type; only the query
            // and pager differ. Until the first mapping finishes, the eager initial state has an
            // empty query and a flow that emits nothing.
            SelectCountryState(query, countries, selectedCountry, launcher.type)
        }.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            SelectCountryState("", flow<PagingData<CountryItem>> { }, selectedCountry, launcher.type)
        )

    private fun createPagingSource(query: String): PagingSource<Int, CountryItem> {
        // The first callback reports a load failure as an error event; the second passes loaded
        // countries to updateCountries.
        return SelectCountryPagingSource(
            launcher, getCountriesUseCase, countryItemMapper, query,
            { emit(Category.ErrorHappened(StrRes(CountryStringRes.countriesLoadingError))) },
            { countries -> updateCountries(countries) }
        )
    }

    // Preselects the first loaded country when nothing is selected yet
    private fun updateCountries(countries: List<CountryItem>) {
        if (selectedCountry.value != null) return
        selectedCountry.value = countries.firstOrNull()
    }

    override fun onCountrySelected(country: CountryItem) {
        selectedCountry.value = country
    }

    private fun showConfirmation() {
        // With no selection, Continue does nothing for launchers that are not WHITELIST.
        val country = selectedCountry.value ?: return
        emitNavigation(
            Category.ShowRequestCountryConfirmationDialog(
                StrRes(CountryStringRes.requestCountryConfirm),
                StrRes(CountryStringRes.requestCountryMessage, country.name, country.code),
                {
                    // Runs only when the user confirms the dialog: it records the request, then
                    // navigates to the success screen.
                    selectCountryAnalyticsSender.sendCountryRequested(country)
                    emitNavigation(Category.NavigateToRequestSentSuccess(CountryRequestedTransactionBehavior))
                }
            )
        )
    }

    override fun onBackClicked() {
        emitNavigation(Category.NavigateBack)
    }

    override fun onCancelClicked() {
        emitNavigation(Category.NavigateToRequestCountry)
    }

    override fun onContinueClicked() {
        // The type comes from the launcher and is the same in every state; for WHITELIST the
        // current selection, which may be null, is sent as the result.
        if (state.value.type == SelectCountryLauncher.Type.WHITELIST) emitNavigation(Category.SendSaveResult(selectedCountry.value))
        else showConfirmation()
    }

    override fun onQueryChanged(query: String) {
        this.query.value = query
    }

    private class ArgumentDelegate<in T, out V : Any>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<T, V> {

        /**
         * Reads the value stored under key on each call; a missing value and a null value are both
         * rejected.
         */
        override operator fun getValue(thisRef: T, property: KProperty<*>): V {
            return savedStateHandle.get<V>(key)
                ?: throw IllegalArgumentException("argument with key $key is empty")
        }
    }

    companion object
}
