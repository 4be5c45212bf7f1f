/*
 * TextWatcher that forwards each changed text as a String into a producer channel.
 */
package com.albevo.featuremanager.core.extensions

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeListener(private val channel: ProducerScope<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // trySend never suspends here; if the channel cannot accept the value, that change is
        // dropped.
        channel.trySend(s.toString())
    }
}
