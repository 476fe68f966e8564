/*
 * JSON reply read by Gson; challenge and expiresIn have no defaults, while deviceId and
 * challengeId are nullable with null defaults.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceChallengeResponse(
    @Json("device_id")
    val deviceId: String? = null,
    @Json("challenge_id")
    val challengeId: String? = null,
    @Json("challenge")
    val challenge: String,
    @Json("expires_in")
    val expiresIn: Long
)
