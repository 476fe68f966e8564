/*
 * Wraps a response as an integer code, message and optional data.
 */
package com.welvitra.come.model

data class ResJson(
    val code: Int,
    val msg: String,
    val data: Any?
)
