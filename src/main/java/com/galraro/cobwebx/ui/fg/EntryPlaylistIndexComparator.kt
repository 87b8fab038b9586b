/*
 * Sorts EntryData ascending by playlistIndex, and entries with equal indexes compare as equal.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.helper.EntryData

class EntryPlaylistIndexComparator : Comparator<EntryData> {
    override fun compare(o1: EntryData, o2: EntryData): Int {
        return compareValues(o1.playlistIndex, o2.playlistIndex)
    }
}
