/*
 * Shows A/B test items in a RecyclerView: each row has a name, an enable checkbox, a details area
 * and one editable view per field of the item. The adapter keeps its own list of items. Checkbox
 * toggles and field edits both rewrite the matching entry in that list through
 * AbTestItemUtils.updateItem, matched by id, and pass the result to the AbTestChangeListener.
 * Nothing is shown until updateItems loads data. Recycled rows lose their checkbox listener.
 */
package com.albevo.featuremanager.debug.abtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.albevo.featuremanager.debug.abtest.AbTestChangeListener
import com.albevo.featuremanager.debug.abtest.AbTestItemLayoutIds
import com.albevo.featuremanager.debug.abtest.AbTestItemViewIds
import com.albevo.featuremanager.debug.core.ui.BooleanFieldView
import com.albevo.featuremanager.debug.core.ui.FieldChangeListener
import com.albevo.featuremanager.debug.core.ui.NumberFieldView
import com.albevo.featuremanager.debug.core.ui.ObjectFieldView
import com.albevo.featuremanager.debug.core.ui.StringFieldView
import com.albevo.featuremanager.debug.core.ui.StringReadOnlyFieldView

import qd.AbTestItemUtils
import rd.AbTestItem
import ud.BooleanFeatureField
import ud.FeatureField
import ud.NumberField
import ud.ObjectField
import ud.ReadOnlyStringFeatureField
import ud.StringField

internal class DebugAbTestsAdapter(
    private val fieldValidatorProvider: FieldValidatorProvider,
    private val abTestChangeListener: AbTestChangeListener,
) : RecyclerView.Adapter<DebugAbTestsAdapter.DebugAbTestViewHolder>() {

    /**
     * Owned by the adapter: updateItems refills it, and row callbacks replace entries in it, so
     * later edits build on earlier ones.
     */
    private var items: ArrayList<AbTestItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DebugAbTestViewHolder, position: Int) {
        holder.bind(items[position], abTestChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugAbTestViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(AbTestItemLayoutIds.item, parent, false)
        return DebugAbTestViewHolder(itemView)
    }

    override fun onViewRecycled(holder: DebugAbTestViewHolder) {
        // Detaches the checkbox listener before the holder goes back to the pool, so the checkbox
        // can no longer report changes for the item it showed before.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    fun updateItems(data: List<AbTestItem>) {
        AbTestItemUtils.replaceAll(items, data)
        // No diff is computed, so every visible row is rebound after a reload.
        notifyDataSetChanged()
    }

    inner class DebugAbTestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(AbTestItemViewIds.title)
        private val fieldsContainer: LinearLayout = itemView.findViewById(AbTestItemViewIds.fieldsContainer)
        private val details: View = itemView.findViewById(AbTestItemViewIds.details)
        private val checkBox: CheckBox = itemView.findViewById(AbTestItemViewIds.checkBox)

        fun bind(item: AbTestItem, abTestChangeListener: AbTestChangeListener) {
            title.text = item.name
            // The checked state is set before this bind's listener is attached, so this assignment
            // does not fire it.
            checkBox.isChecked = item.enabled
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                details.visibility = if (isChecked) View.GONE else View.VISIBLE
                // Reads the current entry from items by id, not the captured item, so field edits
                // already stored for this row are kept when only enabled changes.
                val updatedItem = AbTestItemUtils.updateItem(
                    items,
                    predicate = { it.id == item.id },
                ) { current ->
                    current.copy(enabled = isChecked)
                }
                // A null result means no entry had this id, so nothing is reported.
                updatedItem?.let(abTestChangeListener::onAbTestChanged)
            }
            populateFieldsContainer(item, abTestChangeListener)
            details.visibility = if (item.enabled) View.GONE else View.VISIBLE
        }

        private fun populateFieldsContainer(
            item: AbTestItem,
            abTestChangeListener: AbTestChangeListener,
        ) {
            // Holders are reused, so views from the previous bind must be removed before new ones
            // are added.
            fieldsContainer.removeAllViews()
            val fieldChangeListener: FieldChangeListener = object : FieldChangeListener {
                override fun onFieldChanged(changedFeatureField: FeatureField) {
                    // The position comes from the bound item's fields by key and is then applied
                    // to the current entry. For example, keys [a, b, c] with b changed give index
                    // 1, so current.fields[1] is replaced.
                    val index = item.fields.indexOfFirst {
                        it.key == changedFeatureField.key
                    }
                    // A key that is not in the bound item is ignored, and nothing is reported.
                    if (index == -1) return

                    val updatedItem = AbTestItemUtils.updateItem(
                        items,
                        predicate = { it.id == item.id },
                    ) { current ->
                        val updatedItems = current.fields.toMutableList()
                        updatedItems[index] = changedFeatureField
                        current.copy(fields = updatedItems)
                    }
                    updatedItem?.let(abTestChangeListener::onAbTestChanged)
                }
            }
            val context = fieldsContainer.context
            item.fields.forEach { field ->
                val validator = fieldValidatorProvider.validatorFor(field)
                val view = when (field) {
                    is BooleanFeatureField -> {
                        BooleanFieldView(context).apply {
                            setField(field)
                        }
                    }
                    is NumberField -> {
                        NumberFieldView(context).apply {
                            bind(field, validator)
                        }
                    }
                    is StringField -> {
                        StringFieldView(context).apply {
                            bind(field, validator)
                        }
                    }
                    is ReadOnlyStringFeatureField -> {
                        StringReadOnlyFieldView(context).apply {
                            bind(field, validator)
                        }
                    }
                    is ObjectField -> {
                        ObjectFieldView(context).apply {
                            bind(field, validator)
                        }
                    }
                }
                view.setFieldChangeListener(fieldChangeListener)
                // Each field view fills the container's width and wraps its own height.
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                fieldsContainer.addView(view)
            }
        }

        fun unbind() {
            checkBox.setOnCheckedChangeListener(null)
        }
    }

}
