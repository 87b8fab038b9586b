/*
 * Maps a file name to a quoted line, so a.ts becomes file 'a.ts'.
 */
package com.galraro.cobwebx.ui.fg

object FileListEntryFormatter : (String) -> CharSequence {
    override fun invoke(fileName: String): CharSequence {
        return "file '$fileName'"
    }
}
