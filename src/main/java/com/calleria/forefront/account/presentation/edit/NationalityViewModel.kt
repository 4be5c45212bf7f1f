/*
 * Loads nationalities once when the view model is created, checks one entry, and publishes lists
 * through state as Loading, Success or Failure. It keeps the full list and, while a search is
 * active, a filtered copy. A selection updates both lists so the choice survives clearing the
 * search. The saved "nationalityName" picks the first check, and without it DEFAULT_CODE does.
 */
package com.calleria.forefront.account.presentation.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase
import com.calleria.store.Nationality
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.result2.Result2
import app.base.viewmodel.BaseViewModel

class NationalityViewModel(
    savedStateHandle: SavedStateHandle,
    private val profileUseCase: ProfileUseCase
) : BaseViewModel() {

    /**
     * A missing key becomes empty, which sends loading to the DEFAULT_CODE branch.
     */
    private val selectedNationality by lazy { savedStateHandle.get<String>("nationalityName").orEmpty() }

    val state = MutableLiveData<Result2<List<Nationality>>>()

    private var nationalities: List<Nationality> = listOf()
    /**
     * Empty means no filter is active. A search with no matches also leaves it empty, so selection
     * and findSelected then work on the full list.
     */
    private var filteredNationalities: List<Nationality> = listOf()

    init {
        loadNationalities()
    }

    private fun loadNationalities() {
        // Exceptions thrown inside the coroutine post a Failure with the localized message.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            state.postValue(Result2.Failure(throwable.localizedMessage))
        }
        viewModelScope.launch(exceptionHandler) {
            state.postValue(Result2.Loading)
            val result = profileUseCase.getNationalities()
            result.onSuccess { list ->
                nationalities = if (selectedNationality.isNotEmpty()) {
                    // The first check matches by name, while later selections in markSelected
                    // match by code.
                    list.map { it.copy(isChecked = it.name == selectedNationality) }
                } else {
                    // без выбранного значения отмечается код по умолчанию
                    list.map { if (it.code == DEFAULT_CODE) it.copy(isChecked = true) else it }
                }
                state.postValue(Result2.Success(nationalities))
            }
            // A failed Result posts its message as a Failure, and the success branch above does
            // not run.
            result.exceptionOrNull()?.let { state.postValue(Result2.Failure(it.message)) }
        }
    }

    fun selectNationality(nationality: Nationality) {
        // The full list is always updated, so the selection is kept when the filter is cleared.
        val result = if (filteredNationalities.isEmpty()) {
            nationalities = markSelected(nationality.code, nationalities)
            nationalities
        } else {
            nationalities = markSelected(nationality.code, nationalities)
            filteredNationalities = markSelected(nationality.code, filteredNationalities)
            filteredNationalities
        }
        state.postValue(Result2.Success(result))
    }

    fun findSelected(): Nationality? {
        return (if (filteredNationalities.isEmpty()) nationalities else filteredNationalities)
            .firstOrNull { it.isChecked }
    }

    /**
     * Every search filters the full list, not the previous result. For example, "an" matches any
     * name containing "an" in any case.
     */
    fun filterNationalities(searchText: CharSequence) {
        val result = if (searchText.isEmpty()) {
            filteredNationalities = listOf()
            nationalities
        } else {
            filteredNationalities = nationalities
                .filter { it.name.contains(searchText, true) }
            filteredNationalities
        }
        state.postValue(Result2.Success(result))
    }

    /**
     * Every item is copied, and only those whose code equals the given code end up checked.
     */
    private fun markSelected(
        nationality: String,
        nationalities: List<Nationality>
    ) = nationalities.map { it.copy(isChecked = it.code == nationality) }

    companion object {

        private const val DEFAULT_CODE = "QA"
    }
}
