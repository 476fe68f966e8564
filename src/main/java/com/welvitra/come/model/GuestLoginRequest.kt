/*
 * Requires the device ID, device info, country code, signature and timestamp; distinctId, hash and
 * cfToken default to null.
 */
package com.welvitra.come.model

data class GuestLoginRequest(
    val deviceId: String,
    val deviceInfo: String,
    val countryCode: String,
    val signature: String,
    val timeStamp: Long,
    val distinctId: String? = null,//唯一标识
    val hash: String? = null,
    val cfToken: String? = null,
)
