/*
 * Empty onClick handler for the third, unchecked button in
 * ComposableSingletonsPrimarySideButtonKt2; calling it has no effect.
 */
package com.albevo.uicompose.widgets

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsPrimarySideButtonKt2Action3 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
