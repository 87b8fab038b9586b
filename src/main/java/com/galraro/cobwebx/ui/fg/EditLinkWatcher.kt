/*
 * Toggles the delete icon on each edit: visible while the link field has text, gone when it is
 * empty. The other hooks are no-ops.
 */
package com.galraro.cobwebx.ui.fg

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.galraro.cobwebx.databinding.FragmentDownloadFgBinding

class EditLinkWatcher(
    private val binding: FragmentDownloadFgBinding
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        // Checks edLink itself rather than s, so the icon follows edLink whichever field fires
        // this.
        if (TextUtils.isEmpty(binding.edLink.text)) {
            binding.ivDelete.visibility = View.GONE
        } else {
            binding.ivDelete.visibility = View.VISIBLE
        }
    }
}
