package app.voucher.dto

import p6.c_2

/**
 * Every field is nullable with a null default; callers must handle absent values.
 */
data class VoucherApplyResponseData(
	@c_2("title") val title: String? = null,
	@c_2("description") val description: String? = null,
	@c_2("application_status") val applicationStatus: Int? = null,
	@c_2("primary_action_button") val primaryActionButton: String? = null,
	@c_2("secondary_action_button") val secondaryActionButton: String? = null,
	@c_2("category_id") val categoryId: Int? = null,
	@c_2("voucher") val voucher: VoucherDto? = null
)
