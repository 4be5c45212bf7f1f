/*
 * Singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.albevo.uicompose.widgets

internal object CopyButtonClick : () -> Unit {
  override operator fun invoke() {
  }
}
