/*
 * Holds two reusable lazy-list item bodies: a header showing a two-colour capsule bar, and a
 * full-width vertical spacer. Both are sized and coloured through the resolvers from app resource
 * keys.
 */
package com.obnerel.albevo.valvabex_changes.presentation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ids.resources.AppColors
import app.ids.resources.AppDimens
import ui.DualCapsuleBar
import vectorres.ColorResolver
import vectorres.DimenResolver

object ValvabexChangesComposables {
    /**
     * Stored as a composable lambda so a lazy list can pass it directly as item content; it
     * resolves its dimensions and colours each time it composes.
     */
    val headerItemContent: @Composable (LazyItemScope.() -> Unit) = {
        DualCapsuleBar(
            width = DimenResolver.resolve(AppDimens.capsuleWidth),
            height = DimenResolver.resolve(AppDimens.capsuleHeight),
            startColor = ColorResolver.resolve(AppColors.capsuleStartColor),
            endColor = ColorResolver.resolve(AppColors.capsuleEndColor),
        )
    }

    val spacerItemContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = DimenResolver.resolve(AppDimens.spacerHeight)),
        )
    }
}
