/*
 * Record tying a link to its platform id, thumbnail, resources, resolution-selection state and
 * headers.
 */
package com.galraro.cobwebx.helper

data class Analyze (
    var link: String,
    var platformId: Int,
    var thumbnail: String,
    var resources: List<Resources>,
    var selectResolutionState: Int,
    var headers: List<Header>
)
