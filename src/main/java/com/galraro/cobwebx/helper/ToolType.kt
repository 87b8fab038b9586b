/*
 * Three media categories that serve as the main type of a tool entry.
 */
package com.galraro.cobwebx.helper

enum class ToolType {
    VIDEO, IMAGE, AUDIO
}
