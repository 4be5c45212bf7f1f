/*
 * Shows each SubscriptionData as a switch row in a RecyclerView and reports toggles through
 * onItemClick. The ListAdapter diffs new lists against old ones: rows are matched by type and
 * redrawn when any field differs. Each bind sets the icon, title, subtitle and switch state, then
 * attaches a new listener for that item. The adapter never changes its own list, so a toggled row
 * only shows its new state once the owner submits an updated list.
 */
package com.calleria.forefront.account.presentation.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding6.SwitchRowBinding

class SubscriptionAdapter(
    val context: Context,
    val isRtl: Boolean
) :
    ListAdapter<SubscriptionData, RecyclerView.ViewHolder>(SubscriptionDiffCallback()) {

    /**
     * Stays null until the owner sets it, and toggles are dropped until then.
     */
    var onItemClick: ((data: SubscriptionData) -> Unit)? = null

    class SubscriptionDiffCallback : DiffUtil.ItemCallback<SubscriptionData>() {

        override fun areContentsTheSame(
            oldItem: SubscriptionData,
            newItem: SubscriptionData
        ) = oldItem == newItem

        /**
         * Rows are identified by type alone, so a new description or checked flag is an update of
         * the same row rather than a removal and an insertion.
         */
        override fun areItemsTheSame(
            oldItem: SubscriptionData,
            newItem: SubscriptionData
        ) = oldItem.type == newItem.type
    }

    inner class SubscriptionViewHolder(
        private val binding: SwitchRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SubscriptionData) {
            binding.switchIcon.setImageDrawable(
                AppCompatResources.getDrawable(context, item.type.imageRes)
            )
            // The WhatsApp icon is mirrored horizontally in right-to-left layouts; other rows are reset.
            binding.switchIcon.scaleX = if (item.type === SubscriptionType.WHATS_APP && isRtl) -1f else 1f

            binding.switchTitle.text = context.getString(item.type.title)
            binding.switchSubtitle.text = item.description
            binding.switchView.apply {
                // The old listener is removed first so that, if setState fires it, the callback
                // from this recycled view's previous item is not invoked.
                setOnCheckedChangeListener(null)
                setState(item.checked, item.enabled)
                setOnCheckedChangeListener {
                    // The copy flips the checked value that was bound, not the one read from the
                    // switch; for example, a row bound with checked=true reports checked=false.
                    onItemClick?.invoke(
                        item.copy(checked = !item.checked)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SwitchRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubscriptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SubscriptionViewHolder.
        val subscriptionHolder = holder as SubscriptionViewHolder
        val element = getItem(position)
        subscriptionHolder.bind(element)
    }
}
