/*
 * Only loginStatus is required; accessToken, uid and routePath default to null.
 */
package com.welvitra.come.model

data class GuestLoginResponse(
    val accessToken: String? = null,
    val loginStatus: Int,
    val uid: String? = null,
    val routePath: String? = null,
)
