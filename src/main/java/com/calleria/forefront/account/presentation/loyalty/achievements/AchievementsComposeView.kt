/*
 * Hosts the achievements card inside a classic Android view, starting as loading until setState
 * supplies a new result.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.result2.Result2
import theme.AppTheme

class AchievementsComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose observes this state holder, so each setState call recomposes Content with the new
     * value.
     */
    private val viewState = mutableStateOf<Result2<AchievementsViewState>>(Result2.Loading)

    @Composable
    override fun Content() {
        AppTheme {
            AchievementsCard(viewState.value)
        }
    }

    fun setState(state: Result2<AchievementsViewState>) {
        viewState.value = state
    }
}
