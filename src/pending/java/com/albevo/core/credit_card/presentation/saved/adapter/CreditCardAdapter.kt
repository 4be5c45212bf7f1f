/*
 * Shows saved credit cards in a RecyclerView list: each row masks the number down to its last four
 * digits, shows holder, brand and expiry, and is coloured by verification status. Submitted lists
 * are diffed through CreditCardDiffCallback, keyed on card id. Row and delete clicks go out
 * through nullable callbacks that the owner sets, and the delete callback also receives the row's
 * adapter position.
 */
package com.albevo.core.credit_card.presentation.saved.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.CreditCardItemBinding
import cardresources.CardColors
import cardresources.CardStrings
import com.calleria.utils.ColorUtils
import com.calleria.utils.setSafeOnClickListener
import com.albevo.core.credit_card.domain.entity.CreditCard
import okhttp3.internal.format

class CreditCardAdapter(
    val context: Context,
) : ListAdapter<CreditCard, RecyclerView.ViewHolder>(CreditCardDiffCallback()) {
    /**
     * These callbacks stay null until the owner sets them, and a click while one is unset does
     * nothing because of the safe call.
     */
    var onCardClick: ((CreditCard) -> Unit)? = null
    var onDeleteClick: ((CreditCard, Int) -> Unit)? = null
    /**
     * Both colours are resolved once when the adapter is built, then reused for every row.
     */
    private val verifiedCardColor = ColorUtils.getColor(context, CardColors.verifiedCardBackground)
    private val unverifiedCardColor = ColorUtils.getColor(context, CardColors.unverifiedCardBackground)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder ignores viewType and creates only
        // CardItemViewHolder.
        val item = getItem(position)
        (holder as CardItemViewHolder).bind(item)
    }

    /* ---------------------------------------------------------- */
    /*  ViewHolder                                                */
    /* ---------------------------------------------------------- */
    inner class CardItemViewHolder(private val binding: CreditCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The holder is an inner class so that bind can read the adapter's context, colours and
         * callbacks.
         */
        @SuppressLint("SetTextI18n")
        fun bind(item: CreditCard) {
            // takeLast keeps the final four characters, so 4111111111111234 shows as **** ****
            // **** 1234; a number shorter than four characters is shown whole.
            binding.cardNumber.text = "**** **** **** " + item.number.takeLast(4)
            binding.cardName.text = "${item.holderName} ${item.expiry}"
            val cardType = PAYMENT_CARD.fromBrand(item.brand)
            // When the brand maps to no card type, the type slot in the details text is filled
            // with an empty string.
            val type = cardType?.let { context.getString(it.resStringId) } ?: ""
            binding.cardDetails.text =
                format(
                    context.getString(CardStrings.cardDetailsFormat),
                    type,
                    item.expiryMonth,
                    item.expiryYear,
                )

            binding.container.setSafeOnClickListener { onCardClick?.invoke(item) }
            // adapterPosition is read when the button is clicked, not when the row is bound, so it
            // reflects moves made since binding.
            binding.btnDeleteCard.setSafeOnClickListener { onDeleteClick?.invoke(item, adapterPosition) }
            // Both branches set the label visibility and the background, so a recycled row never
            // keeps the previous card's verification look.
            if (item.isVerified) {
                binding.tvNeedVerification.visibility = View.GONE
                binding.container.setCardBackgroundColor(verifiedCardColor)
            } else {
                binding.tvNeedVerification.visibility = View.VISIBLE
                binding.container.setCardBackgroundColor(unverifiedCardColor)
            }
        }
    }

    class CreditCardDiffCallback : DiffUtil.ItemCallback<CreditCard>() {
        override fun areItemsTheSame(
            oldItem: CreditCard,
            newItem: CreditCard,
        ): Boolean {
            // Rows are matched by id alone, so a card whose other fields change is still treated
            // as the same item.
            return oldItem.id == newItem.id
        }

        // False for cards with the same id, so matching cards are always rebound
        override fun areContentsTheSame(
            oldItem: CreditCard,
            newItem: CreditCard,
        ): Boolean {
            return oldItem.id != newItem.id
        }
    }
}
