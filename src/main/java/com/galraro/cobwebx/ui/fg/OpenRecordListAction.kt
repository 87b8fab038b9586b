/*
 * Launches ListAc with the string RECORD, using the fragment's context.
 */
package com.galraro.cobwebx.ui.fg

import com.galraro.cobwebx.ui.ac.ListAc

class OpenRecordListAction(
    private val fg: DownloadFg
) : () -> Unit {

    override fun invoke() {
        ListAc.launch(fg.context, ListAc.Record)
    }
}
