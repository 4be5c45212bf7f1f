/*
 * Gson body for addDevice: player_id plus device_type, which defaults to 2.
 */
package com.calleria.core.merchant.data

import com.google.gson.annotations.SerializedName

class DeviceRegistrationRequest(
    @SerializedName("player_id")
    private val playerId: String,
    @SerializedName("device_type")
    private val deviceType: Int = 2,
)
