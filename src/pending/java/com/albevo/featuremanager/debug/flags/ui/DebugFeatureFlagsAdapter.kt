/*
 * A RecyclerView adapter that shows feature flags as debug rows, each with a title, an optional
 * subtitle, an enable checkbox and one editor view per flag field. The adapter keeps its own list
 * of flags, and updateItems swaps in a new list and redraws every row. When a checkbox is toggled
 * or a field is edited, the matching flag in that list is rewritten through updateFlag, looked up
 * by flag key. If updateFlag returns a flag, that flag goes to FlagChangeListener. When a row is
 * recycled, its checkbox listener is removed.
 */
package com.albevo.featuremanager.debug.flags.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.albevo.featuremanager.debug.core.ui.BooleanFieldView
import com.albevo.featuremanager.debug.core.ui.FieldChangeListener
import com.albevo.featuremanager.debug.core.ui.NumberFieldView
import com.albevo.featuremanager.debug.core.ui.ObjectFieldView
import com.albevo.featuremanager.debug.core.ui.StringFieldView
import com.albevo.featuremanager.debug.core.ui.StringReadOnlyFieldView
import com.albevo.featuremanager.debug.flags.FlagChangeListener
import com.albevo.featuremanager.debug.flags.FlagLayouts
import com.albevo.featuremanager.debug.flags.FlagViewIds
import vd.replaceAll
import vd.updateFlag
import wd.FeatureFlag
import ud.BooleanFeatureField
import ud.NumberField
import ud.ObjectField
import ud.ReadOnlyStringFeatureField
import ud.StringField

internal class DebugFeatureFlagsAdapter(
    private val fieldValidatorProvider: FieldValidatorProvider,
    private val flagChangeListener: FlagChangeListener
) : RecyclerView.Adapter<DebugFeatureFlagsAdapter.DebugFeatureFlagViewHolder>() {

    /**
     * Checkbox and field listeners write their changes back into this list through updateFlag, not
     * into the bound item.
     */
    private var items: ArrayList<FeatureFlag> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DebugFeatureFlagViewHolder, position: Int) {
        holder.bind(items[position], flagChangeListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugFeatureFlagViewHolder {
        return DebugFeatureFlagViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(FlagLayouts.flagItem, parent, false)
        )
    }

    override fun onViewRecycled(holder: DebugFeatureFlagViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    fun updateItems(data: List<FeatureFlag>) {
        items.replaceAll(data)
        // No diffing is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    inner class DebugFeatureFlagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(FlagViewIds.title)
        private val subtitleView: TextView = itemView.findViewById(FlagViewIds.subtitle)
        private val fieldsContainer: LinearLayout = itemView.findViewById(FlagViewIds.fieldsContainer)
        private val divider: View = itemView.findViewById(FlagViewIds.divider)
        private val checkBox: CheckBox = itemView.findViewById(FlagViewIds.checkBox)

        fun bind(item: FeatureFlag, flagChangeListener: FlagChangeListener) {
            titleView.text = item.title
            subtitleView.text = item.subtitle
            subtitleView.isVisible = item.subtitle != null
            // The checked state is set before the new listener is attached, so restoring it is not
            // reported through that listener.
            checkBox.isChecked = item.isEnabled
            // This lambda captures the item from this bind. The divider shows only while the flag
            // is disabled, the same rule applied at the end of bind.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                divider.isVisible = !isChecked
                // The copy changes only isEnabled. The listener is called only when updateFlag
                // returns a non-null flag.
                items.updateFlag(
                    selector = { it.key == item.key },
                    onUpdate = { firstOrNull ->
                        firstOrNull.copy(isEnabled = isChecked)
                    }
                )?.let(flagChangeListener::onFlagChanged)
            }
            populateFieldsContainer(item, flagChangeListener)
            divider.isVisible = item.isEnabled.not()
        }

        private fun populateFieldsContainer(item: FeatureFlag, flagChangeListener: FlagChangeListener) {
            // Rows are reused, so field views left from the previous bind are removed before new
            // ones are added.
            fieldsContainer.removeAllViews()

            // Puts the changed field into the stored flag and reports the updated flag
            val fieldChangeListener = FieldChangeListener { changedFeatureField ->
                val changedFieldIndex = item.fields.indexOfFirst { it.key == changedFeatureField.key }
                // The index is taken from the bound item and written into the stored flag's
                // fields, which relies on both listing fields in the same order. For example, with
                // fields [a, b], a change to b gives index 1 and replaces entry 1. An unknown key
                // gives -1, and the change is dropped.
                if (changedFieldIndex == -1) return@FieldChangeListener
                items.updateFlag(
                    selector = { flag -> flag.key == item.key },
                    onUpdate = { firstOrNull ->
                        firstOrNull.copy(
                            fields = firstOrNull.fields.toMutableList().also { fields ->
                                fields[changedFieldIndex] = changedFeatureField
                            }
                        )
                    }
                )?.let(flagChangeListener::onFlagChanged)
            }

            val context = fieldsContainer.context
            item.fields.forEach { field ->
                val validator = fieldValidatorProvider.getValidator(field)
                val fieldView = when (field) {
                    is BooleanFeatureField -> BooleanFieldView(context).apply {
                        setField(field)
                    }

                    is NumberField -> NumberFieldView(context).apply {
                        bind(field, validator)
                    }

                    is StringField -> StringFieldView(context).apply {
                        bind(field, validator)
                    }

                    is ReadOnlyStringFeatureField -> StringReadOnlyFieldView(context).apply {
                        bind(field, validator)
                    }

                    is ObjectField -> ObjectFieldView(context).apply {
                        bind(field, validator)
                    }
                }
                // Every field view shares the one listener, fills the container's width and wraps
                // its own height.
                fieldView.apply {
                    setFieldChangeListener(fieldChangeListener)
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    fieldsContainer.addView(this)
                }
            }
        }

        fun unbind() {
            // Clearing the listener keeps a recycled row from reporting toggles for the flag it
            // showed before.
            checkBox.setOnCheckedChangeListener(null)
        }
    }
}
