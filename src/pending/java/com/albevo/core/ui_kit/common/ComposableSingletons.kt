/*
 * Holds two fixed composable lambdas that draw ToolbarComponent with the same long title and a
 * back action that does nothing. The getters return these same stored instances on every call, so
 * callers never get a fresh lambda.
 */
package com.albevo.core.ui_kit.common

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletons {
    @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
    object ToolbarComponentKt {
        private val lambda1: @Composable () -> Unit = {
            ToolbarComponent(
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                onBackClick = {}
            )
        }

        /**
         * Differs from lambda1 only by setting showSearch to true.
         */
        private val lambda2: @Composable () -> Unit = {
            ToolbarComponent(
                title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
                showSearch = true,
                onBackClick = {}
            )
        }

        @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
        internal fun getLambda1() = lambda1

        @Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
        internal fun getLambda2() = lambda2
    }
}
