/*
 * Base for Compose-backed views that keep their checked, enabled and prime flags in one observable
 * CheckableState. Each write goes through setState, which replaces the whole state and calls the
 * listener only when the checked flag flips. requestChecked adds an enabled check for user-driven
 * toggles. The checked and enabled flags survive view state saving through a nested Parcelable,
 * and restore assigns the state directly without calling the listener.
 */
package com.albevo.core.ui_kit.base.checkable

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

abstract class AbstractCheckableComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose snapshot state, so composable content that reads state recomposes whenever a new
     * value is assigned.
     */
    private val stateHolder = mutableStateOf(CheckableState())

    protected var state: CheckableState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    private var checkedChangeListener: ((checked: Boolean) -> Unit)? = null

    val isChecked: Boolean
        get() = state.isChecked

    fun requestChecked(value: Boolean) {
        // Both the View's own enabled flag and the state's flag must be true, otherwise the
        // request is silently dropped.
        if (isEnabled && state.isEnabled) {
            setState(value, state.isEnabled, state.isPrime)
        }
    }

    fun setState(
        value: Boolean = state.isChecked,
        isEnabled: Boolean = state.isEnabled,
        isPrime: Boolean = state.isPrime
    ) {
        // Taken before the assignment so the comparison sees the old value: old false and value
        // true fires the listener with true, while a call changing only isPrime fires nothing.
        val valueChanged = state.isChecked != value
        state = state.copy(isEnabled = isEnabled, isChecked = value, isPrime = isPrime)

        if (valueChanged) {
            checkedChangeListener?.invoke(value)
        }
    }

    fun setOnCheckedChangeListener(listener: ((checked: Boolean) -> Unit)?) {
        checkedChangeListener = listener
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ViewSavedState) {
            super.onRestoreInstanceState(state.parentState)
            // isPrime and isError are not saved, so after restore they take the CheckableState
            // defaults (false).
            this.state = CheckableState(isChecked = state.isChecked, isEnabled = state.isEnabled)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return ViewSavedState(
            super.onSaveInstanceState(),
            state.isChecked,
            state.isEnabled
        )
    }

    private class ViewSavedState(
        val parentState: Parcelable?,
        val isChecked: Boolean,
        val isEnabled: Boolean
    ) : View.BaseSavedState(parentState) {

        /**
         * The write order must match the read order in createFromParcel: parent, checked, enabled.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(parentState, flags)
            out.writeInt(if (isChecked) 1 else 0)
            out.writeInt(if (isEnabled) 1 else 0)
        }

        class ViewSavedStateCreator : Parcelable.Creator<ViewSavedState> {
            override fun createFromParcel(parcel: Parcel) =
                ViewSavedState(
                    parcel.readParcelable(ViewSavedState::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<ViewSavedState?> = arrayOfNulls(size)

        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewSavedState> = ViewSavedStateCreator()
        }
    }
}
