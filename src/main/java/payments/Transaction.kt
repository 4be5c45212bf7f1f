/*
 * Payment transaction that Gson maps from the keys isTransactionApproved, amount and currency.
 * Only the approval flag is public.
 */
package payments

import com.google.gson.annotations.SerializedName

class Transaction(@SerializedName("isTransactionApproved") val isTransactionApproved: Boolean,
                  @SerializedName("amount") private val amount: Double,
                  @SerializedName("currency") private val currency: String)
