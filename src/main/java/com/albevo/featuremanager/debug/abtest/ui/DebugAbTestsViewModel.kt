/*
 * Holds the full list of debug A/B tests loaded from the published provider and posts either that
 * list or a title-filtered copy to the screen. The abTests list is the source of truth. Changes
 * are applied to it by key, and after each one the map of all checked tests is sent back to the
 * provider.
 */
package com.albevo.featuremanager.debug.abtest.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.collections.replaceAllWith
import app.util.collections.updateFirstMatch
import com.albevo.featuremanager.debug.abtest.AbTestListener
import com.albevo.featuremanager.debug.abtest.AbTestProvider
import com.albevo.featuremanager.debug.abtest.AbTestProviderHolder
import debug.abtest.DebugAbTestData
import kotlinx.coroutines.launch

public class DebugAbTestsViewModel : ViewModel(), AbTestListener {
    private val _abTestsLiveData : MutableLiveData<List<DebugAbTestData>> = MutableLiveData()
    private val abTests: MutableList<DebugAbTestData> = mutableListOf()
    public val abTestsLiveData: LiveData<List<DebugAbTestData>>
        get() = _abTestsLiveData
    init {
        // Loads once per view model; if no provider has been published yet, the screen gets an
        // empty list.
        viewModelScope.launch {
            val tests = obtainProvider()?.loadTests() ?: emptyList()
            abTests.replaceAllWith(tests)
            _abTestsLiveData.postValue(tests)
        }
    }
    private fun obtainProvider(): AbTestProvider? {
        return AbTestProviderHolder.provider
    }
    private fun matchesAbTest(abTest: DebugAbTestData) =
        { other: DebugAbTestData ->
            other.abTestKey == abTest.abTestKey
        }

    /**
     * Ignores the old entry and returns the changed one whole.
     */
    private fun replaceAbTest(abTest: DebugAbTestData): (DebugAbTestData) -> DebugAbTestData = { abTest }

    private fun isEnabled(abTest: DebugAbTestData): Boolean {
        return abTest.isChecked
    }

    override fun onAbTestChanged(abTest: DebugAbTestData) {
        val updatedAbTest = abTests.updateFirstMatch(
            predicate = matchesAbTest(abTest),
            transform = replaceAbTest(abTest)
        )
        // When no entry was updated, nothing is sent to the provider.
        if (updatedAbTest == null) return

        // Only checked tests are passed on to the provider, keyed by their test key.
        val enabledAbTests =
            abTests.asSequence()
                .filter { abTest -> isEnabled(abTest) }
                .associate {
                    // The provider gets the whole checked set each time, not only the changed
                    // test. If two entries share a key, the later one wins.
                    it.abTestKey to it.abTestFields
                }

        obtainProvider()?.updateTests(enabledAbTests)
    }

    public fun filterAbTests(query: String) {
        val filteredList = if (query.isBlank()) {
            // A copy, so the posted list is not the mutable list that later edits change.
            ArrayList(abTests)
        } else {
            // Case-insensitive substring match on the title: "pay" matches "Payment screen".
            abTests.filterTo(ArrayList()) { abTest ->
                abTest.title.contains(query, ignoreCase = true)
            }
        }
        _abTestsLiveData.postValue(filteredList)
    }
}
