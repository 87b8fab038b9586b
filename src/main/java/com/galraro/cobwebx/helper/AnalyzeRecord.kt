/*
 * Record of one entry: an id, its link and a creation-time string.
 */
package com.galraro.cobwebx.helper

data class AnalyzeRecord (
    var recordId: Int,
    var link: String,
    var createTime: String
)
