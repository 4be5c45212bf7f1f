package com.albevo.uicompose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import resources.ColorResources
import resources.IconResources

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MessageComponentKt` {
    internal val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(357295915, false, @Composable {
            // Colors and icon come from the shared resources, so the sample follows them. Only the
            // message text is fixed here.
            MessageComponent(
                message = "Unfortunately, the maximum distance between is 25 km, choose another address",
                backgroundColor = ColorResources.messageBackground,
                contentColor = ColorResources.messageText,
                icon = IconResources.messageIcon,
            )
        }) as Function2<Composer, Int, Unit>
}
