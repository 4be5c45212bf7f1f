/*
 * Shows debug feature flags in a RecyclerView, one row per DebugFeatureFlagData, with a title, an
 * optional description, an enabled checkbox and one form view per flag field. The adapter keeps
 * its own list of entries, which updateItems replaces before every row is rebound. When the
 * checkbox or a field view changes, the row's holder finds the matching entry in that list by
 * featureFlagKey and writes back an updated copy. Any result of that update goes to
 * FeatureFlagListener.onFlagChanged. Field views get their validators from FieldValidatorProvider,
 * and recycling a row detaches its checkbox listener.
 */
package com.albevo.featuremanager.debug.flags.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.debug.featureflags.DebugFeatureFlagData
import app.form.ui.FieldChangeListener
import app.form.ui.NumberFieldView
import app.form.ui.PickerFieldView
import app.form.ui.ReadOnlyFieldView
import app.form.ui.TextFieldView
import app.form.ui.ToggleFieldView
import com.albevo.featuremanager.debug.flags.DebugFlagIds
import com.albevo.featuremanager.debug.flags.DebugFlagsViewIds
import com.albevo.featuremanager.debug.flags.FeatureFlagListener
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField
import fields.ValueField
import listutils.findAndUpdate
import listutils.replaceAll

class FeatureFlagsAdapter(
    private val validatorProvider: FieldValidatorProvider,
    private val flagChangeListener: FeatureFlagListener
) : RecyclerView.Adapter<FeatureFlagsAdapter.FeatureViewHolder>() {

    /**
     * Rows are bound from this list, and toggle and field changes write updated copies of entries
     * back into it by featureFlagKey, so later edits build on earlier ones.
     */
    private val items: ArrayList<DebugFeatureFlagData> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(items[position], flagChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return FeatureViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(DebugFlagIds.DEBUG_FLAGS_TITLE, parent, false)
        )
    }

    override fun onViewRecycled(holder: FeatureViewHolder) {
        // Clears the checkbox listener before the view goes back to the pool, so the next bind's
        // isChecked assignment is not reported for the previous flag.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    fun updateItems(data: List<DebugFeatureFlagData>) {
        items.replaceAll(data)
        // The whole list is replaced at once, so every visible row is rebound rather than only the
        // changed ones.
        notifyDataSetChanged()
    }

    /**
     * Inner so the holder can read and update the adapter's items and use its validatorProvider.
     */
    inner class FeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(DebugFlagsViewIds.title)
        private val subtitleView: TextView = itemView.findViewById(DebugFlagsViewIds.subtitle)
        private val fieldsContainer: LinearLayout = itemView.findViewById(DebugFlagsViewIds.fieldsContainer)
        private val dividerView: View = itemView.findViewById(DebugFlagsViewIds.divider)
        private val enabledCheckBox: CheckBox = itemView.findViewById(DebugFlagsViewIds.enabledCheckBox)

        fun bind(item: DebugFeatureFlagData, flagChangeListener: FeatureFlagListener) {
            titleView.text = item.title
            subtitleView.text = item.description
            subtitleView.isVisible = item.description != null
            // The checked state is set before the new listener is attached, so restoring it does
            // not report a change.
            enabledCheckBox.isChecked = item.isChecked
            enabledCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onToggleChanged(buttonView, isChecked, item, flagChangeListener)
            }

            bindFields(item, flagChangeListener)

            // The divider shows only for unchecked flags; onToggleChanged keeps the same rule when
            // the user toggles.
            dividerView.isVisible = !item.isChecked
        }

        private fun onToggleChanged(
            buttonView: CompoundButton,
            isChecked: Boolean,
            item: DebugFeatureFlagData,
            flagChangeListener: FeatureFlagListener
        ) {
            dividerView.isGone = isChecked

            // Entries are matched by featureFlagKey rather than by adapter position, and an
            // updated entry, if findAndUpdate returns one, is reported to the listener.
            items.findAndUpdate(
                predicate = { isSameItem(item, it) },
                block = { copyWithEnabled(isChecked, it) }
            )?.let(flagChangeListener::onFlagChanged)
        }

        private fun isSameItem(item: DebugFeatureFlagData, entry: DebugFeatureFlagData) =
            entry.featureFlagKey == item.featureFlagKey
        private fun copyWithEnabled(isChecked: Boolean, entry: DebugFeatureFlagData) =
            entry.copy(isChecked = isChecked)

        private fun bindFields(
            item: DebugFeatureFlagData,
            flagChangeListener: FeatureFlagListener
        ) {
            // The holder is reused across flags, so the previous flag's field views must be
            // cleared or they would pile up.
            fieldsContainer.removeAllViews()
            // One listener serves every field view in this row and captures the item as it was
            // when bound.
            val listener = FieldChangeListener {
                onFieldChanged(item, flagChangeListener, it)
            }
            item.featureFlagFields.forEach {
                val validator = validatorProvider.getValidator(it)
                // The when has no else branch, so these five types cover every ValueField; the
                // toggle view is the only one bound without a validator.
                val view = when (it) {
                    is BooleanValueField -> ToggleFieldView(fieldsContainer.context)
                        .also { view -> view.setField(it) }
                    is NumberValueField -> NumberFieldView(fieldsContainer.context)
                        .also { view -> view.bind(it, validator) }
                    is StringValueField -> PickerFieldView(fieldsContainer.context)
                        .also { view -> view.bind(it, validator) }
                    is StringReadOnlyValueField -> ReadOnlyFieldView(fieldsContainer.context)
                        .also { view -> view.bind(it, validator) }
                    is ObjectValueField -> TextFieldView(fieldsContainer.context)
                        .also { view -> view.bind(it, validator) }
                }
                view.setFieldChangeListener(listener)
                // Each field view fills the row's width and wraps its content height.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                fieldsContainer.addView(view)
            }
        }

        private fun onFieldChanged(
            item: DebugFeatureFlagData,
            flagChangeListener: FeatureFlagListener,
            changedFeatureField: ValueField
        ) {
            // For fields [a, b, c] a change to b gives index 1, so the second field of the stored
            // entry is replaced; an unknown key gives -1, and nothing is updated or reported.
            val index =
                item.featureFlagFields.indexOfFirst { it.key == changedFeatureField.key }
            if (index == -1) return
            items.findAndUpdate(
                predicate = { matchesItem(item, it) },
                block = { replaceFieldAt(index, changedFeatureField, it) }
            )?.let(flagChangeListener::onFlagChanged)
        }

        private fun matchesItem(
            item: DebugFeatureFlagData,
            it: DebugFeatureFlagData
        ) = it.featureFlagKey == item.featureFlagKey

        /**
         * Copies the field list into a mutable one and swaps a single slot, leaving the other
         * fields as they were.
         */
        private fun replaceFieldAt(
            index: Int,
            changedFeatureField: ValueField,
            it: DebugFeatureFlagData
        ) = it.copy(
            featureFlagFields = it.featureFlagFields
                .toMutableList()
                .apply {
                    set(
                        index,
                        changedFeatureField
                    )
                }
        )

        fun unbind() {
            enabledCheckBox.setOnCheckedChangeListener(null)
        }
    }
}
