/*
 * Gson-mapped notification preferences with one nullable flag per channel or topic, so a flag
 * missing from the JSON stays null and callers must pick a default.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class NotificationSettings(
    @SerializedName("email")
    val email: Boolean?,

    @SerializedName("marketing_push_notifications")
    val marketingPushNotifications: Boolean?,

    @SerializedName("order_push_notifications")
    val orderPushNotifications: Boolean?,

    @SerializedName("sms")
    val sms: Boolean?,

    @SerializedName("whatsapp")
    val whatsapp: Boolean?,

    @SerializedName("favorite_merchant_push_notifications")
    val favoriteMerchantPushNotifications: Boolean?
)
