/*
 * Shows saved credit cards in a RecyclerView list, matching rows by card id and then checking
 * content by full equality. Each holder keeps one inflated binding. Each bind fills the masked
 * number, holder name and expiry, wires the click callbacks and picks a background by verification
 * state. Callers set onItemClick and onDeleteClick; while either is null, that click does nothing.
 */
package com.calleria.credit_card.presentation.saved.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.ColorUtils
import com.calleria.utils.setSafeClickListener
import com.albevo.core.credit_card.domain.entity.CreditCard
import okhttp3.internal.format
import resources.ColorRes
import resources.StringRes
import databinding.CreditCardItemBinding

class CreditCardAdapter(
    val context: Context,
) : ListAdapter<CreditCard, RecyclerView.ViewHolder>(CreditCardDiffCallback()) {

    var onItemClick: ((CreditCard) -> Unit)? = null
    var onDeleteClick: ((CreditCard, Int) -> Unit)? = null

    // Предварительно получаем цвета
    private val unverifiedCardColor = ColorUtils.getColor(context, ColorRes.cardBackground)
    /**
     * Both colors are read once, when the adapter is built, not on every bind.
     */
    private val verifiedCardColor = ColorUtils.getColor(context, ColorRes.cardBackgroundNeedVerification)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CreditCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as CardItemViewHolder).bind(item)
    }

    inner class CardItemViewHolder(
        private val binding: CreditCardItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditCard) = binding.run {
            // Only the last four characters are shown, so 4111111111111111 becomes **** **** ****
            // 1111; a number shorter than four characters is shown whole.
            cardNumberText.text = "**** **** **** ${item.number.takeLast(4)}"
            val fullName = "${item.firstName} ${item.lastName}"
            cardHolderText.text = fullName
            val cardType = PAYMENT_CARD.fromType(item.type)
            // If the type lookup or its string resource is null, cardName is empty and the expiry
            // line is formatted without a card name.
            val cardName = cardType?.resStringId?.let { context.getString(it) }.orEmpty()
            expiryText.text = format(context.getString(resources.StringRes.cardExpiryFormat), cardName, item.expiryMonth, item.expiryYear)

            // Безопасная установка слушателей
            container.setSafeClickListener {
                onItemClick?.invoke(item)
            }

            btnDeleteCard.setSafeClickListener {
                // The position is read when the click happens, so it follows any moves made after
                // binding.
                onDeleteClick?.invoke(item, adapterPosition)
            }

            // Карта требует верификации
            if (item.requiresVerification || item.verificationInfo == null) {
                tvNeedVerification.visibility = View.VISIBLE
                container.setCardBackgroundColor(verifiedCardColor)
            } else {
                tvNeedVerification.visibility = View.GONE
                container.setCardBackgroundColor(unverifiedCardColor)
            }
        }
    }

    class CreditCardDiffCallback : DiffUtil.ItemCallback<CreditCard>() {
        override fun areItemsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: CreditCard, newItem: CreditCard): Boolean =
            oldItem == newItem
    }
}
