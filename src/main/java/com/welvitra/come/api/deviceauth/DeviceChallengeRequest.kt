package com.welvitra.come.api.deviceauth

import serialization.Json

data class DeviceChallengeRequest(
    @Json("device_id")
    val deviceId: String,
    @Json("install_id")
    val installId: String,
    @Json("package_name")
    val packageName: String
)
