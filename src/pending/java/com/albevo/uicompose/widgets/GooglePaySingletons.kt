/*
 * Holds two composable lambdas, created once and reused wherever they are passed. One draws the
 * AppIcons.googlePay icon inside a full-width Box. The other wraps a StyledButton in a Column.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.res.colors.AppIcons

object GooglePaySingletons {

    val googlePayIcon: @Composable () -> Unit = @Composable {
        Box(contentAlignment = Alignment.a.e(), modifier = Modifier.fillMaxWidth()) {
            Icon(
                painter = painterResource(AppIcons.googlePay),
                contentDescription = "Google pay icon",
                tint = Color.b.g(),
            )
        }
    }

    /**
     * The button is disabled and its click handler is empty, so it is drawn but never reacts to
     * taps.
     */
    val noOpButton: @Composable () -> Unit = @Composable {
        Column {
            StyledButton(enabled = false, onClick = {})
        }
    }
}
