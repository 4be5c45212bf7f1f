package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.calleria.ui.base.adapter.ImageUrl
import com.albevo.uicompose.R
import uistate.UiState

/**
 * Cache of all compose lambdas used within components to avoid recreating
 * lambdas every time their containing composable is run.
 */
internal object SearchComponentSingletons {
    val onSearchClicked: () -> Unit = { }

    /**
     * Each call builds a new lambda that writes every edit straight into the given state, so it is
     * cached only if the caller holds on to the result.
     */
    fun onTextChanged(text: MutableState<String>): (String) -> Unit = { newText: String ->
        text.value = newText
    }
}


internal object RedLinkButtonSingletons {
    /**
     * Right-to-left label variant covering enabled with icon, disabled with icon, and enabled
     * without icon.
     */
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = true,
                icon = painterResource(id = R.drawable.ic_launcher_background),
                onClick = {  }
            )
            // Fixed 16 dp gaps keep the button states visually separated.
            Spacer(modifier = Modifier.size(16.dp))
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = false,
                icon = painterResource(id = R.drawable.ic_launcher_background),
                onClick = { }
            )
            Spacer(modifier = Modifier.size(16.dp))
            RedLinkButton(
                label = "كن شجاعا ",
                enabled = true,
                onClick = { }
            )
        }
    }

    /**
     * Left-to-right variant adds the disabled-without-icon case, so all four enabled and icon
     * combinations appear.
     */
    val `lambda-2`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(24.dp)
        ) {
            // The inner column adds a second 24 dp padding, giving 48 dp on each side in total.
            Column(
                modifier = Modifier
                    .padding(24.dp)
            ) {
                RedLinkButton(
                    label = "Be Brave",
                    enabled = true,
                    icon = painterResource(id = R.drawable.ic_launcher_background),
                    onClick = {  }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = false,
                    icon = painterResource(id = R.drawable.ic_launcher_background),
                    onClick = { }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = true,
                    onClick = { }
                )
                Spacer(modifier = Modifier.size(16.dp))
                RedLinkButton(
                    label = "Be Brave",
                    enabled = false,
                    onClick = { }
                )
            }
        }
    }
}

internal object ScrollableBannerSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Column {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Three distinct ImageUrl types share one image address so the banner has several
            // pages to scroll through without loading different content.
            val images = listOf<ImageUrl>(
                ScrollableBannerImageA(),
                ScrollableBannerImageB(),
                ScrollableBannerImageC()
            )
            // The same list is shown once as loaded content and once below as the loading state,
            // so both banner states can be compared side by side.
            ScrollableBanner(
                lifecycleOwner,
                UiState.Success(images),
                ::ignoreBannerItemFirst,
                Modifier.fillMaxWidth()
            )
            // Reads the lifecycle owner again instead of reusing the value above; both come from
            // the same composition local.
            ScrollableBanner(
                LocalLifecycleOwner.current,
                UiState.Loading,
                ::ignoreBannerItemSecond,
                Modifier.fillMaxWidth().padding(top = 16.dp)
            )
        }
    }
}

/**
 * Separate no-op handlers keep the two banners' click callbacks distinct while neither reacts to a
 * tap.
 */
private fun ignoreBannerItemFirst(index: Int, item: ImageUrl) = Unit

private fun ignoreBannerItemSecond(index: Int, item: ImageUrl) = Unit

private class ScrollableBannerImageA : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}

private class ScrollableBannerImageB : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}

private class ScrollableBannerImageC : ImageUrl {
    override val imageUrl: String = "https://via.placeholder.com/150"
}
