/*
 * Wraps a payload of any type T with a required integer code and message.
 */
package com.welvitra.come.model

data class ApiResponse<T>(
    val code: Int,
    val msg: String,
    val data: T
)
