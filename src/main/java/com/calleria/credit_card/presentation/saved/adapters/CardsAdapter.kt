/*
 * Shows saved cards in a RecyclerView list, masking each card number and colouring each row by
 * verification state. ListAdapter diffs submitted lists with DiffCallback, using ids for identity
 * and equality for content. Rows bind through the inner holder so they can reach the adapter's
 * context, colours and click callbacks. Clicks go out through the nullable onCardClick and
 * onDeleteClick lambdas, which the host assigns; while these are unset, clicks do nothing.
 */
package com.calleria.credit_card.presentation.saved.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.res.misc.DrawableIds
import res.StringIds
import databinding.ItemCreditCardBinding
import com.calleria.utils.ContextColors
import com.calleria.utils.setOnSafeClickListener
import com.albevo.core.credit_card.domain.entity.CreditCard
import okhttp3.internal.format

class CardsAdapter(val context : Context) : ListAdapter<CreditCard, RecyclerView.ViewHolder>(DiffCallback()) {

    var onCardClick: ((CreditCard) -> Unit)? = null
    var onDeleteClick: ((CreditCard, position: Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CardViewHolder).bind(item)
    }

    /**
     * Both colours are resolved once, when the adapter is built, and are reused on every bind.
     */
    private val verifiedCardColor = ContextColors.getColor(context, DrawableIds.cardVerified)
    private val unverifiedCardColor = ContextColors.getColor(context, DrawableIds.cardUnverified)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCreditCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(private val binding: ItemCreditCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CreditCard) {
            binding.tvCardNumber.text =
                "**** **** **** " + item.number.takeLast(4)

            binding.tvCardHolder.text = "${item.firstName} ${item.lastName}"

            val card = PAYMENT_CARD.fromTypeId(item.type)
            // An unknown type id gives an empty name, so type 3 shows "" in the details line.
            val cardName = card?.let { context.getString(it.resStringId) } ?: ""
            binding.tvCardDetails.text = format(context.getString(StringIds.cardDetailsFormat), cardName, item.month, item.year)

            binding.container.setOnSafeClickListener {
                onCardClick?.invoke(item)
            }
            binding.btnDeleteCard.setOnSafeClickListener {
                // adapterPosition is read at click time, so it reflects moves made since binding
                // and can be NO_POSITION for a removed row.
                onDeleteClick?.invoke(item,adapterPosition)
            }

            // A card counts as unverified when it is flagged or has no token. Label and colour are
            // set in both branches because holders are recycled.
            if (item.isNeedVerification || item.authenticationToken == null) {
                binding.tvNeedVerification.visibility = View.VISIBLE
                binding.container.setCardBackgroundColor(
                    unverifiedCardColor
                )
            } else {
                binding.tvNeedVerification.visibility = View.GONE
                binding.container.setCardBackgroundColor(
                    verifiedCardColor
                )
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<CreditCard>() {
        override fun areItemsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
            return oldItem == newItem
        }
    }
}
