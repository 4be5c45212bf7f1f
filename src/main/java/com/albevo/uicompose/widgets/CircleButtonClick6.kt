/*
 * Singleton no-argument callback whose invoke has an empty body; CircleButtonLambda1 passes it to
 * its sixth button.
 */
package com.albevo.uicompose.widgets

internal object CircleButtonClick6 : () -> Unit {
  override operator fun invoke() {
  }
}
