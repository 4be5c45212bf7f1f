/*
 * Creates a preferences DataStore from a path supplied by a lambda. It uses no corruption handler
 * and no migrations. The path string becomes an okio Path only when the factory asks for the file.
 */
package app.core.logging

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path
import okio.Path.Companion.toPath

internal fun create(
    producePath: () -> String
): DataStore<Preferences> {
    return PreferenceDataStoreFactory.createWithPath(
        corruptionHandler = null,
        migrations = emptyList(),
        produceFile = { getStoreFile(producePath) }
    )
}

private fun getStoreFile(producePath: () -> String): Path {
    // With normalize false, segments such as ".." stay in the path as given.
    return producePath().toPath(normalize = false)
}
