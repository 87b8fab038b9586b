/*
 * Resource of the older analysis record: its formats and playlist entries.
 */
package com.galraro.cobwebx.helper

data class Resources(
    var formats: List<Format>?,
    var entries: List<Format>?
)
