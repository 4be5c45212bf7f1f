/*
 * Builds an editable shop list screen inside a Scaffold and decides when to show a Done button
 * below the list. The list composable keeps the item states, a done flag, a focus requester and a
 * scroll state across recompositions. It passes the items to ShopBuilderList with a no-op
 * contract. A delayed effect and the button both write the done flag, and the flag controls
 * whether the button is shown.
 */
package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import kotlinx.coroutines.delay
import resources.Palette

object ShopBuilderListComposables {

    /**
     * Stored once, so doneLabel() and the Done button share one lambda instance.
     */
    val doneLabelLambda: @Composable (RowScope) -> Unit = @Composable { ShopBuilderDoneButtonLabel.renderDoneLabel(it) }
    val listContentLambda: @Composable (PaddingValues) -> Unit = @Composable { ShopBuilderListContent.renderShopBuilderList(it) }
    val scaffoldLambda: @Composable () -> Unit = @Composable { ShopBuilderScaffoldContent.renderScaffold() }

    fun doneLabel(): @Composable (RowScope) -> Unit = doneLabelLambda

    fun listContent(): @Composable (PaddingValues) -> Unit = listContentLambda

    private object ShopBuilderDoneButtonLabel {
        @Composable
        fun renderDoneLabel(it: RowScope) {
            Text(text = "Done")
        }
    }

    private object ShopBuilderListContent {
        @Composable
        fun renderShopBuilderList(padding: PaddingValues) {
            // Keyboard visibility is held as a State, so reading its value later inside the effect
            // gives the value at that moment, not the value at composition.
            val keyboardVisible = rememberKeyboardVisible()
            // The list starts with a single InitialState entry, so the last() calls below always
            // have an element to return.
            val items = remember { mutableStateOf<List<ShopBuilderState>>(listOf(ShopBuilderState.InitialState)) }
            val doneClicked = remember { mutableStateOf(false) }
            val focusRequester = remember { FocusRequester() }
            val scrollState = rememberScrollState()

            // When the keyboard is hidden and the last row is not InitialState, this waits 200 ms
            // and then sets the done flag to whether the keyboard is still hidden. For example, if
            // the keyboard is hidden at both checks, the flag becomes true and the button goes
            // away. Because the effect is keyed on Unit, it runs once each time this branch enters
            // composition.
            if (!keyboardVisible.isDoneFlag() && items.readItems().last() != ShopBuilderState.InitialState) {
                LaunchedEffect(Unit) {
                    delay(200)
                    doneClicked.setDoneFlag(!keyboardVisible.isDoneFlag())
                }
            }

            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ShopBuilderList(
                    items = items.readItems(),
                    scrollState = scrollState,
                    contract = NoOpShopBuilderContract,
                    focusRequester = focusRequester
                )
                // The Done button shows only while the flag is false, and never while the last row
                // is InitialState.
                if (!doneClicked.readFlagValue() && items.readItems().last() != ShopBuilderState.InitialState) {
                    Button(
                        onClick = {
                            focusRequester.focusAndMarkDone(doneClicked)
                        },
                        content = doneLabelLambda
                    )
                }
            }
        }

        private fun State<Boolean>.isDoneFlag(): Boolean = this.value

        private fun MutableState<Boolean>.setDoneFlag(value: Boolean) {
            this.value = value
        }

        /**
         * Calls d() on the requester first and then sets the flag, which hides the button on the
         * next recomposition.
         */
        private fun FocusRequester.focusAndMarkDone(done: MutableState<Boolean>) {
            this.d()
            done.value = true
        }

        private fun MutableState<List<ShopBuilderState>>.readItems(): List<ShopBuilderState> = this.value
    }

    private object ShopBuilderScaffoldContent {
        @Composable
        fun renderScaffold() {
            // Scaffold passes its inner padding to the list content lambda.
            Scaffold(
                modifier = Modifier.background(colorResource(Palette.a)),
                content = listContentLambda
            )
        }
    }

    private fun MutableState<Boolean>.readFlagValue(): Boolean = this.value
}
