/*
 * Keeps the debug flag list for the screen, loading every flag from the repository in
 * FlagDataSourceHolder into allFlags and publishing a filtered copy through LiveData. Loading runs
 * once in init and again on each emission of the repository's observeEnabled flow, while search
 * changes only re-filter. When one flag changes, its stored entry is replaced and the whole set of
 * checked flags is written back as overrides.
 */
package com.albevo.featuremanager.debug.flags.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.albevo.featuremanager.debug.flags.FeatureFlagListener
import com.albevo.featuremanager.debug.flags.FeatureFlagRepository
import com.albevo.featuremanager.debug.flags.FlagDataSourceHolder
import app.debug.featureflags.DebugFeatureFlagData
import fields.StringReadOnlyValueField
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listutils.replaceAll
import listutils.replaceFirst

internal class DebugFeatureFlagsViewModel :
    ViewModel(),
    FeatureFlagListener {

    private val flagsLiveData = MutableLiveData<List<DebugFeatureFlagData>>()

    // Full list
    private val allFlags = mutableListOf<DebugFeatureFlagData>()

    // Current search text
    private var searchText: String = ""

    init {
        loadFeatureFlags()

        // With no repository set, this never subscribes, so no reload is ever triggered.
        getRepository()?.observeEnabled()?.onEach {
            loadFeatureFlags()
        }?.launchIn(viewModelScope)
    }

    private fun filterFlags() {
        flagsLiveData.value =
            if (searchText.isBlank()) {
                // Copied so the published list doesn't change when allFlags is refilled later.
                ArrayList(allFlags)
            } else {
                allFlags.filter {
                    // Case is ignored, so the search "dark" matches the title "Dark Mode", and a
                    // null description counts as no match.
                    it.title.contains(searchText, ignoreCase = true)
                        || (it.description?.contains(searchText, ignoreCase = true) ?: false)
                }
            }
    }

    private fun getRepository(): FeatureFlagRepository? {
        return FlagDataSourceHolder.source
    }

    private fun loadFeatureFlags() {
        viewModelScope.launch {
            // A missing repository empties the list rather than keeping the old flags.
            allFlags.replaceAll(getRepository()?.loadFlags().orEmpty())

            filterFlags()
        }
    }

    override fun onFlagChanged(flag: DebugFeatureFlagData) {
        // If replaceFirst yields null, the method returns here and no overrides are written.
        allFlags.replaceFirst(
            predicate = { it.featureFlagKey == flag.featureFlagKey },
            map = { flag },
        ) ?: return

        // Enabled flags are saved with their minimum version fields reset to "0"
        val newFlags = allFlags.asSequence().filter { it.isChecked }
            .associate {
                // Only checked flags are in the map, keyed by featureFlagKey, and a later
                // duplicate key replaces an earlier one.
                it.featureFlagKey to it.featureFlagFields.map {
                    if (it.key == "min_version_code" || it.key == "min_version_name") {
                        if (it is StringReadOnlyValueField) {
                            it.copy(value = "0")
                        } else {
                            it
                        }
                    } else {
                        it
                    }
                }
            }

        // The feature manager is refreshed after every save, so what it answers follows the screen.
        getRepository()?.applyOverrides(newFlags, false)
    }

    fun getFlagsLiveData(): LiveData<List<DebugFeatureFlagData>> {
        return flagsLiveData
    }

    internal fun setSearchText(text: String) {
        this.searchText = text
        filterFlags()
    }
}
