/*
 * Holds two float distances: top and bottom safe-area insets.
 */
package com.welvitra.come.model

data class Insets(
    val topSafe: Float, // 安全区域距离顶部的距离
    val bottomSafe: Float // 安全区域距离底部的距离
)
