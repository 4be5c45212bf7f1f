/*
 * Builds thirteen composable lambdas once, when this object is first accessed, and keeps them in
 * fields so callers reuse the same instances instead of creating a new lambda on each composition.
 * Each lambda renders InfoBoxContainer with a fixed InfoBoxData sample. All samples share the same
 * main text, a null trailing item, changed = 0 and completeStatus = 2, and differ only in icon
 * tint, banner background, alert colors, and whether a click handler or action text is set. Every
 * block follows the same path: skip the group when Compose allows it, otherwise open a trace
 * section if tracing is on, compose the box, then close the section. Most variants come as
 * adjacent pairs, first without onActionClick and then with an empty one, while lambda7 stands
 * alone.
 */
package com.albevo.core.ui_kit.infobox.widgets

import infobox.BannerStyle
import infobox.IconTint
import infobox.InfoBoxData
import theme.AlertColors

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.calleria.ui.ResourceHolder

/** Cached composable lambdas that render sample info boxes for InfoBoxContainer.kt. */
internal object `ComposableSingletons$InfoBoxContainerKt` {

    /**
     * Primary tint on the Primary background with Success colors and no click handler, the
     * baseline that the other variants change one or two settings of.
     */
    lateinit var lambda1: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda1 with an empty onActionClick added.
     */
    lateinit var lambda2: Function2<Composer, Int, Unit>

    /**
     * Muted tint on the Primary background with Warning colors and no click handler.
     */
    lateinit var lambda3: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda3 with an empty onActionClick added.
     */
    lateinit var lambda4: Function2<Composer, Int, Unit>

    /**
     * Accent tint on the Primary background with Error colors and no click handler.
     */
    lateinit var lambda5: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda5 with an empty onActionClick added.
     */
    lateinit var lambda6: Function2<Composer, Int, Unit>

    /**
     * The only variant with an Accent background, Neutral colors and an action text, combined with
     * an empty onActionClick.
     */
    lateinit var lambda7: Function2<Composer, Int, Unit>

    /**
     * Primary tint on the Muted background with Success colors and no click handler; lambdas 8 to
     * 13 repeat the tint, color and handler settings of lambdas 1 to 6, with the background
     * switched to Muted.
     */
    lateinit var lambda8: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda8 with an empty onActionClick added.
     */
    lateinit var lambda9: Function2<Composer, Int, Unit>

    /**
     * Muted tint on the Muted background with Warning colors and no click handler.
     */
    lateinit var lambda10: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda10 with an empty onActionClick added.
     */
    lateinit var lambda11: Function2<Composer, Int, Unit>

    /**
     * Accent tint on the Muted background with Error colors and no click handler.
     */
    lateinit var lambda12: Function2<Composer, Int, Unit>

    /**
     * Same sample as lambda12 with an empty onActionClick; it is the last field assigned in init.
     */
    lateinit var lambda13: Function2<Composer, Int, Unit>

    /**
     * Runs once, during initialization of the object, and assigns all thirteen lateinit fields in
     * declaration order before any outside code can read them, so reading a field from outside
     * never meets an uninitialized property.
     */
    init {
        // composableLambdaInstance wraps the block under its own integer key, which tells this
        // lambda's group apart in the composition and is reused as the trace key below. The false
        // argument turns tracking off, so the wrapper does not record the scopes that invoke it.
        // That fits a block that is assigned here once and never replaced.
        lambda1 =
            composableLambdaInstance(
                -1870121109,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        // Reached when the change flags masked with 0xb equal 2 and the composer
                        // reports it may skip. The composer jumps past this group and the box
                        // emitted earlier stays as it was. Example: it = 2 gives 2 and 0xb = 2,
                        // and it = 6 gives 0110 and 1011 = 0010 = 2, so both may skip. it = 3
                        // gives 3, so the box is always composed again.
                        composer.skipToGroupEnd()
                    } else {
                        // Each tracing call is guarded so that building the label and the call
                        // itself are avoided when no trace is being recorded.
                        if (isTraceInProgress()) {
                            // Opens a trace section under the same key as the lambda and passes on
                            // the incoming change flags, with a readable label that names this
                            // lambda so its section can be found in a trace.
                            traceEventStart(
                                -1870121109,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-1.<anonymous> (InfoBoxContainer.kt:141)",
                            )
                        }
                        // Builds a new InfoBoxData on every run that is not skipped. changed = 0
                        // marks no argument as already known to be unchanged, so InfoBoxContainer
                        // compares its inputs itself. completeStatus is 2 in every variant here.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintPrimary,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Success,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        // Checks tracing again rather than reusing the first result, and closes
                        // the section only while a trace is still being recorded.
                        if (isTraceInProgress()) {
                            // Pairs with the traceEventStart above so that sections stay balanced
                            // when boxes are nested inside other traced composables.
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Second instance, with its own key; its block differs from lambda1 only in the
        // onActionClick argument.
        lambda2 =
            composableLambdaInstance(
                1863435502,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        // The same skip rule as lambda1 applies. When composer.skipping is false
                        // the block runs whatever the flags say, and with it = 0 the masked value
                        // is 0, so the box is composed.
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            // The label names lambda-2, so trace sections from this twin can be
                            // told apart from lambda1 even though both render the same text.
                            traceEventStart(
                                1863435502,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-2.<anonymous> (InfoBoxContainer.kt:156)",
                            )
                        }
                        // onActionClick is an empty lambda, so a tap has no effect. It is set so
                        // the box appears with a handler present, while lambda1 leaves that
                        // parameter at the InfoBoxData default.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintPrimary,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Success,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Switches to Muted tint and Warning colors and keeps the Primary background of lambda1.
        lambda3 =
            composableLambdaInstance(
                455918825,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        // skipToGroupEnd moves the composer past this lambda's whole group, so
                        // neither tracing nor InfoBoxContainer runs on that pass.
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                455918825,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-3.<anonymous> (InfoBoxContainer.kt:172)",
                            )
                        }
                        // All InfoBoxData arguments here are named, so their order in the call
                        // does not need to match the constructor's parameter order.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintMuted,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Warning,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Twin of lambda3, with the same tint, background and colors plus a click handler.
        lambda4 =
            composableLambdaInstance(
                1002048748,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1002048748,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-4.<anonymous> (InfoBoxContainer.kt:187)",
                            )
                        }
                        // The empty onActionClick is the only argument that differs from lambda3's
                        // InfoBoxData.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintMuted,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Warning,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Accent tint with Error colors, still on the Primary background, and no click handler.
        lambda5 =
            composableLambdaInstance(
                -620952363,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        // Skipping keeps whatever lambda5 last emitted, so a change to this sample
                        // takes effect only when the group is not skipped.
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -620952363,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-5.<anonymous> (InfoBoxContainer.kt:203)",
                            )
                        }
                        // The main text is wrapped in ResourceHolder.Str rather than passed as a
                        // plain String, as it is in every sample here.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintAccent,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Error,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Twin of lambda5 and the last of the Primary-background pairs.
        lambda6 =
            composableLambdaInstance(
                39605720,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                39605720,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-6.<anonymous> (InfoBoxContainer.kt:218)",
                            )
                        }
                        // Same sample as lambda5 except for the empty onActionClick.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintAccent,
                                    background = BannerStyle.BannerStylePrimary,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Error,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Differs from every other variant in three ways at once: an Accent background, Neutral
        // colors and a non-null actionText.
        lambda7 =
            composableLambdaInstance(
                -1480069762,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1480069762,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-7.<anonymous> (InfoBoxContainer.kt:234)",
                            )
                        }
                        // actionText "00:00" is passed as a plain String, unlike mainText.
                        // AlertColors.Neutral follows it without a name, so under Kotlin's
                        // mixed-argument rules it fills the parameter slot that comes right after
                        // actionText in InfoBoxData's parameter list.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintAccent,
                                    background = BannerStyle.BannerStyleAccent,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    actionText = "00:00",
                                    AlertColors.Neutral,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Starts the Muted-background set. It uses the same tint and colors as lambda1, and only
        // the background changes.
        lambda8 =
            composableLambdaInstance(
                -1241872867,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1241872867,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-8.<anonymous> (InfoBoxContainer.kt:251)",
                            )
                        }
                        // BannerStyleMuted replaces BannerStylePrimary here; every other argument
                        // matches lambda1.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintPrimary,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Success,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Twin of lambda8 with a click handler.
        lambda9 =
            composableLambdaInstance(
                595516704,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                595516704,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-9.<anonymous> (InfoBoxContainer.kt:266)",
                            )
                        }
                        // Same sample as lambda8 except for the empty onActionClick, matching how
                        // lambda2 extends lambda1.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintPrimary,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Success,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Muted tint with Warning colors on the Muted background, mirroring lambda3.
        lambda10 =
            composableLambdaInstance(
                99031067,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                99031067,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-10.<anonymous> (InfoBoxContainer.kt:282)",
                            )
                        }
                        // With a Muted tint and a Muted background both set, this is the only
                        // sample where tint and background share the Muted style.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintMuted,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Warning,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Twin of lambda10 with a click handler, mirroring lambda4.
        lambda11 =
            composableLambdaInstance(
                -1064072802,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1064072802,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-11.<anonymous> (InfoBoxContainer.kt:297)",
                            )
                        }
                        // The empty onActionClick is the only difference from lambda10's
                        // InfoBoxData.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintMuted,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Warning,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Accent tint with Error colors on the Muted background, mirroring lambda5.
        lambda12 =
            composableLambdaInstance(
                -1372160889,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1372160889,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-12.<anonymous> (InfoBoxContainer.kt:313)",
                            )
                        }
                        // The arguments match lambda5 except that the background is
                        // BannerStyleMuted.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintAccent,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Error,
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
        // Twin of lambda12 and the last instance built in init.
        lambda13 =
            composableLambdaInstance(
                -1200531702,
                false,
                { composer: Composer, it: Int ->
                    if ((it and 0xb) == 2 && composer.skipping) {
                        composer.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1200531702,
                                it,
                                -1,
                                "com.albevo.core.ui_kit.infobox.widgets.ComposableSingletons\$InfoBoxContainerKt.lambda-13.<anonymous> (InfoBoxContainer.kt:328)",
                            )
                        }
                        // Same sample as lambda12 except for the empty onActionClick, which
                        // completes the Muted-background mirror of lambdas 1 to 6.
                        InfoBoxContainer(
                            data =
                                InfoBoxData(
                                    iconTint = IconTint.IconTintAccent,
                                    background = BannerStyle.BannerStyleMuted,
                                    mainText =
                                        ResourceHolder.Str(
                                            "Awesome! You’ve got free delivery!"
                                        ),
                                    colors = AlertColors.Error,
                                    onActionClick = { },
                                ),
                            trailingItem = null,
                            composer = composer,
                            changed = 0,
                            completeStatus = 2,
                        )
                        // Closes the final trace section. Once this block is assigned, every field
                        // of the object holds its lambda.
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
            ) as Function2<Composer, Int, Unit>
    }
}
