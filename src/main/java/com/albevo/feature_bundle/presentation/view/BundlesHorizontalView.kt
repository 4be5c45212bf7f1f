/*
 * Hosts the Compose bundle list inside an ordinary Android view layout. Setters store the click
 * and count callbacks in nullable fields and write the list state and padding into Compose
 * MutableState, so changing them recomposes Content. Content wraps each callback in a lambda that
 * reads the field when the event fires, so a callback set after composition still takes effect and
 * an unset one makes the event do nothing.
 */
package com.albevo.feature_bundle.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bundle2.BundleProduct
import bundle3.BundleProductCount
import bundle3.BundlesHorizontalState
import com.albevo.feature_bundle.presentation.widgets.BundleList
import com.albevo.feature_bundle.presentation.widgets.defaultPadding
import theme.AppTheme

class BundlesHorizontalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {

    internal var onClickItem: ((BundleProduct) -> Unit)? = null

    internal var onClickSeeAll: ((String) -> Unit)? = null

    internal var onCountChanged: ((BundleProductCount, Int) -> Unit)? = null

    /**
     * Starts as EMPTY so Content can compose before setState is first called.
     */
    private val bundleState: MutableState<BundlesHorizontalState> = mutableStateOf(
        value = BundlesHorizontalState.EMPTY
    )

    private val paddingBottomState: MutableState<Dp> = mutableStateOf(
        value = defaultPadding
    )

    /**
     * Plain field, not Compose state: Content reads it only when it recomposes.
     */
    private var showSeeAll: Boolean = false

    @Composable
    override fun Content() {
        AppTheme {
            BundleList(
                bundles = bundleState.value.items,
                totalCount = bundleState.value.totalItemsCount,
                onClickItem = { onClickItem?.invoke(it) },
                onClickSeeAll = { onClickSeeAll?.invoke(it) },
                onCountChanged = { bundle, count ->
                    onCountChanged?.invoke(bundle, count)
                },
                modifier = Modifier.fillMaxWidth(),
                horizontalPadding = paddingBottomState.value,
                showSeeAll = showSeeAll
            )
        }
    }

    /**
     * showSeeAll defaults to false, so callers that omit it hide the see-all entry.
     */
    fun setState(
        state: BundlesHorizontalState,
        showSeeAll: Boolean = false
    ) {
        this.bundleState.value = state
        this.showSeeAll = showSeeAll
    }

    fun setOnClickItem(block: (BundleProduct) -> Unit) {
        this.onClickItem = block
    }

    fun setOnClickSeeAll(block: (String) -> Unit) {
        this.onClickSeeAll = block
    }

    fun setOnCountChanged(block: (BundleProductCount, Int) -> Unit) {
        this.onCountChanged = block
    }

    fun setPaddingBottomDp(paddingBottom: Int) {
        // Taken as dp units, e.g. 16 becomes 16.dp, and Content passes it as the list's horizontal
        // padding.
        this.paddingBottomState.value = paddingBottom.dp
    }

}
