/*
 * Holds a user profile decoded from JSON by Gson, each property bound to its wire key by
 * @SerializedName rather than by its Kotlin name. The nested promocode object decodes into
 * ProfileVoucherDto.
 */
package app.profile

import com.google.gson.annotations.SerializedName

data class ProfileInfoDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("nationality") val nationality: String?,
    @SerializedName("gender") val gender: String?,
    @SerializedName("birthdate") val dateOfBirth: String?,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("total_point") val totalPoint: String,
    @SerializedName("is_new") val isNew: Int,
    @SerializedName("pin_bak") val pinBak: String,
    @SerializedName("pin") val pin: String,
    @SerializedName("country") val country: String,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("phone_new") val phoneNew: String?,
    @SerializedName("otp") val otp: String?,
    @SerializedName("email_verified") val emailVerified: Boolean,
    @SerializedName("phone_verified") val phoneVerified: Boolean,
    @SerializedName("phone_repair") val phoneRepair: Boolean,
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("external_id") val externalId: Int?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("complete_profile_promocode") val voucher: ProfileVoucherDto?,
    @SerializedName("is_reward_club_member") val isJoinedToSelbeRa: Boolean?,
    @SerializedName("available_loyalty_test_features") val loyaltyTestFeatures: List<String>?,
    @SerializedName("is_international") val isInternational: Boolean?
)
