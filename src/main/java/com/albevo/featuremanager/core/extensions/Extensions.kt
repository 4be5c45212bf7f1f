/*
 * Turns an EditText's text into a Flow that emits the current text when collection starts and then
 * each change, removing its watcher when collection ends.
 */
package com.albevo.featuremanager.core.extensions

import android.widget.EditText
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

fun EditText.textChanges(): Flow<String> {
    return callbackFlow<String> {
        val listener = TextChangeListener(this)
        addTextChangedListener(listener)
        awaitClose {
            removeTextChangedListener(listener)
        }
    }.onStart {
        emit(this@textChanges.text.toString())
    }
}
