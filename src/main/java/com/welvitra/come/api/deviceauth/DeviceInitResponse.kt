/*
 * JSON reply whose four fields are all nullable with null defaults, so any of them may be absent.
 */
package com.welvitra.come.api.deviceauth

import com.google.gson.annotations.SerializedName as Json

data class DeviceInitResponse(
    @Json("device_id")
    val deviceId: String? = null,
    @Json("install_id")
    val installId: String? = null,
    @Json("status")
    val status: String? = null,
    @Json("verified")
    val verified: Boolean? = null
)
