/*
 * Three required strings make up a JSON body, each written by Gson under the snake_case key from
 * its aliased SerializedName.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceChallengeRequest(
    @Json("device_id")
    val deviceId: String,
    @Json("install_id")
    val installId: String,
    @Json("package_name")
    val packageName: String
)
