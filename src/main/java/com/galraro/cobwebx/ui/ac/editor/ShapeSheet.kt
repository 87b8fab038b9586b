/*
 * Bottom sheet of the doodle brush (fragment_bottom_shapes_dialog): the shape drawn (brush, line,
 * arrow, oval, rectangle), its size, opacity and colour. It shows and changes the editor's
 * ShapeBuilder and hands it to onShapeChanged after every change.
 */
package com.galraro.cobwebx.ui.ac.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.galraro.cobwebx.R
import com.galraro.cobwebx.databinding.FragmentBottomShapesDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import ja.burhanrashid52.photoeditor.shape.ShapeType

/**
 * Copies the shared builder's shape type, size and opacity into the radio group and seek bars when
 * the view is created. It then wires each control, and the colour row, to change. Every adjustment
 * calls a with method on that same shapeBuilder and passes the result to onShapeChanged. The
 * caller has to set shapeBuilder and onShapeChanged before show, because both are read only from
 * onCreateView onward.
 */
class ShapeSheet : BottomSheetDialogFragment() {

    var shapeBuilder = ShapeBuilder()
    var onShapeChanged: ((ShapeBuilder) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBottomShapesDialogBinding.inflate(inflater, container, false).apply {
            // The check is made before the listener is attached, so showing the current shape does
            // not report a change. Any type not matched here, Brush included, checks the brush
            // button.
            shapeRadioGroup.check(
                when (shapeBuilder.shapeType) {
                    is ShapeType.Line -> R.id.lineRadioButton
                    is ShapeType.Arrow -> R.id.arrowRadioButton
                    is ShapeType.Oval -> R.id.ovalRadioButton
                    is ShapeType.Rectangle -> R.id.rectRadioButton
                    else -> R.id.brushRadioButton
                }
            )
            shapeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
                change(
                    shapeBuilder.withShapeType(
                        when (checkedId) {
                            R.id.lineRadioButton -> ShapeType.Line
                            // Arrow is built with a constructor call, while the other shape types
                            // are used as objects.
                            R.id.arrowRadioButton -> ShapeType.Arrow()
                            R.id.ovalRadioButton -> ShapeType.Oval
                            R.id.rectRadioButton -> ShapeType.Rectangle
                            else -> ShapeType.Brush
                        }
                    )
                )
            }
            // The float size is cut to an int for the bar, so 25.7 shows as 25. The progress is
            // set before the listener is attached, so it does not fire change.
            shapeSize.progress = shapeBuilder.shapeSize.toInt()
            shapeSize.setOnSeekBarChangeListener(onProgress { change(shapeBuilder.withShapeSize(it.toFloat())) })
            // Opacity runs from 0 to 255, and a builder with no opacity shows as fully opaque,
            // 255.
            shapeOpacity.max = 255
            shapeOpacity.progress = shapeBuilder.shapeOpacity ?: 255
            shapeOpacity.setOnSeekBarChangeListener(onProgress { change(shapeBuilder.withShapeOpacity(it)) })
            // A picked swatch colour becomes the shape colour at once.
            ColorPickerAdapter.attach(shapeColors) { change(shapeBuilder.withShapeColor(it)) }
        }.root

    private fun change(builder: ShapeBuilder) {
        onShapeChanged?.invoke(builder)
    }

    /**
     * fromUser is ignored, so programmatic progress changes made after the listener is attached
     * are reported too.
     */
    private fun onProgress(block: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = block(progress)
        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }
}
