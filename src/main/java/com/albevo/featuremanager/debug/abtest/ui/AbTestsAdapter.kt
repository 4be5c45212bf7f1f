/*
 * Shows a list of A/B test rows, each with a title, a checkbox and one editor view per field,
 * chosen by the field's kind. The adapter keeps its own list of items. Rows are bound from it, and
 * checkbox or field changes rewrite the matching entry through updateFirstMatch and pass a
 * non-null result to the AbTestListener. updateItems swaps in new data and rebinds the rows, and
 * recycling a row detaches its checkbox listener.
 */
package com.albevo.featuremanager.debug.abtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.form.ui.FieldChangeListener
import app.form.ui.NumberFieldView
import app.form.ui.PickerFieldView
import app.form.ui.ReadOnlyFieldView
import app.form.ui.TextFieldView
import app.form.ui.ToggleFieldView
import app.util.collections.replaceAllWith
import app.util.collections.updateFirstMatch
import com.albevo.featuremanager.debug.abtest.AbTestListener
import com.albevo.featuremanager.debug.abtest.AbTestResourceIds
import com.albevo.featuremanager.debug.abtest.AbTestViewIds
import debug.abtest.DebugAbTestData
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField

class AbTestsAdapter(
    private val fieldValidatorProvider: AbTestActions,
    private val abTestChangeListener: AbTestListener
) : RecyclerView.Adapter<AbTestsAdapter.AbTestViewHolder>() {

    /**
     * Rows are bound from this list, and checkbox and field edits are applied to it through
     * updateFirstMatch, matched by abTestKey.
     */
    private var items: ArrayList<DebugAbTestData> = arrayListOf()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbTestViewHolder {
        val layout = LayoutInflater.from(parent.context)
            .inflate(AbTestResourceIds.itemLayout, parent, false)
        return AbTestViewHolder(layout)
    }

    override fun onBindViewHolder(holder: AbTestViewHolder, position: Int) {
        val abTestItem = items[position]
        holder.bind(abTestItem, abTestChangeListener)
    }

    /**
     * Clearing the checkbox listener first keeps a reused holder from reporting changes against
     * the item it showed before.
     */
    override fun onViewRecycled(holder: AbTestViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also rebuilds each row's field views.
     */
    fun updateItems(data: List<DebugAbTestData>) {
        items.replaceAllWith(data)
        notifyDataSetChanged()
    }

    inner class AbTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(AbTestViewIds.titleView)
        private val fieldContainer: LinearLayout = itemView.findViewById(AbTestViewIds.fieldContainer)
        private val detailsView: View = itemView.findViewById(AbTestViewIds.detailsView)
        private val toggleBox: CheckBox = itemView.findViewById(AbTestViewIds.toggleBox)

        fun bind(item: DebugAbTestData, abTestChangeListener: AbTestListener) {
            titleView.text = item.title
            toggleBox.isChecked = item.isChecked
            // Checked hides the details view and unchecked shows it. The entry is found by
            // abTestKey rather than by position, and the copy is made from the list's current
            // entry, so field edits made since this bind are kept.
            toggleBox.setOnCheckedChangeListener { _, isChecked ->
                detailsView.visibility = if (isChecked) View.GONE else View.VISIBLE
                val featureData = items.updateFirstMatch(
                    predicate = { it.abTestKey == item.abTestKey },
                    transform = { it.copy(isChecked = isChecked) })

                if (featureData != null) {
                    abTestChangeListener.onAbTestChanged(featureData)
                }
            }
            renderFields(item, abTestChangeListener)

            // default state
            detailsView.visibility = if (item.isChecked) View.GONE else View.VISIBLE
        }

        private fun renderFields(item: DebugAbTestData, abTestChangeListener: AbTestListener) {
            // Holders are reused, so the previous item's field views must be removed before new
            // ones are added.
            fieldContainer.removeAllViews()
            val context = fieldContainer.context
            // One listener serves all field views of this row. It finds the changed field by key
            // and ignores unknown keys; for fields keyed a, b, c, a change to b gives index 1 and
            // only that slot is replaced.
            val fieldChangeListener = FieldChangeListener { changedFeatureField ->
                val fieldIndex = item.abTestFields.indexOfFirst { it.key == changedFeatureField.key }
                if (fieldIndex == -1) return@FieldChangeListener

                // The index comes from the item captured at bind but applies to the current entry,
                // since these edits only replace a field in place and keep the count and order of
                // fields.
                val featureData = items.updateFirstMatch(
                    predicate = { it.abTestKey == item.abTestKey },
                    transform = { firstItem ->
                        val updatedFields = firstItem.abTestFields.toMutableList()
                        updatedFields[fieldIndex] = changedFeatureField
                        firstItem.copy(abTestFields = updatedFields)
                    })

                if (featureData != null) {
                    abTestChangeListener.onAbTestChanged(featureData)
                }
            }

            item.abTestFields.forEach { field ->
                val validator = fieldValidatorProvider.findValidator(field)
                val fieldView = when (field) {
                    is NumberValueField -> NumberFieldView(context).apply {
                        this.bind(field, validator)
                    }

                    is StringValueField -> PickerFieldView(context).apply {
                        this.bind(field, validator)
                    }

                    is BooleanValueField -> ToggleFieldView(context).apply {
                        // Toggles get no validator, matching findValidator, which returns null for
                        // boolean fields.
                        this.setField(field)
                    }

                    is StringReadOnlyValueField -> ReadOnlyFieldView(context).apply {
                        this.bind(field, validator)
                    }

                    is ObjectValueField -> TextFieldView(context).apply {
                        this.bind(field, validator)
                    }

                }

                // Each view reports through the shared listener and fills the row's width.
                fieldView.setFieldChangeListener(fieldChangeListener)
                fieldView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                fieldContainer.addView(fieldView)
            }
        }

        fun unbind() {
            toggleBox.setOnCheckedChangeListener(null)
        }
    }
}
