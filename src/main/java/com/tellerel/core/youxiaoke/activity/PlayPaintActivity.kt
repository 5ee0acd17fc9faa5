/*
 * Builds a paint screen where four spinners feed fixed choices into a DrawingView: brush color,
 * brush size, background color and eraser size. Each setup method fills its spinner from a string
 * array through an ArrayAdapter, and its listener maps the picked position back through that same
 * array. The list order and the when branches must therefore stay in step. Two image buttons
 * switch the view between drawing and erasing.
 */
package com.tellerel.core.youxiaoke.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.Spinner

import com.tellerel.core.R
import com.tellerel.core.activities.BaseActivity
import com.tellerel.core.youxiaoke.util.DrawingView

class PlayPaintActivity : BaseActivity() {

    private lateinit var drawingView: DrawingView
    private lateinit var colorPicker: Spinner
    private lateinit var brushSizePicker: Spinner
    private lateinit var bgColorPicker: Spinner
    private lateinit var eraserSizePicker: Spinner
    private lateinit var eraserButton: ImageButton
    private lateinit var drawButton: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_paint)

        drawingView = findViewById(R.id.drawingView)
        colorPicker = findViewById(R.id.colorPicker)
        brushSizePicker = findViewById(R.id.brushSizePicker)
        bgColorPicker = findViewById(R.id.bgColorPicker)
        eraserSizePicker = findViewById(R.id.eraserSizePicker)
        eraserButton = findViewById(R.id.eraserButton)
        drawButton = findViewById(R.id.drawButton)

        // These calls read the lateinit spinner fields, so they must come after the lookups above.
        // Calling them earlier would throw UninitializedPropertyAccessException.
        setupColorPicker()
        setupBrushSizePicker()
        setupBgColorPicker()
        setupEraserSizePicker()

        // Only these two buttons change the eraser mode; none of the spinner listeners touch it.
        eraserButton.setOnClickListener {
            drawingView.setEraserMode(true)
        }

        drawButton.setOnClickListener {
            drawingView.setEraserMode(false)
        }
    }

    private fun setupColorPicker() {
        val colors = arrayOf("Black", "Red", "Blue", "Green")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, colors)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        colorPicker.adapter = adapter

        colorPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The match is on the label text, not the position, so "Black" and any label
                // without a branch fall to Color.BLACK. If an array entry is renamed without also
                // changing its branch, that color silently becomes black.
                val color = when (colors[position]) {
                    "Red" -> Color.RED
                    "Blue" -> Color.BLUE
                    "Green" -> Color.GREEN
                    else -> Color.BLACK
                }
                drawingView.setBrushColor(color)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupBrushSizePicker() {
        val sizes = arrayOf("5", "10", "15", "20")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sizes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        brushSizePicker.adapter = adapter

        brushSizePicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Every label is a plain integer, so the conversion succeeds and "15" becomes
                // 15.0f. A label that is not a number would throw NumberFormatException here.
                val size = sizes[position].toFloat()
                drawingView.setBrushSize(size)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupBgColorPicker() {
        val colors = arrayOf("White", "Gray", "Yellow", "Pink")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, colors)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        bgColorPicker.adapter = adapter

        bgColorPicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val color = when (colors[position]) {
                    "Gray" -> Color.GRAY
                    "Yellow" -> Color.YELLOW
                    "Pink" -> Color.parseColor("#FFC0CB")
                    else -> Color.WHITE
                }
                // "White" and any label without a branch fall to Color.WHITE, which mirrors the
                // black fallback in the brush color picker.
                drawingView.setBackgroundColor(color)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupEraserSizePicker() {
        val sizes = arrayOf("10", "20", "30", "40")
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, sizes)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        eraserSizePicker.adapter = adapter

        eraserSizePicker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // At each position the eraser size is twice the brush size, 10 to 40 against 5 to
                // 20. The two values are set independently, so changing one picker never changes
                // the other.
                val size = sizes[position].toFloat()
                drawingView.setEraserSize(size)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }
}
