/*
 * Holds six Compose lambdas, each built once by composableLambdaInstance under its own integer key
 * and kept in a @JvmField, so every caller reads the same instance. Every lambda takes the same
 * path: it tests the changed mask against the composer's skipping flag and either renders or calls
 * skipToGroupEnd. When it renders, it wraps the work in traceEventStart and traceEventEnd while a
 * trace is running, and in between calls AlertComponent with literal text and values from
 * AlertTokens and AlertColors. alertSample5 is the exception: it passes alertSample4 into AppTheme
 * instead of building its own alert.
 */
package com.albevo.core.ui_kit.alert

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.albevo.uicompose.theme.AppTheme
import tokens.AlertColors
import tokens.AlertTokens

/**
 * Singleton containing the composable lambdas of AlertComponent.kt.
 */
internal object ComposableSingletons {

    /**
     * Singleton for the AlertComponent sample composables.
     */
    internal object AlertComponentKt {

        /** AlertComponent with the delay title and description. */
        @JvmField
        val alertSample1: (Composer, Int) -> Unit =
            composableLambdaInstance(
                -426285982,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    // Tracing is checked first, so no trace work is done when no trace is running.
                    if (isTraceInProgress()) {
                        // The key passed here is the same integer given to
                        // composableLambdaInstance above, which ties the trace event to this
                        // lambda; the text names the lambda for the trace.
                        traceEventStart(
                            -426285982,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-1.<anonymous> (AlertComponent.kt:165)"
                        )
                    }
                    // Passes null for modifier, contentColor and button1, zero buttons and no
                    // dismiss option; the changed and defaults integers 432 and 913 are shared
                    // with alertSample2 and alertSample4 and are passed as they stand.
                    AlertComponent(
                        modifier = null,
                        title = "Delays are Possible",
                        description = "Anticipate a slight delay in the delivery due to increased demand",
                        type = AlertColors.standard,
                        contentColor = null,
                        titleTextStyle = AlertTokens.titleTextStyle,
                        descriptionTextStyle = AlertTokens.descriptionTextStyle,
                        buttonsCount = 0,
                        button1 = null,
                        isDismissible = false,
                        composer = composer,
                        changed = 432,
                        defaults = 913
                    )
                    // Closes the event opened above. The end call sits in the same branch as the
                    // start, so a skipped call opens no event and closes none.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Reached only when changed masked with 0b1011 equals 0b0010 and the composer
                    // reports skipping. For example, changed = 2 gives 2 and 11 = 2, so with
                    // skipping true the body is left out and the composer moves past this group.
                    // changed = 3 gives 3, which is not 2, so the body runs whatever skipping
                    // says.
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

        /** AlertComponent whose description repeats the title. */
        @JvmField
        val alertSample2: (Composer, Int) -> Unit =
            composableLambdaInstance(
                -85259457,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    // Same guard and trace bracket as alertSample1, using this lambda's own key.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -85259457,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-2.<anonymous> (AlertComponent.kt:179)"
                        )
                    }
                    // Arguments match alertSample1 except that description is the exact title
                    // string, so title and description carry identical text.
                    AlertComponent(
                        modifier = null,
                        title = "Delays are Possible",
                        description = "Delays are Possible",
                        type = AlertColors.standard,
                        contentColor = null,
                        titleTextStyle = AlertTokens.titleTextStyle,
                        descriptionTextStyle = AlertTokens.descriptionTextStyle,
                        buttonsCount = 0,
                        button1 = null,
                        isDismissible = false,
                        composer = composer,
                        changed = 432,
                        defaults = 913
                    )
                    if (isTraceInProgress()) {
                        // Paired with the start above; both calls are guarded by the same
                        // isTraceInProgress check.
                        traceEventEnd()
                    }
                } else {
                    // Skips this group under the same mask and skipping test shown for
                    // alertSample1.
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

        /** Dismissible AlertComponent with a content color. */
        @JvmField
        val alertSample3: (Composer, Int) -> Unit =
            composableLambdaInstance(
                1731282421,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        // Uses key 1731282421, matching the composableLambdaInstance call that
                        // created this lambda.
                        traceEventStart(
                            1731282421,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-3.<anonymous> (AlertComponent.kt:193)"
                        )
                    }
                    // Unlike the first two samples, contentColor comes from AlertTokens,
                    // titleTextStyle is null and isDismissible is true. The changed and defaults
                    // values are 805306800 and 417 and are passed as they stand.
                    AlertComponent(
                        modifier = null,
                        title = "Delays are Possible",
                        description = "Anticipate a slight delay in the delivery due to increased demand",
                        type = AlertColors.standard,
                        contentColor = AlertTokens.contentColor,
                        titleTextStyle = null,
                        descriptionTextStyle = AlertTokens.descriptionTextStyle,
                        buttonsCount = 0,
                        button1 = null,
                        isDismissible = true,
                        composer = composer,
                        changed = 805306800,
                        defaults = 417
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in the other samples, only the masked changed value together with
                    // composer.skipping decides whether this group is skipped.
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

        /** AlertComponent with Arabic text. */
        @JvmField
        val alertSample4: (Composer, Int) -> Unit =
            composableLambdaInstance(
                300868539,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        // The trace key again repeats this lambda's creation key, 300868539.
                        traceEventStart(
                            300868539,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-4.<anonymous> (AlertComponent.kt:211)"
                        )
                    }
                    // The token values and integer arguments match alertSample1, but title and
                    // description are Arabic strings, so this sample gives the component
                    // right-to-left text.
                    AlertComponent(
                        modifier = null,
                        title = "التأخير ممكن",
                        description = "توقع تأخيرًا طفيفًا في التسليم بسبب زيادة الطلب ",
                        type = AlertColors.standard,
                        contentColor = null,
                        titleTextStyle = AlertTokens.titleTextStyle,
                        descriptionTextStyle = AlertTokens.descriptionTextStyle,
                        buttonsCount = 0,
                        button1 = null,
                        isDismissible = false,
                        composer = composer,
                        changed = 432,
                        defaults = 913
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skip path mirrors the other samples.
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

        /** Wraps alertSample4 in AppTheme. */
        @JvmField
        val alertSample5: (Composer, Int) -> Unit =
            composableLambdaInstance(
                -1157116603,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        // Key -1157116603 matches the creation key of this wrapper lambda, not
                        // that of alertSample4, so its trace event is separate from the inner one.
                        traceEventStart(
                            -1157116603,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-5.<anonymous> (AlertComponent.kt:210)"
                        )
                    }
                    // Reads alertSample4 each time it runs and passes it to AppTheme as content,
                    // along with false and the integers 48 and 1 as they stand. alertSample4 is
                    // declared earlier in this object, so it is already set when this lambda runs.
                    AppTheme(
                        false,
                        alertSample4,
                        composer,
                        48,
                        1
                    )
                    if (isTraceInProgress()) {
                        // Ends the outer event after AppTheme returns, so any event opened by
                        // alertSample4 inside it falls between this pair.
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit

        /** Dismissible AlertComponent with a long title and description. */
        @JvmField
        val alertSample6: (Composer, Int) -> Unit =
            composableLambdaInstance(
                -1586701952,
                false
            ) { composer: Composer, changed: Int ->
                if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        // Same trace bracket, keyed by -1586701952.
                        traceEventStart(
                            -1586701952,
                            changed,
                            -1,
                            "com.albevo.core.ui_kit.alert.ComposableSingletons" +
                                    "\$AlertComponentKt.lambda-6.<anonymous> (AlertComponent.kt:226)"
                        )
                    }
                    // Fills every optional slot: secondary content colour and text styles, a
                    // button count and a button from AlertTokens, and dismiss turned on. The
                    // description is joined from five literals. changed is the same 805306800 as
                    // alertSample3, but defaults is 1 rather than 417 or 913.
                    AlertComponent(
                        modifier = null,
                        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Sed sed dui a sem vehicula malesuada at non sem. Donec volutpat neque ac augue cursus, eget molestie ex mattis.",
                        description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. " +
                            "Sed sed dui a sem vehicula malesuada at non sem. " +
                            "Donec volutpat neque ac augue cursus, " +
                            "eget molestie ex mattis. Suspendisse non dui aliquet metus tempus accumsan. " +
                            "Sed tempor lacinia consectetur. Vivamus aliquam finibus purus vel imperdiet.",
                        type = AlertColors.standard,
                        contentColor = AlertTokens.secondaryContentColor,
                        titleTextStyle = AlertTokens.secondaryTitleTextStyle,
                        descriptionTextStyle = AlertTokens.secondaryDescriptionTextStyle,
                        buttonsCount = AlertTokens.buttonsCount,
                        button1 = AlertTokens.button,
                        isDismissible = true,
                        composer = composer,
                        changed = 805306800,
                        defaults = 1
                    )
                    if (isTraceInProgress()) {
                        // Ends the trace only after AlertComponent has returned, so the event
                        // covers the whole call.
                        traceEventEnd()
                    }
                } else {
                    // This last sample skips its group under the same rule as the other five.
                    composer.skipToGroupEnd()
                }
            } as (Composer, Int) -> Unit
    }
}
