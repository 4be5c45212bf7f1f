/*
 * Int wrapper with two named instances: touch is 1 and keyboard is 2.
 */
package app.touch

@JvmInline
 value class InputSource private constructor(val value: Int) {

  /**
   * Any other wrapped value prints as Error.
   */
  override fun toString(): String = when {
    this == touch -> "Touch"
    this == keyboard -> "Keyboard"
    else -> "Error"
  }

  companion object {

    val touch = InputSource(1)
    val keyboard = InputSource(2)

  }



}
