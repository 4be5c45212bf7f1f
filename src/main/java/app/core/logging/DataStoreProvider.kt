/*
 * Builds the app's preferences DataStore in a file under the app's private files directory,
 * handing the path over as a lambda.
 */
package app.core.logging

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

internal fun provide(context: Context): DataStore<Preferences> {
    // The lambda defers the file-path lookup until the factory asks for the file.
    return create(producePath = { getStorePath(context) })
}

private fun getStorePath(context: Context): String {
    return context.filesDir.resolve("brightcart_data_store.preferences_pb").absolutePath
}
