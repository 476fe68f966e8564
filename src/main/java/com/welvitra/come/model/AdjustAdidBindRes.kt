/*
 * Holds an optional context ID and status, both defaulting to null.
 */
package com.welvitra.come.model

data class AdjustAdidBindRes(val contextId: String? = null, val status: String? = null)
