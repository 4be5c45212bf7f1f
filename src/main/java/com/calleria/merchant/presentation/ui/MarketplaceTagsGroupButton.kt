/*
 * Exposes FilterSection as an Android view for a tag group. Its title is held in Compose state, so
 * setTitle triggers recomposition. Item and clear taps go to optional listeners that are read at
 * click time, so a tap with no listener set is simply dropped.
 */
package com.calleria.merchant.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class MarketplaceTagsGroupButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private var itemClickListener: (() -> Unit)? = null
    private var clearClickListener: (() -> Unit)? = null
    /**
     * The title starts empty until setTitle is called, and the section is drawn even then.
     */
    private val titleStateHolder = mutableStateOf("")
    private var titleState: String
        get() = titleStateHolder.value
        set(value) {
            titleStateHolder.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            FilterSection(
                title = titleState,
                onItemClicked = { itemClickListener?.invoke() },
                onClearClicked = { clearClickListener?.invoke() }
            )
        }
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }

    fun setOnClearClickListener(listener: () -> Unit) {
        clearClickListener = listener
    }

    fun setTitle(title: String) {
        titleState = title
    }
}
