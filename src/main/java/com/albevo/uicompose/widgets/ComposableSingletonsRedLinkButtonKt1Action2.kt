/*
 * Singleton no-argument callback with an empty invoke body; each call returns Unit and changes
 * nothing.
 */
package com.albevo.uicompose.widgets

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object ComposableSingletonsRedLinkButtonKt1Action2 : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
    }
}
