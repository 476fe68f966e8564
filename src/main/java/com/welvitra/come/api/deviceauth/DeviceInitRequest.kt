/*
 * Six required strings make up a JSON request body, each written under the snake_case key from its
 * aliased SerializedName.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceInitRequest(
    @Json("device_id")
    val deviceId: String,
    @Json("install_id")
    val installId: String,
    @Json("app_version")
    val appVersion: String,
    @Json("platform")
    val platform: String,
    @Json("package_name")
    val packageName: String,
    @Json("public_key")
    val publicKey: String
)
