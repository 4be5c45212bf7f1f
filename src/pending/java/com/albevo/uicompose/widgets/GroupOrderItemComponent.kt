package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$GroupOrderItemComponentKt` {

    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1107416566, false, @Composable {
            // The 16 dp padding on every side leaves the component 32 dp less space on each axis.
            // Content is aligned inside the box.
            Box(
                modifier = Modifier
                    .i(350.dp)
                    .padding(16.dp),
                contentAlignment = Alignment.o,
            ) {
                // Both handlers are empty, so tapping the button or the item does nothing here.
                groupOrderItemComponent(
                    title = "Group order",
                    message = "Invite friends",
                    buttonText = "Manage",
                    onClick = {},
                    onItemClick = {},
                )
            }
        }) as Function2<Composer, Int, Unit>

}
