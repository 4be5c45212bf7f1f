package messages

import com.calleria.albevo.R

/** The voucher screen's fixed messages, as string resources (shown through UiState.Step). */
object ErrorMessages {
    val GENERIC_ERROR = R.string.something_went_wrong
    val EMPTY_CODE = R.string.voucher_empty_code
}
