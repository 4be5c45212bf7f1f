/*
 * Keeps the current InputSource in Compose state and exposes its raw Int as an InputValueSource.
 */
package app.touch

import androidx.compose.runtime.mutableStateOf

class InputSourceHolder(input : InputSource,
                        private val predicate: (InputSource) -> Boolean):InputValueSource {

  private val state = mutableStateOf(input)

  override val value: Int
    get() = state.value.value

  fun setValue(newValue: InputSource) {
    // Replacing the state value lets Compose readers of value see the change.
    state.value = newValue
  }




}
