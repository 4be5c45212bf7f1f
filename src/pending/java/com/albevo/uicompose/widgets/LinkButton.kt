package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.ImageResources

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$LinkButtonKt` {

    val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1143890146, false, @Composable {
            // The two nested 24 dp paddings add up, so the buttons sit 48 dp in from each edge.
            Column(
                modifier = Modifier.padding(24.dp),
            ) {
                Column(
                    modifier = Modifier.padding(24.dp),
                ) {
                    // The four buttons show enabled and disabled states, first with the painter
                    // icon and then without it. The text stays the same, so only those differences
                    // show.
                    LinkButton(
                        text = "Be Brave",
                        enabled = true,
                        resourceImage = painterResource(ImageResources.linkButtonIcon),
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.i(16.dp),
                    )
                    LinkButton(
                        text = "Be Brave",
                        enabled = false,
                        resourceImage = painterResource(ImageResources.linkButtonIcon),
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.i(16.dp),
                    )
                    // span is passed as null explicitly here, while the last button leaves it at
                    // its default.
                    LinkButton(
                        text = "Be Brave",
                        enabled = true,
                        span = null,
                        onClick = { },
                    )
                    Spacer(
                        modifier = Modifier.i(16.dp),
                    )
                    LinkButton(
                        text = "Be Brave",
                        enabled = false,
                        onClick = { },
                    )
                }
            }
        }) as Function2<Composer, Int, Unit>

}
