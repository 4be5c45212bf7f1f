/*
 * Builds one composable lambda that lays out a Scaffold with the background color resource and
 * places SubcategoryButtons inside the Scaffold's content padding. Each of the two action
 * callbacks shows a long Toast using the context read from LocalContext when the lambda composes.
 */
package com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import resources.ColorIds

object ComposableSingletons {
    object HorizontalSubCategoriesKt {
        // Sample screen content that shows the subcategories and toasts the clicked action
        @JvmField
        val lambda: @Composable () -> Unit = {
            val context = LocalContext.current
            Scaffold(modifier = Modifier.background(color = colorResource(id = ColorIds.background)), content = { scaffoldPadding ->
                SubcategoryButtons(
                    modifier = Modifier.padding(scaffoldPadding),
                    onFirstActionClick = {
                        Toast.makeText(context, "onFavoriteClick", Toast.LENGTH_LONG).show()
                    },
                    onSecondActionClick = { Toast.makeText(context, "onShoppingListClick", Toast.LENGTH_LONG).show() }
                )
            })
        }
    }
}
