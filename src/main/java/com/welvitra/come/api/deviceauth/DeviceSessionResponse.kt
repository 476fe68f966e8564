/*
 * JSON reply with non-null session id and key strings and a Long expiresIn, none of them
 * defaulted.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceSessionResponse(
    @Json("device_session_id")
    val deviceSessionId: String,
    @Json("session_key")
    val sessionKey: String,
    @Json("expires_in")
    val expiresIn: Long
)
