/*
 * Hosts Compose content in an Android view to show popular search terms in the app theme. Setting
 * state writes a Compose state holder, so the content redraws, while isPrime and onTermClick are
 * plain fields read only when the content is composed.
 */
package com.calleria.search.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.result2.Result2
import theme.AppTheme

class PopularSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Null until a result is set, and it is passed on as null.
     */
    private val stateHolder: MutableState<Result2<List<String>>?> = mutableStateOf(null)

    var state: Result2<List<String>>?
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }
    var isPrime = false
    var onTermClick: (String) -> Unit = {}

    @Composable
    override fun Content() {
        AppTheme {
            // isPrime is passed as the selected flag.
            showTermSuggestions(result = state, selected = isPrime, onTermClick = onTermClick)
        }
    }
}
