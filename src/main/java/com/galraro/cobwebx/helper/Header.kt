/*
 * One request header of the older analysis record.
 */
package com.galraro.cobwebx.helper

data class Header(var name: String, var value: String)
