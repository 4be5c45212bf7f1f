/*
 * Payload of a voucher apply reply: title, description, numeric application status, strings for
 * primary and secondary action buttons, category id and the voucher itself. Every field is
 * nullable with a null default, so callers must handle absent values.
 */
package app.voucher.dto

import com.google.gson.annotations.SerializedName

data class VoucherApplyResponseData(
	@SerializedName("title") val title: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("application_status") val applicationStatus: Int? = null,
	@SerializedName("primary_action_button") val primaryActionButton: String? = null,
	@SerializedName("secondary_action_button") val secondaryActionButton: String? = null,
	@SerializedName("category_id") val categoryId: Int? = null,
	@SerializedName("voucher") val voucher: VoucherDto? = null
)
