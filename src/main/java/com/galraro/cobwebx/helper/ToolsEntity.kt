/*
 * Holds one tool entry, whose subType accepts a constant from any enum class.
 */
package com.galraro.cobwebx.helper

data class ToolsEntity(
    val icon: Int,
    val title: String,
    val description: String,
    val type: ToolType,
    val subType: Enum<*>
)
