package ui

import androidx.lifecycle.SavedStateHandle

/**
 * A screen argument kept in the SavedStateHandle under [key]: read on each access, and a missing
 * one fails as the other argument delegates do.
 */
fun <T> SavedStateHandle.argument(key: String): PropertyDelegate<Any, T> = PropertyDelegate { _, _ ->
    requireNotNull(get<T>(key)) { "argument with key $key is empty" }
}
