/*
 * Renders the delivery option switcher, list and item components with fixed sample data, each in
 * one chosen combination of flags. Each variant is a composable lambda built once by
 * composableLambdaInstance under its own integer key and held in a public val of one of three
 * objects, so every read returns the same instance. On each call a lambda tests its $changed bits
 * and the composer's skipping flag. It then either runs its body, which wraps one component call
 * in trace start and end events while tracing is on, or skips to the end of its group. One lambda
 * in the switcher object and two in the item object render a sibling lambda inside AppTheme with
 * darkTheme false. Every callback handed to a component is empty, so no state changes beyond what
 * the fixed arguments supply.
 */
package com.obnerel.albevo.valvabex.presentation.deliveryOptions

import androidx.compose.foundation.layout.A
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.albevo.uicompose.theme.AppTheme
import model.DeliveryOption
import model.DeliveryOptionSwitch
import state.DeliveryOptionListState
import units.dp

// Start of File: DeliveryOptionsSwitcherComponent.kt
// Each lambda skips its content when the composer reports nothing changed.
public object `ComposableSingletons$DeliveryOptionsSwitcherComponentKt` {

    // Function: lambda-1
    public val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1657707091, // key = 1657707091
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // The body is reached when $changed masked with 0xb differs from 2, or when the
                // composer is not skipping. For $changed 3, 3 and 0xb is 3, so the body runs even
                // while skipping; for $changed 2 the result is 2 and composer.skipping alone
                // decides.
                if (isTraceInProgress()) {
                    // Opens a trace section under the same key this lambda was registered with,
                    // passing the raw $changed as dirty1 and -1 as dirty2. The info text names
                    // this lambda and a source position for trace tooling.
                    traceEventStart(
                        key = 1657707091,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsSwitcherComponentKt.lambda-1.<anonymous> (DeliveryOptionsSwitcherComponent.kt:128)",
                    )
                }
                // Draws the switcher expanded and checked for one fixed option whose discounted
                // price 20.0 is half the regular 40.0. The received composer is passed on, so the
                // switcher's groups nest inside this lambda's group; changed 3512 and mask 16 are
                // forwarded as fixed integers.
                DeliveryOptionsSwitcher(
                    deliveryOptionSwitch = DeliveryOptionSwitch(
                        deliveryOptionId = 2,
                        deliveryOptionKeyId = 1,
                        title = "Get later, save on delivery",
                        subtitle = "Tomorrow, before 8:00 pm",
                        discountPriceValue = 20.0,
                        regularPriceValue = 40.0
                    ),
                    showAsExpanded = true,
                    isSwitchChecked = true,
                    onSwitchChecked = { _, isChecked: Boolean, ->
                    },
                    modifier = null,
                    composer = composer,
                    changed = 3512,
                    mask = 16
                )
                // Tested again after the component call, so the end event is emitted only while
                // tracing is on and closes the section opened before the switcher was composed.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On this path nothing in the body runs, the trace calls included. skipToGroupEnd
                // moves the composer past this lambda's group, so the switcher composed on an
                // earlier pass is left as it was.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-2
    public val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1101112261, // key = 1101112261
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Same tracing bracket as lambda_1, but keyed 1101112261, so trace records of the
                // checked and unchecked variants stay apart.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1101112261,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsSwitcherComponentKt.lambda-2.<anonymous> (DeliveryOptionsSwitcherComponent.kt:151)",
                    )
                }
                // Same option and expanded state as lambda_1, with isSwitchChecked false. The
                // onSwitchChecked callback discards isChecked, so nothing here alters the value
                // passed, which is false on every run.
                DeliveryOptionsSwitcher(
                    deliveryOptionSwitch = DeliveryOptionSwitch(
                        deliveryOptionId = 2,
                        deliveryOptionKeyId = 1,
                        title = "Get later, save on delivery",
                        subtitle = "Tomorrow, before 8:00 pm",
                        discountPriceValue = 20.0,
                        regularPriceValue = 40.0
                    ),
                    showAsExpanded = true,
                    isSwitchChecked = false,
                    onSwitchChecked = { _, isChecked: Boolean, ->
                    },
                    modifier = null,
                    composer = composer,
                    changed = 3512,
                    mask = 16
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The skip path still ends this lambda's group, which lets the composer keep its
                // slot table aligned even though the switcher call was not made.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-3
    public val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1378953175, // key = 1378953175
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // The start event is emitted before any of the switcher's own groups, so the
                // traced span covers the whole switcher call below.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1378953175,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsSwitcherComponentKt.lambda-3.<anonymous> (DeliveryOptionsSwitcherComponent.kt:173)",
                    )
                }
                // Collapsed and unchecked, with both prices scaled by 100 to 2000.00 and 4000.00.
                // The discounted-to-regular ratio stays 0.5, as in the other switcher samples, so
                // only the size of the numbers changes.
                DeliveryOptionsSwitcher(
                    deliveryOptionSwitch = DeliveryOptionSwitch(
                        deliveryOptionId = 2,
                        deliveryOptionKeyId = 1,
                        title = "Get later, save on delivery",
                        subtitle = "Tomorrow, before 8:00 pm",
                        discountPriceValue = 2000.00,
                        regularPriceValue = 4000.00
                    ),
                    showAsExpanded = false,
                    isSwitchChecked = false,
                    onSwitchChecked = { _, isChecked: Boolean, ->
                    },
                    modifier = null,
                    composer = composer,
                    changed = 3512,
                    mask = 16
                )
                // Ends the span begun under key 1378953175. Both calls sit under the same
                // isTraceInProgress test, which keeps start and end paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Taken when the masked $changed equals 2 and the composer reports skipping. The
                // larger-price layout then stays as last composed.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-4
    public val lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(
            766484920, // key = 766484920
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Tracing here is keyed 766484920, the key also handed to composableLambdaInstance
                // for this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 766484920,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsSwitcherComponentKt.lambda-4.<anonymous> (DeliveryOptionsSwitcherComponent.kt:197)",
                    )
                }
                // Same flags and prices as lambda_1, but title and subtitle are written as Unicode
                // escape sequences. Kotlin resolves the escapes when compiling, so the switcher
                // receives the resulting characters, not backslash sequences.
                DeliveryOptionsSwitcher(
                    deliveryOptionSwitch = DeliveryOptionSwitch(
                        deliveryOptionId = 2,
                        deliveryOptionKeyId = 1,
                        title = "\u0627\u0637\u0644\u0628 \u0644\u0627\u062d\u0642\u064b\u0627\u060c \u0648\u0648\u0641\u0651\u0631 \u0639\u0644\u0649 \u0627\u0644\u062a\u0648\u0635\u064a\u0644",
                        subtitle = "\u0633\u064a\u062a\u0645 \u0627\u0644\u062a\u0648\u0635\u064a\u0644 \u0642\u0628\u0644 3:34 \u0645\u0633\u0627\u0621\u064b",
                        discountPriceValue = 20.0,
                        regularPriceValue = 40.0
                    ),
                    showAsExpanded = true,
                    isSwitchChecked = true,
                    onSwitchChecked = { _, isChecked: Boolean, ->
                    },
                    modifier = null,
                    composer = composer,
                    changed = 3512,
                    mask = 16
                )
                // Closes the section for the escaped-text variant after the switcher call returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping here also skips lambda_5's inner content, because lambda_5 hands this
                // same instance to AppTheme.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-5
    public val lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1736709570, // key = 1736709570
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // The trace section opened here encloses the AppTheme call and, through it, the
                // trace section of lambda_4.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1736709570,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsSwitcherComponentKt.lambda-5.<anonymous> (DeliveryOptionsSwitcherComponent.kt:196)",
                    )
                }
                // Renders lambda_4 inside AppTheme with darkTheme false. The val is read when the
                // body runs, so AppTheme receives the same stored instance on every run, and its
                // content argument is the identical object across recompositions; changed 48 and
                // mask 1 are fixed.
                AppTheme(
                    darkTheme = false,
                    content = `ComposableSingletons$DeliveryOptionsSwitcherComponentKt`.lambda_4,
                    composer = composer,
                    changed = 48,
                    mask = 1
                )
                // Emitted after AppTheme returns, so any nested lambda_4 events fall inside this
                // section.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the theme wrapper and its content together, since both live inside this
                // lambda's group.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

}
// End of File: DeliveryOptionsSwitcherComponent.kt

// Start of File: DeliveryOptionsListComponent.kt
public object `ComposableSingletons$DeliveryOptionsListComponentKt` {

    // Function: lambda-1
    public val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1366989492, // key = -1366989492
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Entered on the same test as the switcher lambdas: $changed and 0xb must differ
                // from 2, or composer.skipping must be false.
                if (isTraceInProgress()) {
                    // The key -1366989492 here matches the one given to composableLambdaInstance
                    // above, which ties the trace event to this group.
                    traceEventStart(
                        key = -1366989492,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsListComponentKt.lambda-1.<anonymous> (DeliveryOptionsListComponent.kt:140)",
                    )
                }
                // Two options: "Today" at fee 40.00 with no discount label, and "Tomorrow" at
                // 20.00 with a label. Selected index 1 picks the second entry, since a list of two
                // has indices 0 and 1; replacement animation is on and tips are off.
                DeliveryOptionsListComponent(
                    deliveryOptionListState = DeliveryOptionListState(
                        deliveryOptions = listOf(
                            DeliveryOption(deliveryOptionId = 1, deliveryOptionKeyValue = "Today", deliveryTerms = "Before 3:34 pm", deliveryFessPrice = 40.00, discountLabel = null),
                            DeliveryOption(1, "Tomorrow", "Before 8:00 pm", 20.00, "50% off delivery")
                        )
                    ),
                    deliveryOptionSelectedIndex = 1,
                    shouldShowReplacementAnimation = true,
                    shouldShowTips = false,
                    onDeliveryOptionSelected = {
                    },
                    modifier = null,
                    composer = composer,
                    changed = 28080,
                    mask = 32
                )
                // Closes the list trace section once every item inside the list component has been
                // composed.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Leaves the previously composed two-item list in place instead of rebuilding the
                // DeliveryOptionListState and its list.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-2
    public val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -579005079, // key = -579005079
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Trace events for this variant carry key -579005079 and a different source
                // position in the info text from lambda_1.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -579005079,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsListComponentKt.lambda-2.<anonymous> (DeliveryOptionsListComponent.kt:173)",
                    )
                }
                // Every argument equals lambda_1's. Only the registration key and trace info
                // differ, so the composer keeps a separate group for each even though they draw
                // the same content.
                DeliveryOptionsListComponent(
                    deliveryOptionListState = DeliveryOptionListState(
                        deliveryOptions = listOf(
                            DeliveryOption(deliveryOptionId = 1, deliveryOptionKeyValue = "Today", deliveryTerms = "Before 3:34 pm", deliveryFessPrice = 40.00, discountLabel = null),
                            DeliveryOption(1, "Tomorrow", "Before 8:00 pm", 20.00, "50% off delivery")
                        )
                    ),
                    deliveryOptionSelectedIndex = 1,
                    shouldShowReplacementAnimation = true,
                    shouldShowTips = false,
                    onDeliveryOptionSelected = {
                    },
                    modifier = null,
                    composer = composer,
                    changed = 28080,
                    mask = 32
                )
                // Paired with the start event above; both are skipped when tracing is off.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // A fresh DeliveryOptionListState is built only on the running path; skipping
                // avoids constructing it.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-3
    public val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1306058051, // key = -1306058051
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // The trace span opened here is keyed -1306058051.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1306058051,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsListComponentKt.lambda-3.<anonymous> (DeliveryOptionsListComponent.kt:206)",
                    )
                }
                // Differs from lambda_1 only in shouldShowReplacementAnimation being false, so
                // comparing the two shows that flag's effect alone.
                DeliveryOptionsListComponent(
                    deliveryOptionListState = DeliveryOptionListState(
                        deliveryOptions = listOf(
                            DeliveryOption(deliveryOptionId = 1, deliveryOptionKeyValue = "Today", deliveryTerms = "Before 3:34 pm", deliveryFessPrice = 40.00, discountLabel = null),
                            DeliveryOption(1, "Tomorrow", "Before 8:00 pm", 20.00, "50% off delivery")
                        )
                    ),
                    deliveryOptionSelectedIndex = 1,
                    shouldShowReplacementAnimation = false,
                    shouldShowTips = false,
                    onDeliveryOptionSelected = {
                    },
                    modifier = null,
                    composer = composer,
                    changed = 28080,
                    mask = 32
                )
                // Ends the span after the list component returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // skipToGroupEnd advances past the list group without calling
                // DeliveryOptionsListComponent.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-4
    public val lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -706090950, // key = -706090950
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Opens tracing for the three-entry variant under key -706090950.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -706090950,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsListComponentKt.lambda-4.<anonymous> (DeliveryOptionsListComponent.kt:239)",
                    )
                }
                // Three entries, so valid indices run 0 to 2. Selected index 0 picks "Today"; the
                // third entry has fee 0.00 and a null label, like the first.
                DeliveryOptionsListComponent(
                    deliveryOptionListState = DeliveryOptionListState(
                        deliveryOptions = listOf(
                            DeliveryOption(deliveryOptionId = 1, deliveryOptionKeyValue = "Today", deliveryTerms = "Before 3:34 pm", deliveryFessPrice = 40.00, discountLabel = null),
                            DeliveryOption(1, "Tomorrow", "Before 8:00 pm", 20.00, "50% off delivery"),
                            DeliveryOption(1, "Sometimes", "Before 11:00 pm", 0.00, null)
                        )
                    ),
                    deliveryOptionSelectedIndex = 0,
                    shouldShowReplacementAnimation = true,
                    shouldShowTips = false,
                    onDeliveryOptionSelected = {
                    },
                    modifier = null,
                    composer = composer,
                    changed = 28080,
                    mask = 32
                )
                // Closes the section once all three entries have been passed to the list
                // component.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Keeps the earlier three-entry composition when the guard fails.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-5
    public val lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1419655853, // key = -1419655853
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Traced under key -1419655853, the last key in the list object.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1419655853,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionsListComponentKt.lambda-5.<anonymous> (DeliveryOptionsListComponent.kt:279)",
                    )
                }
                // An empty list paired with selected index -1. For size 0 there is no index from 0
                // until size, so -1 names no entry.
                DeliveryOptionsListComponent(
                    deliveryOptionListState = DeliveryOptionListState(
                        deliveryOptions = emptyList()
                    ),
                    deliveryOptionSelectedIndex = -1,
                    shouldShowReplacementAnimation = true,
                    shouldShowTips = false,
                    onDeliveryOptionSelected = {
                    },
                    modifier = null,
                    composer = composer,
                    changed = 28080,
                    mask = 32
                )
                // Emitted after the empty list has been composed, closing the section begun above.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the empty-list call; no state object is allocated on this path.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

}
// End of File: DeliveryOptionsListComponent.kt

// Start of File: DeliveryOptionItemComponent.kt
public object `ComposableSingletons$DeliveryOptionItemComponentKt` {

    // Function: lambda-1
    public val lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(
            232378953, // key = 232378953
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Item lambdas use the same guard and tracing pattern, each under its own key.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 232378953,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-1.<anonymous> (DeliveryOptionItemComponent.kt:244)",
                    )
                }
                // Baseline item: full fee 40.00, no discount label, not selected, collapsed and
                // available. The modifier expression is evaluated anew each time the body runs;
                // changed 1797560 and mask 0 are forwarded as fixed integers.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 40.00,
                        discountLabel = null
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = false,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Ends the trace span for the baseline item.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The baseline item stays as composed on a previous pass.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-2
    public val lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(
            56879305, // key = 56879305
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Key 56879305 keys both this lambda's group and its trace event.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 56879305,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-2.<anonymous> (DeliveryOptionItemComponent.kt:270)",
                    )
                }
                // Same option and flags as lambda_1, except showAsSelected is true.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 40.00,
                        discountLabel = null
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = true,
                    showAsExpanded = false,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Closes the span for the selected variant.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the selected item without re-evaluating the modifier or the option.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-3
    public val lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1169926507, // key = 1169926507
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Starts the trace for the first discounted item, keyed 1169926507.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1169926507,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-3.<anonymous> (DeliveryOptionItemComponent.kt:296)",
                    )
                }
                // Discounted option: fee 20.00, half the 40.00 used in lambda_1 and lambda_2, with
                // label "50% off delivery". The flags match lambda_1, so the option data is the
                // only difference.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 20.00,
                        discountLabel = "50% off delivery"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = false,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Emitted only while tracing, after the discounted item returns.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the discounted item call.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-4
    public val lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(
            2138131262, // key = 2138131262
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Trace section for the unavailable discounted item opens here.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 2138131262,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-4.<anonymous> (DeliveryOptionItemComponent.kt:322)",
                    )
                }
                // Same option as lambda_3 with showAsAvailable false, the only changed argument.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 20.00,
                        discountLabel = "50% off delivery"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = false,
                    showAsAvailable = false,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Ends the unavailable-item span.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On skip, the unavailable item is not recomposed.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-5
    public val lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -261938591, // key = -261938591
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // The expanded variants begin here; tracing is keyed -261938591.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -261938591,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-5.<anonymous> (DeliveryOptionItemComponent.kt:348)",
                    )
                }
                // lambda_1's full-price option with showAsExpanded true; selected stays false and
                // available stays true.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 40.00,
                        discountLabel = null
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = true,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Closes the section after the expanded full-price item.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // skipToGroupEnd passes over the expanded item's group.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-6
    public val lambda_6: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1101939837, // key = -1101939837
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Opens tracing under key -1101939837.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1101939837,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-6.<anonymous> (DeliveryOptionItemComponent.kt:374)",
                    )
                }
                // lambda_3's discounted option, expanded, unselected and available.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 20.00,
                        discountLabel = "50% off delivery"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = true,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Ends the span for the expanded discounted item.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // The expanded discounted item keeps its earlier composition.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-7
    public val lambda_7: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1618088998, // key = 1618088998
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Trace start for the expanded unavailable variant, key 1618088998.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1618088998,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-7.<anonymous> (DeliveryOptionItemComponent.kt:400)",
                    )
                }
                // Discounted option, expanded and unavailable, combining the changes of lambda_4
                // and lambda_6.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "Tomorrow",
                        deliveryTerms = "Before 8:00 pm",
                        deliveryFessPrice = 20.00,
                        discountLabel = "50% off delivery"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = true,
                    showAsAvailable = false,
                    shouldShowFreeDeliveryLabel = false,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Closes the span after the call.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips the expanded unavailable item.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-8
    public val lambda_8: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1728044362, // key = -1728044362
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Tracing for the escaped-text item uses key -1728044362. lambda_9 calls this
                // lambda from inside its own traced section.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1728044362,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-8.<anonymous> (DeliveryOptionItemComponent.kt:428)",
                    )
                }
                // All three strings are written as Unicode escape sequences, which Kotlin resolves
                // when compiling. Expanded and available, with shouldShowFreeDeliveryLabel true:
                // one of two item lambdas with that flag set, even though the fee is 20.00.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "\u063a\u062f\u0627\u064b",
                        deliveryTerms = "\u0642\u0628\u0644 8:00 \u0645\u0633\u0627\u0621\u064b",
                        deliveryFessPrice = 20.00,
                        discountLabel = "\u062e\u0635\u0645 %50 \u0639\u0644\u0649 \u0627\u0644\u062a\u0648\u0635\u064a\u0644"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = false,
                    showAsExpanded = true,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = true,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Ends this span, which lies inside lambda_9's span when reached through AppTheme.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When this group is skipped through lambda_9, the themed content is left as it
                // was.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-9
    public val lambda_9: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -3368468, // key = -3368468
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Opens the outer trace section for the themed wrapper.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -3368468,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-9.<anonymous> (DeliveryOptionItemComponent.kt:427)",
                    )
                }
                // Draws lambda_8 inside AppTheme with darkTheme false. Reading the stored val
                // gives AppTheme the same instance on every run; changed 48 and mask 1 match
                // lambda_5 in the switcher object.
                AppTheme(
                    darkTheme = false,
                    content = `ComposableSingletons$DeliveryOptionItemComponentKt`.lambda_8,
                    composer = composer,
                    changed = 48,
                    mask = 1
                )
                // Closed after AppTheme, so lambda_8's events fall inside this section.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping the wrapper also skips lambda_8, since it is composed only within this
                // group.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-10
    public val lambda_10: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1453145930, // key = -1453145930
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Key -1453145930 traces the selected escaped-text item.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1453145930,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-10.<anonymous> (DeliveryOptionItemComponent.kt:457)",
                    )
                }
                // Same escaped option and flags as lambda_8, but showAsSelected is true, so all
                // four flags are true in this variant.
                DeliveryOptionItemComponent(
                    deliveryOption = DeliveryOption(
                        deliveryOptionId = 1,
                        deliveryOptionKeyValue = "\u063a\u062f\u0627\u064b",
                        deliveryTerms = "\u0642\u0628\u0644 8:00 \u0645\u0633\u0627\u0621\u064b",
                        deliveryFessPrice = 20.00,
                        discountLabel = "\u062e\u0635\u0645 %50 \u0639\u0644\u0649 \u0627\u0644\u062a\u0648\u0635\u064a\u0644"
                    ),
                    modifier = Modifier.A(170.dp),
                    showAsSelected = true,
                    showAsExpanded = true,
                    showAsAvailable = true,
                    shouldShowFreeDeliveryLabel = true,
                    onOptionClick = {
                    },
                    composer = composer,
                    changed = 1797560,
                    mask = 0
                )
                // Ends the span for the all-flags-true item.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Leaves the previously composed selected item in place.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    // Function: lambda-11
    public val lambda_11: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1955692780, // key = 1955692780
            false, // tracked = false
        ) { composer: Composer, `$changed`: Int ->
            if ((`$changed` and 0x0000000b) != 0x00000002 || !composer.skipping) {
                // Final lambda in the item object; its trace section wraps the theme call below.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1955692780,
                        dirty1 = `$changed`,
                        dirty2 = -1,
                        info = "com.obnerel.albevo.valvabex.presentation.deliveryOptions.ComposableSingletons${'$'}DeliveryOptionItemComponentKt.lambda-11.<anonymous> (DeliveryOptionItemComponent.kt:456)",
                    )
                }
                // Renders lambda_10 inside AppTheme with darkTheme false, in the same way lambda_9
                // wraps lambda_8. The content reference is the stored instance, so it is the same
                // object on every recomposition.
                AppTheme(
                    darkTheme = false,
                    content = `ComposableSingletons$DeliveryOptionItemComponentKt`.lambda_10,
                    composer = composer,
                    changed = 48,
                    mask = 1
                )
                // Closes the outer section after the themed selected item has been composed.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skips both the theme wrapper and lambda_10's item in one step.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

}
// End of File: DeliveryOptionItemComponent.kt
