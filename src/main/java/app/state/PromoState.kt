/*
 * Promo lookup phases; only Success holds the code string, and Error holds nothing.
 */
package app.state

sealed interface PromoState {
    data object Initial : PromoState
    data object Loading : PromoState
    data object Error : PromoState
    data class Success(val promoCode: String) : PromoState
}
