package com.albevo.uicompose.widgets.empty

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.d_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.x0_2
import androidx.compose.ui.c_2
import androidx.compose.ui.h_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resourceloaders.ColorResources
import resourceloaders.DimenResources
import resourceloaders.DrawableResources
import resources.Dimens
import resources.Drawables
import resources.FieldBinder

/**
 * Empty state display that shows an icon, a title and a description below it.
 *
 * @param title The text shown below the icon.
 * @param description The smaller text shown below the title.
 * @param modifier Modifier for the root column container; defaults to the plain modifier.
 * @param iconRes Resource ID for the icon displayed above the title. Defaults to [Drawables.emptyStateIcon].
 */
fun EmptyComponent(
    title: String,
    description: String,
    modifier: h_2?,
    iconRes: Int,
    composer: g_2,
    changed: Int,
    changedDefault: Int,
) {
    // Each parameter owns a bit field in dirty: title bits 0-3, description 4-6, modifier 7-9,
    // icon 10-12.
    var dirty = changed
    var icon = iconRes
    val restartComposer = composer.j(-1676387201)
    // Bit 1 of changedDefault marks title as defaulted, so it is treated as static (6) without
    // comparing.
    if ((changedDefault and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.W(title)) 4 else 2) or changed
    }
    if ((changedDefault and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (restartComposer.W(description)) 32 else 16
    }
    // Bit 4 of changedDefault means the modifier argument is ignored and replaced by the plain
    // modifier.
    val modifierDefault = changedDefault and 4
    var resolvedModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (restartComposer.W(modifier)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        // With the icon defaulted, 1024 ("unchanged") is recorded even if iconRes differs.
        val iconDirty = if ((changedDefault and 8) == 0 && restartComposer.e(icon)) 2048 else 1024
        dirty = dirty or iconDirty
    }
    // 1170 means every parameter field reports unchanged, so the whole body may be skipped.
    if ((dirty and 0x16db) == 1170 && restartComposer.k()) {
        restartComposer.O()
    } else {
        restartComposer.H()
        // On a forced restart with defaults already resolved, the previous values stay and default
        // handling is skipped.
        if ((changed and 1) != 0 && !restartComposer.Q()) {
            restartComposer.O()
            if ((changedDefault and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            // Defaults are resolved only here, so a caller's null modifier survives only when bit
            // 4 is clear.
            if (modifierDefault != 0) {
                resolvedModifier = h_2.O
            }
            if ((changedDefault and 8) != 0) {
                icon = Drawables.emptyStateIcon
                // The icon field is cleared because its value now comes from the default and not
                // from the caller.
                dirty = dirty and 0x1c00.inv()
            }
        }
        restartComposer.x()
        if (i_2.I()) {
            i_2.U(-1676387201, dirty, -1, "com.albevo.uicompose.widgets.empty.EmptyComponent (EmptyComponent.kt:26)")
        }

        // Root column
        restartComposer.D(-483455358)
        val verticalArrangement = Arrangement.a.g()
        val alignment = c_2.a
        val measurePolicy = j_2.a(verticalArrangement, alignment.k(), restartComposer, 0)
        restartComposer.D(-1323940314)
        val compositeKeyHash = e_2.a(restartComposer, 0)
        val localMap = restartComposer.s()
        val companion = ComposeUiNode.T
        val factory = companion.a()
        // A null modifier here throws unless bit 4 of changedDefault was set so the default
        // replaced it.
        val skippableContent = LayoutKt.d(resolvedModifier!!)
        // Layout nodes may only be emitted into the expected applier type; anything else is
        // reported as an error.
        if (restartComposer.l() !is d_2) {
            e_2.c()
        }
        restartComposer.J()
        // Creates the column node on first insertion and reuses the existing one on recomposition.
        if (restartComposer.h()) {
            restartComposer.N(factory)
        } else {
            restartComposer.t()
        }
        val updater = Updater.a(restartComposer)
        Updater.e(updater, measurePolicy, companion.e())
        Updater.e(updater, localMap, companion.g())
        val setCompositeKeyHash = companion.b()
        // The key hash is written only when new or changed, avoiding needless node updates.
        if (updater.h() || updater.E() != compositeKeyHash) {
            updater.u(compositeKeyHash)
            updater.o(compositeKeyHash, setCompositeKeyHash)
        }
        skippableContent.invoke(x0_2.a(x0_2.b(restartComposer)), restartComposer, 0)
        restartComposer.D(2058660585)
        val columnScope = l_2.a

        // Empty state image/illustration
        val painter = DrawableResources.painter(icon, restartComposer, (dirty shr 9) and 0xe)
        val modifierCompanion = h_2.O
        ImageKt.a(
            painter,
            null,
            columnScope.c(modifierCompanion, alignment.g()),
            null,
            null,
            0.0f,
            null,
            restartComposer,
            56,
            120,
        )

        // Title and description both fill the width with centered text so multi-line text stays
        // centered.
        val titleStyle = getLocalTypography(restartComposer, 0).titleGroup().titleStyle()
        val titleColor = ColorResources.color(FieldBinder.titleText, restartComposer, 0)
        val textAlignCompanion = androidx.compose.ui.text.style.i_2.b
        val titleAlign = textAlignCompanion.a()
        TextKt.c(
            title,
            PaddingKt.m(
                SizeKt.h(modifierCompanion, 0.0f, 1, null),
                0.0f,
                DimenResources.dimension(Dimens.contentPadding, restartComposer, 0),
                0.0f,
                0.0f,
                13,
                null,
            ),
            titleColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.i_2.h(titleAlign),
            0L, 0, false, 0, 0, null,
            titleStyle, restartComposer, dirty and 0xe, 0, 65016,
        )

        val descriptionStyle = getLocalTypography(restartComposer, 0).bodyGroup().bodyStyle()
        val descriptionColor = ColorResources.color(FieldBinder.descriptionText, restartComposer, 0)
        val descriptionAlign = textAlignCompanion.a()
        TextKt.c(
            description,
            PaddingKt.m(
                SizeKt.h(modifierCompanion, 0.0f, 1, null),
                0.0f,
                DimenResources.dimension(Dimens.textSpacing, restartComposer, 0),
                0.0f,
                0.0f,
                13,
                null,
            ),
            descriptionColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.i_2.h(descriptionAlign),
            0L, 0, false, 0, 0, null,
            descriptionStyle, restartComposer, (dirty shr 3) and 0xe, 0, 65016,
        )

        // These end calls must match the groups opened for the column, in reverse order.
        restartComposer.V()
        restartComposer.w()
        restartComposer.V()
        restartComposer.V()
        if (i_2.I()) {
            i_2.T()
        }
    }
    // The restart lambda captures the resolved modifier and icon so a later recomposition reuses
    // them.
    val scope = restartComposer.m()
    if (scope != null) {
        val restartModifier = resolvedModifier
        val restartIcon = icon
        // Recomposes with the same arguments when the scope is invalidated
        scope.a { nextComposer: g_2, _: Int ->
            EmptyComponent(
                title,
                description,
                restartModifier,
                restartIcon,
                nextComposer,
                n0_2.a(changed or 1),
                changedDefault,
            )
        }
    }
}

/**
 * Preview wrapper that renders the sample empty state inside AppTheme with the light option.
 */
private fun renderEmptyComponentPreview(composer: g_2, changed: Int) {
    val restartComposer = composer.j(-1263925918)
    // Skips when nothing changed; this function has no parameters of its own to compare.
    if (changed == 0 && restartComposer.k()) {
        restartComposer.O()
    } else {
        if (i_2.I()) {
            i_2.U(
                -1263925918,
                changed,
                -1,
                "com.albevo.uicompose.widgets.empty.EmptyComponent_Preview (EmptyComponent.kt:59)",
            )
        }
        AppTheme(false, ComposableSingletonsEmptyComponentKt.emptyStateContent, restartComposer, 48, 1)
        if (i_2.I()) {
            i_2.T()
        }
    }
    val scope = restartComposer.m()
    if (scope != null) {
        scope.a { nextComposer: g_2, _: Int ->
            renderEmptyComponentPreview(nextComposer, n0_2.a(changed or 1))
        }
    }
}
