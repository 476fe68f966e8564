/*
 * Holds a single nullable fb_key string that has no default, so it must always be passed.
 */
package com.welvitra.come.model

data class Channel(val fb_key: String?)
