/*
 * Full-screen dialog for a text watermark (add_text_dialog): the text field takes the text, the
 * colour row its colour; done hands non-blank text and the colour to onTextDone and closes.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galraro.cobwebx.databinding.AddTextDialogBinding

class TextEditorDialog : DialogFragment() {

    var onTextDone: ((String, Int) -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AddTextDialogBinding.inflate(inflater, container, false).apply {
            ColorPickerAdapter.attach(addTextColorPickerRecyclerView) { addTextEditText.setTextColor(it) }
            addTextEditText.requestFocus()
            addTextDoneTv.setOnClickListener {
                val text = addTextEditText.text.toString()
                if (text.isNotBlank()) onTextDone?.invoke(text, addTextEditText.currentTextColor)
                dismiss()
            }
        }.root
}
