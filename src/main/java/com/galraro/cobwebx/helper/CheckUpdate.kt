/*
 * Update-check result holding a state code, a link and a hint text.
 */
package com.galraro.cobwebx.helper

data class CheckUpdate(var updateState: Int, var link: String, var hint: String)
