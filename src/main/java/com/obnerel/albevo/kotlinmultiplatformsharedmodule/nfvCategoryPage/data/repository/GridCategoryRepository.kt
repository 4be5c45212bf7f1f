/*
 * Caches the list of grid category ids in Preferences DataStore so lookups need no network call.
 * loadGridConfiguration fetches the list and throws on an error or unknown status. On success it
 * stores the list as one JSON string under a single key, which isGridCategory later reads and
 * decodes. Until a load has succeeded, every lookup returns false.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network.NFVCategoryPageApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class GridCategoryRepository(
    private val api: NFVCategoryPageApi,
    private val dataStore: DataStore<Preferences>,
    private val json: Json
) {
    private companion object {
        val GRID_CATEGORIES_LIST_KEY = stringPreferencesKey("grid_categories_list")
    }

    /**
     * Reads only the current snapshot via first(), then decodes the whole JSON list and scans it.
     * A stored string that is not a JSON int array makes decodeFromString throw. Example: a cached
     * "[3,7]" gives true for 7 and false for 5.
     */
    suspend fun isGridCategory(categoryId: Int): Boolean {
        val preferences = dataStore.data.first()
        val serializedList = preferences[GRID_CATEGORIES_LIST_KEY]
        return if (serializedList != null) {
            val list = json.decodeFromString(ListSerializer(Int.serializer()), serializedList)
            list.contains(categoryId)
        } else {
            false
        }
    }

    // Fetches the grid category ids and caches them as JSON in the data store.
    suspend fun loadGridConfiguration(): List<Int> = withContext(Dispatchers.IO) {
        val response = api.getGridCategoriesList()

        // Only a SUCCESS response with non-null data reaches the cache write, so a failed load
        // keeps the previously stored list.
        when (response.status) {
            "SUCCESS" -> {
                val gridCategoriesList = response.data
                    ?: throw MappingException(response.toString(), "data")

                val serializedList = json.encodeToString(
                    ListSerializer(Int.serializer()),
                    gridCategoriesList
                )

                dataStore.edit { preferences ->
                    preferences[GRID_CATEGORIES_LIST_KEY] = serializedList
                }

                gridCategoriesList
            }

            "ERROR" -> throw BackendException(response.message, response.error?.code)

            else -> throw MappingException(response.toString(), "status")
        }
    }
}
