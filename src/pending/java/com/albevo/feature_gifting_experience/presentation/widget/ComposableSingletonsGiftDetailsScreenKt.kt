/*
 * Holds ten composable lambdas, each built once by composableLambdaInstance with its own fixed
 * integer key and kept as a value on this object, so callers can pass the same instance on every
 * composition. Six of them call TextKt.c with a first, second or third section label, using either
 * body().large() or label().medium() typography. lambda7 does the same for the outlined button
 * label but also takes a RowScope, and lambda8 calls IconKt.a with the action icon. lambda9 and
 * lambda10 call giftDetailsScreen with the Loading and Loaded states. Every body follows the same
 * order: the skip check, then an optional trace start, then its single call, then the matching
 * trace end, or skipToGroupEnd when the group is skipped.
 */
package com.albevo.feature_gifting_experience.presentation.widget

import D.b_2
import D.e_2
import D.h_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorKey
import resources.IconKey
import resources.StringKey
import state.GiftDetailsState

// Composable lambda singletons used by GiftDetailsScreen.
internal object `ComposableSingletons$GiftDetailsScreenKt` {
    /**
     * Calls TextKt.c with StringKey.firstSectionLabel in body().large() style. The false argument
     * makes the instance untracked, which fits a lambda that captures nothing and reads only the
     * composer it is handed. The key is repeated in traceEventStart below, so keep the two equal
     * if either changes. The cast turns the ComposableLambda returned by the runtime into the
     * plain (Composer, Int) -> Unit type declared on the field.
     */
    public val lambda1: (composer: Composer, changed: Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(
        -745629224, false
    ) { composer: Composer, changed: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // The trace start is guarded by isTraceInProgress, and the end below is guarded by the
            // same check, so a start is never left without its end. Keep the two guards in step.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -745629224, changed, -1,
                    "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-1.<anonymous> (GiftDetailsScreen.kt:240)"
                )
            }
            // The label goes through h_2.a and the color through b_2.a, each given a resource key
            // and the current composer. The arguments are positional, so adding or removing any
            // null or zero moves every later value, including the typography and the composer,
            // into a different parameter.
            TextKt.c(
                h_2.a(StringKey.firstSectionLabel, composer, 0),
                null,
                b_2.a(ColorKey.text, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                getLocalTypography(composer, 0).body().large(),
                composer,
                0,
                0,
                65530
            )
            // Closes the trace opened above, after the TextKt.c call has returned.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Runs only when (changed and 0xb) equals 2 and composer.skipping is true. For
            // example, changed = 2 gives 2 and skips, while changed = 3 gives 3 and runs the body.
            // Skipping jumps the composer past this group, so the content from the last run stays
            // as it was.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Shows the same firstSectionLabel and text color as lambda1 and differs only in using
     * label().medium() typography, so a change to the label key likely belongs in both.
     */
    public val lambda2: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1047874536, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1047874536, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-2.<anonymous> (GiftDetailsScreen.kt:251)"
                    )
                }
                // Matches the argument layout of lambda1 slot for slot. Only the typography
                // expression differs.
                TextKt.c(
                    h_2.a(
                        StringKey.firstSectionLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.text, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).label().medium(),
                    composer,
                    0,
                    0,
                    65530
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Calls giftDetailsScreen with GiftDetailsState.Loaded, an empty callback that does nothing
     * when invoked, and a modifier built inline. lambda9 builds the same arguments for
     * GiftDetailsState.Loading, so edits to the modifier usually belong in both.
     */
    public val lambda10: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(2043855012, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2043855012,
                        changed,
                        -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-10.<anonymous> (GiftDetailsScreen.kt:686)"
                    )
                }
                // The modifier is built inside out. SizeKt.h runs first on Modifier.Companion,
                // then ClipKt.clip wraps that result, then BackgroundKt.d wraps the clipped
                // modifier with the ColorKey.background color. Modifier order matters, so swapping
                // these calls changes how clipping and BackgroundKt.d combine.
                giftDetailsScreen(
                    GiftDetailsState.Loaded,
                    { },
                    BackgroundKt.d(
                        ClipKt.clip(
                            Modifier.Companion.let {
                                // The let passes Modifier.Companion in as it, so SizeKt.h receives
                                // the empty modifier as its first argument, followed by the
                                // literal 0.0f, 1 and null.
                                SizeKt.h(it, 0.0f, 1, null)
                            },
                            androidx.compose.foundation.shape.h_2.f(
                                J.h_2.o(20f),
                                J.h_2.o(20f),
                                0f,
                                0f,
                                12,
                                null
                            )
                        ),
                        b_2.a(ColorKey.background, composer, 0),
                        null,
                        2,
                        null
                    ),
                    composer,
                    54,
                    0
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Calls TextKt.c with StringKey.secondSectionLabel in body().large() style, with the same text
     * color and argument layout as lambda1.
     */
    public val lambda3: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1844096454, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1844096454, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-3.<anonymous> (GiftDetailsScreen.kt:391)"
                    )
                }
                // Only the StringKey differs from lambda1's call. The color, the typography and
                // every positional filler are the same.
                TextKt.c(
                    h_2.a(
                        StringKey.secondSectionLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.text, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).body().large(),
                    composer,
                    0,
                    0,
                    65530
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Pairs with lambda3: the same secondSectionLabel, but in label().medium() style.
     */
    public val lambda4: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1589987334, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1589987334, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-4.<anonymous> (GiftDetailsScreen.kt:402)"
                    )
                }
                TextKt.c(
                    h_2.a(
                        StringKey.secondSectionLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.text, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).label().medium(),
                    composer,
                    0,
                    0,
                    65530
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Calls TextKt.c with StringKey.thirdSectionLabel in body().large() style, completing the
     * large-style set with lambda1 and lambda3.
     */
    public val lambda5: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-1530155407, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1530155407, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-5.<anonymous> (GiftDetailsScreen.kt:423)"
                    )
                }
                TextKt.c(
                    h_2.a(
                        StringKey.thirdSectionLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.text, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).body().large(),
                    composer,
                    0,
                    0,
                    65530
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Pairs with lambda5: the same thirdSectionLabel, but in label().medium() style. It completes
     * the medium-style set with lambda2 and lambda4.
     */
    public val lambda6: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-57811151, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -57811151, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-6.<anonymous> (GiftDetailsScreen.kt:434)"
                    )
                }
                TextKt.c(
                    h_2.a(
                        StringKey.thirdSectionLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.text, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).label().medium(),
                    composer,
                    0,
                    0,
                    65530
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Takes a RowScope as its first parameter, so it fits a slot that is invoked inside a row
     * scope. The body never uses the scope. The skip test here masks with 0x51 against 16 rather
     * than 0xb against 2. For example, changed = 16 gives 16, so the group can skip, while changed
     * = 17 gives 17 and the body runs.
     */
    public val lambda7: (scope: RowScope, composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(1778276901, false) { scope: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) != 16 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1778276901,
                        changed,
                        -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-7.<anonymous> (GiftDetailsScreen.kt:549)"
                    )
                }
                // Unlike the section labels, this call uses ColorKey.buttonText and
                // label().small(), with StringKey.outlinedButtonLabel as the string key.
                TextKt.c(
                    h_2.a(
                        StringKey.outlinedButtonLabel, composer, 0
                    ),
                    null,
                    b_2.a(ColorKey.buttonText, composer, 0),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    getLocalTypography(composer, 0).label().small(),
                    composer,
                    0,
                    0,
                    65530
                )
                // Ends the trace only under the same isTraceInProgress guard that started it.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Reached only when the masked value is 16 and the composer is skipping, leaving
                // the earlier output of this row content in place.
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Calls IconKt.a with the action icon. It has no RowScope parameter, so it uses the
     * two-argument skip check like the text lambdas.
     */
    public val lambda8: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(16450352, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        16450352, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-8.<anonymous> (GiftDetailsScreen.kt:579)"
                    )
                }
                // The icon comes from e_2.d with IconKey.actionIcon, and the color comes from
                // b_2.a with ColorKey.iconTint. The two nulls sit between them, and the trailing
                // 56 and 4 are passed as they stand. Because the arguments are positional, their
                // order must be kept.
                IconKt.a(
                    e_2.d(IconKey.actionIcon, composer, 0),
                    null,
                    null,
                    b_2.a(ColorKey.iconTint, composer, 0),
                    composer,
                    56,
                    4
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Calls giftDetailsScreen with GiftDetailsState.Loading, and otherwise matches lambda10
     * argument for argument. Comparing the two is the quickest way to see that only the state
     * differs.
     */
    public val lambda9: (composer: Composer, changed: Int) -> Unit =
        ComposableLambdaKt.composableLambdaInstance(-619230736, false) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -619230736, changed, -1,
                        "com.albevo.feature_gifting_experience.presentation.widget.ComposableSingletons$GiftDetailsScreenKt.lambda-9.<anonymous> (GiftDetailsScreen.kt:671)"
                    )
                }
                // The empty lambda in second position does nothing if giftDetailsScreen invokes
                // it. The composer, 54 and 0 that follow are the trailing arguments, given in the
                // same order as in lambda10.
                giftDetailsScreen(
                    GiftDetailsState.Loading,
                    { },
                    BackgroundKt.d(
                        ClipKt.clip(
                            Modifier.Companion.let {
                                // As in lambda10, SizeKt.h receives Modifier.Companion through
                                // let, along with 0.0f, 1 and null.
                                SizeKt.h(it, 0.0f, 1, null)
                            },
                            androidx.compose.foundation.shape.h_2.f(
                                J.h_2.o(20f),
                                J.h_2.o(20f),
                                0f,
                                0f,
                                12,
                                null
                            )
                        ),
                        b_2.a(
                            ColorKey.background, composer, 0
                        ),
                        null,
                        2,
                        null
                    ),
                    composer,
                    54,
                    0
                )
                // Ends the trace started above once giftDetailsScreen has returned. It is still
                // checked against isTraceInProgress so that the start and end stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Skips the whole giftDetailsScreen group when (changed and 0xb) is 2 and the
                // composer allows skipping, so none of the modifier chain is rebuilt on that pass.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

}
