package com.calleria.forefront.homepage.presentation.shortVideo

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.forefront.AppIcons
import com.calleria.forefront.NavIds
import com.calleria.forefront.ResourceIds
import app.ui.problem.IconButtonParams
import app.ui.problem.ProblemStateContent
import theme.AppTheme

class FooterViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The view passed in must hold a ComposeView with this id; findViewById returning null fails
     * here at construction.
     */
    private val composeView: ComposeView = view.findViewById(NavIds.footerComposeView)

    fun bind(controller: ShortVideoActions) {
        // setContent replaces the previous composition, so rebinding a recycled holder does not
        // stack content.
        composeView.setContent {
            AppTheme {
                val iconMessage = IconButtonParams(
                    message = ResourceIds.footerMessage,
                    buttonText = ResourceIds.footerButtonText,
                    buttonIcon = AppIcons.footerButtonIcon,
                    isButtonSpanned = true,
                    isLogoVisible = true,
                    logoText = ResourceIds.footerLogoText,
                    onButtonClicked = controller::onClose
                )
                // A plain Modifier is passed, so sizing comes from the footer layout that hosts
                // the ComposeView.
                ProblemStateContent(iconMessage, Modifier)
            }
        }
    }
}
