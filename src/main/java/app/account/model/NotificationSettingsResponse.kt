/*
 * Gson-mapped envelope with a status, a message and nullable notification settings as data.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

class NotificationSettingsResponse(
    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: NotificationSettings?
)
