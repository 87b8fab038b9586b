/*
 * One analysed resource: either its formats to choose from or, for a playlist page, its entries.
 */
package com.galraro.cobwebx.helper

data class ResourcesData(
    val formats: List<Format>?,
    val entries: List<Format>
)
