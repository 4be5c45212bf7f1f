package com.albevo.debugpanel.ui

/**
 * No-op callback used by TertiaryButtons.
 */
internal object TertiaryButtonsLambda9 : Function0<Unit> {
  /**
   * Does nothing, so pressing a button using it has no effect.
   */
  override fun invoke() {}
}
