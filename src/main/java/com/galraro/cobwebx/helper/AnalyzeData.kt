/*
 * Record pairing one link with its list of ResourcesData entries.
 */
package com.galraro.cobwebx.helper

data class AnalyzeData(
    var link: String,
    var resources: List<ResourcesData>
)
