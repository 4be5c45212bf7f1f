package com.albevo.feature_shop_list_builder.presentation.components.shop_builder

import android.content.res.Resources
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.delay

/**
 * Replaces sequences of newline characters with a single newline.
 *
 * Example:
 * ```
 * "Hello\n\n\nWorld".collapseNewlines() → "Hello\nWorld"
 * ```
 */
fun String.collapseNewlines(): String =
    replace(Regex("\n+"), "\n")


/**
 * Removes all line breaks (`\n`) from the string.
 *
 * Example:
 * ```
 * "Hello\nWorld".removeNewlines() → "HelloWorld"
 * ```
 */
fun String.removeNewlines(): String =
    replace(Regex("\n+"), "")


/**
 * Removes all whitespace characters (spaces, tabs, etc.) using a regex.
 *
 * Example:
 * ```
 * "A B C".removeWhitespace() → "ABC"
 * ```
 */
fun String.removeWhitespace(): String =
    this.replace(Regex("\\s"), "")


/**
 * Removes every character for which [Char.isWhitespace] is true.
 */
fun String.stripWhitespace(): String =
    this.filterNot { it.isWhitespace() }


/**
 * Removes whitespace characters other than spaces and line breaks (tabs, carriage returns, ...).
 */
fun String.removeWhitespaceChars(): String =
    this.filterNot { it.isWhitespace() && it != ' ' && it != '\n' }


/**
 * Trims spaces that come *before* a digit at the start of the string.
 *
 * Example:
 * ```
 * "   5. Item".trimLeadingSpacesBeforeDigit() → "5. Item"
 * ```
 */
fun String.trimLeadingSpacesBeforeDigit(): String =
    this.replace(Regex("^\\s+(?=\\d)"), "")


/**
 * Replaces the last item in this list with an EmptyState placeholder.
 *
 * @param shouldFocus whether the placeholder should request focus
 */
fun MutableList<ShopBuilderState>.replaceLastWithPlaceholder(shouldFocus: Boolean) {
    // Throws NoSuchElementException on an empty list; the placeholder keeps the replaced item's
    // 1-based position, which equals size.
    this[this.lastIndex] = ShopBuilderState.EmptyState(
        number = this.size,
        isLast = true,
        shouldFocus = shouldFocus
    )
}

/**
 * Appends an empty placeholder item and marks it as last.
 */
fun MutableList<ShopBuilderState>.appendPlaceholder(shouldFocus: Boolean) {
    // Numbered size + 1 because it goes after every current item; on an empty list last() below
    // throws before anything is added.
    val emptyState = ShopBuilderState.EmptyState(
        number = this.size + 1,
        isLast = true,
        shouldFocus = shouldFocus
    )
    // Only one item may carry isLast, so the previous last row gives it up before the new one is
    // appended.
    this.last().isLast = false
    this.add(emptyState)
}

/**
 * Ensures the last item in the list is an [AddItemState].
 *
 * If it's not already an add-button row, it appends one.
 */
fun MutableList<ShopBuilderState>.ensureAddItem() {
    // Compares against the shared singleton, so this adds at most one add-button row per call;
    // last() throws on an empty list.
    if (this.last() != ShopBuilderState.AddItemState) {
        add(ShopBuilderState.AddItemState)
    }
}

/**
 * Removes the [AddItemState] row unless it is the last item.
 */
fun MutableList<ShopBuilderState>.removeAddItem() {
    // When the add row is last it is kept; otherwise only its first occurrence is removed.
    if (this.last() != ShopBuilderState.AddItemState) {
        this.remove(ShopBuilderState.AddItemState)
    }
}

/**
 * Removes all items whose text is null or empty.
 */
fun MutableList<ShopBuilderState>.removeBlankItems() {
    // Whitespace-only text is kept, since only null or empty text counts as blank here.
    this.removeIf{ it.text.isNullOrEmpty() }
}

/**
 * Converts every item that has text into a [DoneState].
 */
fun MutableList<ShopBuilderState>.markLastItems() {
    // index never reaches size, so isLast is always false for every DoneState built here;
    // replacing by index during iteration keeps the list size unchanged.
    this.forEachIndexed { index, s ->
        if (s.text != null) {
            this[index] = ShopBuilderState.DoneState(
                number = index + 1,
                text = s.text!!,
                isLast = index == this.size
            )
        }
    }
}

/**
 * Converts every [DoneState] item that has text back into a [TypingState].
 */
fun MutableList<ShopBuilderState>.markFilledItems() {
    // Same as above: isLast is always false here, and only DoneState items with text are touched.
    this.forEachIndexed { index, s ->
        if (s.text != null && s is ShopBuilderState.DoneState) {
            this[index] = ShopBuilderState.TypingState(
                number = index + 1,
                text = s.text!!,
                isLast = index == this.size
            )
        }
    }
}

/**
 * Removes all non-alphanumeric characters except spaces.
 *
 * Useful for sanitizing typed input.
 *
 * Example:
 * ```
 * "Abc-123!".stripNonAlphanumeric() → "Abc123"
 * ```
 */
fun String.stripNonAlphanumeric(): String =
    replace(Regex("[^A-Za-z0-9 ]"), "")


/**
 * Applies a transformation function only if the entire string consists
 * of alphanumeric or underscore characters (`\w+`).
 *
 * The transformation should accept and return a String.
 *
 * Example:
 * ```
 * "Hello".applyIfWord { it.uppercase() } → "HELLO"
 * "He llo".applyIfWord { it.uppercase() } → "He llo" (unchanged)
 * ```
 */
fun String.applyIfWord(transform: (String) -> String): String =
    if (this.trim().matches(Regex("^\\w+$")))
        /**
         * The test trims, but the transform receives the untrimmed string, so "  Hi " passes with
         * its spaces.
         */
        transform(this)
    else
        this


/**
 * Adds a listener for the Enter/Return key on a composable.
 *
 * Triggers [action] when the user presses `Enter`.
 */
fun Modifier.onEnterKey(action: () -> Unit): Modifier {
    // Returning false leaves the event unconsumed, so Enter still reaches other handlers; action
    // runs on key down only.
    return onKeyEvent { keyEvent ->
        if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_ENTER &&
            keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_DOWN) {
            action()
        }
        false
    }
}


/**
 * Removes a single leading digit, together with a dot right after it, once
 * whitespace before a leading digit has been trimmed.
 *
 * Example:
 * ```
 * "1. Coffee".stripLeadingNumber() → " Coffee"
 * "3.Something".stripLeadingNumber() → "Something"
 * ```
 */
fun String.stripLeadingNumber(): String {
    // Only whitespace directly before a digit is trimmed; "  Coffee" stays unchanged.
    val base = trimLeadingSpacesBeforeDigit()

    // A lone digit such as "7" is kept whole because the length check requires a second character.
    return if (base.isNotEmpty() && base[0].isDigit() && base.length > 1) {
        // Only one digit is stripped: "12. Eggs" becomes "2. Eggs".
        if (base[1] == '.') base.drop(2) else base.drop(1)
    } else base

}


/**
 * Renumbers the items sequentially (1, 2, 3…) in list order.
 *
 * Items whose `number` differs from their position are updated in place.
 *
 * @return A new list containing the same items.
 */
fun List<ShopBuilderState>.renumberItems(): List<ShopBuilderState> {
    // The items are mutated in place, so the caller's original list sees the new numbers too.
    return mapIndexed { index, item ->
        if (item.number != index + 1) {
            item.number = index + 1
        }
        item
    }
}


/**
 * Returns a copy of this list with the item at [index] replaced according to [text]:
 * - a TypingState holding [text] if it is not blank,
 * - an EmptyState if it is blank,
 * - InitialState if the first and last items are the same and [text] is empty.
 *
 * @param index index of item in list.
 */
fun List<ShopBuilderState>.replaceItemText(index: Int, text: String): List<ShopBuilderState> {
    val newItems = this.toMutableList()
    // isLast compares the last item's stored number with this position, so it depends on numbering
    // already matching positions.
    newItems[index] = if (text.isBlank())
        ShopBuilderState.EmptyState(
            number = index + 1,
            isLast = this.last().number == index + 1,
            shouldFocus = false
        )
    else
        ShopBuilderState.TypingState(
            number = index + 1,
            text = text,
            isLast = this.last().number == index + 1
        )

    // Holds for a single-item list (or when first and last are the same object); an all-space text
    // is blank but not empty, so it gives EmptyState instead.
    if (this.last() == this.first() && text.isEmpty())
        newItems[index] = ShopBuilderState.InitialState

    return newItems
}

/**
 * Handles auto-focus behavior for the given [ShopBuilderState].
 *
 * Rules:
 * - InitialState → request focus
 * - EmptyState (only last row with shouldFocus = true) → request focus
 * - DoneState → clear focus
 */
@Composable
fun HandleFocusByState(
    state: ShopBuilderState,
    focusRequester: FocusRequester,
    focusManager: FocusManager
) {
    when (state) {
        is ShopBuilderState.InitialState -> {
            // Keyed on Unit, so focus is requested once per entry into this branch, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

        is ShopBuilderState.EmptyState -> {
            if (state.isLast && state.shouldFocus) {
                // Focus goes only to the last placeholder that asked for it, so earlier empty rows
                // do not steal focus.
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }
        }

        is ShopBuilderState.DoneState -> {
            LaunchedEffect(Unit) {
                focusManager.clearFocus()
            }
        }

        else -> {}
    }
}

/**
 * Returns a copy of this list with an EmptyState (blank [text]) or a
 * TypingState appended, numbered `index + 1`.
 */
fun MutableList<ShopBuilderState>.appendItem(
    index: Int,
    text: String,
    isLastItem: Boolean
): List<ShopBuilderState> {
    // Copies the receiver; the receiver itself is left unchanged.
    val newItems = this.toMutableList()
    newItems.add(
        if (text.isBlank())
            ShopBuilderState.EmptyState(
                number = index + 1,
                isLast = isLastItem
            )
        else
            ShopBuilderState.TypingState(
                number = index + 1,
                text = text,
                isLast = isLastItem
            )
    )
    return newItems
}


/**
 * Tracks whether the soft keyboard is shown, judged by the visible window
 * frame covering less than 85% of the root view height.
 */
@Composable
fun rememberKeyboardVisible(): State<Boolean> {
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current

    // Keyed on the view, so a new view re-registers and the old listener is removed by the
    // returned handle.
    DisposableEffect(view) {
        registerKeyboardListener(view, keyboardState, this)
    }

    return keyboardState
}

private fun registerKeyboardListener(
    view: View,
    keyboardState: MutableState<Boolean>,
    effectScope: DisposableEffectScope
): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardVisibility(view, keyboardState)
    }
    // Runs on every global layout pass, so visibility updates after the window resizes for the
    // keyboard.
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    return GlobalLayoutListenerHandle(view, listener)
}

private fun updateKeyboardVisibility(view: View, keyboardState: MutableState<Boolean>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    // Height below the visible frame; e.g. root 2000, frame bottom 1200 gives 800, above 300, so
    // shown.
    val keypadHeight = screenHeight - rect.bottom
    keyboardState.value = keypadHeight > screenHeight * 0.15
}


/**
 * After a short delay, scrolls so that the row of [state] is not hidden
 * by the keyboard.
 */
suspend fun scrollIfUnderKeyboard(
    scrollState: ScrollState,
    index: Int,
    state: ShopBuilderState
) {
    // Waits for the keyboard to finish resizing the window before measuring scroll targets.
    delay(300)

    if (state.isLast) {
        // Scrolling to the current value starts no real movement; the last row is left where it
        // is.
        scrollState.animateScrollTo(scrollState.value)
        return
    }

    val maxInputLength = getMaxInputLength()

    val deductedRows: Double = if (maxInputLength < 150) 2.0 else 1.5

    // E.g. 2400 px screen, max length 100: 2400 / 200 - 2.0 = 10 rows judged visible; integer
    // division runs before subtracting.
    val yVisibleInput =
        (Resources.getSystem().displayMetrics.heightPixels / ( maxInputLength * 2 )) - deductedRows

    // Integer division: index 250 with max length 100 gives 3.
    val scrollIndexTarget = ((index / maxInputLength) + 1)

    // Scrolls only when the row lies at least yVisibleInput rows past that target; otherwise it
    // stays put.
    val targetIndex =
        if ((state.number - scrollIndexTarget) >= yVisibleInput) {
            ((state.number - yVisibleInput) * maxInputLength)
        } else {
            null
        }

    // No scroll when the row is already judged visible.
    targetIndex ?: return

    scrollState.animateScrollTo(targetIndex.toInt())
}
