/*
 * Carries a resource release version, full and delta download links, update type and storage
 * directory.
 */
package com.welvitra.come.model

data class ResourceUpgradeRes(
    val release_version: String,    // 资源版本
    val download_link: String,      // 全量包下载地址
    val update_type: Int,           // 更新类型
    val delta_download_link: String,// 增量包下载地址
    val cache_address: String       // 存储目录
)
