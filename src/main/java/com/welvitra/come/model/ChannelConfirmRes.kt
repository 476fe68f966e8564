/*
 * All four string fields are nullable and default to null, so any of them may be omitted.
 */
package com.welvitra.come.model

data class ChannelConfirmRes(
    val activity: String? = null,
    val message: String? = null,
    val attributionParent: String? = null,
    val routePath: String? = null,
)
