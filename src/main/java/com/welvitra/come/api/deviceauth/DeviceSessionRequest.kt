/*
 * JSON request pairing identifiers with challenge data, a Long timestamp and a signature string;
 * only challengeId is optional, defaulting to null.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceSessionRequest(
    @Json("device_id")
    val deviceId: String,
    @Json("install_id")
    val installId: String,
    @Json("challenge_id")
    val challengeId: String? = null,
    @Json("challenge")
    val challenge: String,
    @Json("timestamp")
    val timestamp: Long,
    @Json("signature")
    val signature: String
)
