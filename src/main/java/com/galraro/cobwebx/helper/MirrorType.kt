/*
 * Names the two mirror directions, a horizontal or vertical flip.
 */
package com.galraro.cobwebx.helper

enum class MirrorType {
    /**
     * 水平镜像。
     */
    HORIZONTAL,
    /**
     * 垂直镜像。
     */
    VERTICAL;
}
