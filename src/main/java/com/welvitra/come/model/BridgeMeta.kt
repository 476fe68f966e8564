/*
 * The timestamp defaults to the current milliseconds, taken at each construction; source defaults
 * to "native" and replyTo to null.
 */
package com.welvitra.come.model

data class BridgeMeta(
    val timestamp: Long? = System.currentTimeMillis(),
    val source: String? = "native",
    val replyTo: String? = null
)
