/*
 * Pairs a downloaded entry's file name with its playlist index, to join entries in playlist order.
 */
package com.galraro.cobwebx.helper

data class EntryData(var fileName: String?, var playlistIndex: Int?)
