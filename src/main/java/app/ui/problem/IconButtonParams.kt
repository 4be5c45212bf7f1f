/*
 * Draws a problem state from an IconButtonParams. ProblemStateContent lays out a centred column:
 * an optional logo headline, the message, then one button with an icon and a label. It resolves
 * the texts and the icon from resource ids with stringResource and painterResource, sends clicks
 * straight to onButtonClicked and keeps no state of its own.
 */
package app.ui.problem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.getTypography

/**
 * A message with one button (written from the short-video footer, its only caller here): string
 * and drawable ids; the button spans the width when isButtonSpanned, and logoText shows above the
 * message when isLogoVisible.
 */
data class IconButtonParams(
    val message: Int,
    val buttonText: Int,
    val buttonIcon: Int,
    val isButtonSpanned: Boolean = false,
    val isLogoVisible: Boolean = false,
    val logoText: Int? = null,
    val onButtonClicked: () -> Unit = {},
)

@Composable
fun ProblemStateContent(params: IconButtonParams, modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Both conditions must hold: the flag with a null logoText draws nothing, and a logoText
        // without the flag is ignored. The null check also lets logoText pass to stringResource as
        // an Int.
        if (params.isLogoVisible && params.logoText != null) {
            Text(text = stringResource(params.logoText), style = getTypography().headline.bold)
        }
        Text(
            text = stringResource(params.message),
            style = getTypography().body.regular,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 8.dp),
        )
        // The 12 dp top padding applies whether or not the button fills the width.
        Button(
            onClick = params.onButtonClicked,
            modifier = (if (params.isButtonSpanned) Modifier.fillMaxWidth() else Modifier).padding(top = 12.dp),
        ) {
            // A null description leaves the icon unannounced; the label text carries the meaning.
            Icon(painter = painterResource(params.buttonIcon), contentDescription = null)
            Text(text = stringResource(params.buttonText), modifier = Modifier.padding(start = 8.dp))
        }
    }
}
