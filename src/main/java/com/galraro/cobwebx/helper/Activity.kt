/*
 * Serializable record of a title, a description, a jump type and a jump link.
 */
package com.galraro.cobwebx.helper

import java.io.Serializable

data class Activity(var title: String, var describe: String, var jumpType: Int, var jumpLink: String) :
    Serializable
