/*
 * Shows each saved CreditCard as a list row with a masked number, the holder's name, a
 * type-and-expiry line and a verification marker. ListAdapter diffs submitted lists with
 * CardDiffCallback, matching rows by id and redrawing them when the cards are not equal. Row taps
 * and delete taps go to the onCardClick and onDeleteClick callbacks set by the host, and taps do
 * nothing while these are null. Both background colours are resolved once per adapter from the
 * given context.
 */
package com.albevo.core.credit_card.presentation.saved.adapter

import cardres.CardColors
import cardres.CardStrings
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCreditCardBinding as CardItemBinding
import com.calleria.utils.ContextColors
import com.calleria.utils.setOnSafeClickListener
import com.albevo.core.credit_card.domain.entity.CreditCard
import okhttp3.internal.format

class CardsAdapter(val context: Context) :
    ListAdapter<CreditCard, RecyclerView.ViewHolder>(CardDiffCallback()) {

    /**
     * colorOne fills rows for verified cards, and colorTwo fills rows that still need
     * verification.
     */
    private val colorOne = ContextColors.getColor(context, CardColors.verifiedCardBackground)
    private val colorTwo = ContextColors.getColor(context, CardColors.unverifiedCardBackground)

    var onCardClick: ((CreditCard) -> Unit)? = null
    /**
     * The Int is the row's adapter position at the moment of the tap.
     */
    var onDeleteClick: ((CreditCard, Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataItem = getItem(position)
        (holder as CardViewHolder).bind(dataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    inner class CardViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: CreditCard) {
            // Only the last four characters are kept, so "4111111111111111" shows as "**** ****
            // **** 1111".
            binding.tvCardNumber.text = "**** **** **** ${item.number.takeLast(4)}"
            binding.tvCardHolder.text = "${item.firstName} ${item.lastName}"

            // An unknown type id gives null, so the detail line gets an empty type text; for
            // example, type 3 gives "".
            val type = PAYMENT_CARD.fromTypeId(item.type)
            val typeString = if (type != null) context.getString(type.resStringId) ?: "" else ""

            binding.tvCardDetails.text = format(
                context.getString(CardStrings.cardTypeAndExpiry), typeString, item.month, item.year
            )


            // Listeners are reset on every bind because recycled holders are rebound to other
            // cards. Each lambda captures the card from the current bind.
            binding.container.setOnSafeClickListener {
                onCardClick?.invoke(item)
            }

            binding.btnDeleteCard.setOnSafeClickListener {
                onDeleteClick?.invoke(item, adapterPosition)
            }

            // Show/hide tvNeedVerification based on verification status
            if (item.isNeedVerification || item.authenticationToken == null) {
                // A card counts as unverified when it is flagged or has no authenticationToken,
                // and both cases show the label on colorTwo.
                binding.tvNeedVerification.visibility = View.VISIBLE
                binding.container.setCardBackgroundColor(colorTwo)
            } else {
                binding.tvNeedVerification.visibility = View.GONE
                binding.container.setCardBackgroundColor(colorOne)
            }
        }
    }

    class CardDiffCallback : DiffUtil.ItemCallback<CreditCard>() {
        override fun areContentsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
            // Relies on CreditCard's equals, so any changed field triggers a rebind of that row.
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean {
            return oldItem.id == newItem.id
        }
    }

}
