/*
 * Groups two required string lists, one named h5 and one named api.
 */
package com.welvitra.come.model

data class BackupDomains(
    val h5: List<String>,
    val api: List<String>
)
