package com.calleria.core.merchant.data

import p6.c_2

/**
 * Request body for addDevice; deviceType is sent as 2 unless the caller passes another value.
 */
class DeviceRegistrationRequest(
    @c_2("player_id")
    private val playerId: String,
    @c_2("device_type")
    private val deviceType: Int = 2,
)
