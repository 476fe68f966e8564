/*
 * Requires id, type and action; the untyped payload and the meta both default to null.
 */
package com.welvitra.come.model

data class BridgeMessage(
    val id: String,
    val type: String,
    val action: String,
    val payload: Any? = null,
    val meta: BridgeMeta? = null
)
