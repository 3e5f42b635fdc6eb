/*
 * Builds a compound input field by inflating view_note_input into this vertical LinearLayout and
 * wiring up its title, edit text and character counter. At construction, styled attributes set the
 * title, the hint, the maximum length and a fixed line count. The maximum does two jobs: it caps
 * input through a length filter, and it drives the "n/max" counter that a text watcher refreshes
 * on every edit. Other code reads and writes the text, hint and title through the public
 * accessors.
 */
package com.zennerel.force.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zennerel.force.R

class NoteInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleView: TextView
    val inputView: EditText
    val countView: TextView

    /**
     * The watcher reads this at each edit. Without attrs it stays 12, but setMaxLength never runs,
     * so this class installs no length filter.
     */
    private var maxLength = 12

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_note_input, this, true)

        titleView = findViewById(R.id.title_tv)
        inputView = findViewById(R.id.input_et)
        countView = findViewById(R.id.count_tv)

        // The counter tracks the current length, e.g. typing five characters with a maximum of 12
        // shows 5/12.
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length ?: 0
                countView.text = "${len}/$maxLength"
                if (len > maxLength) {
                    inputView.error = "超过最大字符数限制"
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NoteInputView)
            val title = typedArray.getString(R.styleable.NoteInputView_title)
            val hint = typedArray.getString(R.styleable.NoteInputView_hint)
            // This local shadows the field, and setMaxLength copies it in.
            val maxLength = typedArray.getInt(R.styleable.NoteInputView_maxLength, 12)
            val lines = typedArray.getInt(R.styleable.NoteInputView_lines, 1)

            titleView.text = title ?: ""
            inputView.hint = hint ?: ""
            setMaxLength(maxLength)
            inputView.maxLines = lines
            // Equal min and max lines fix the box at that many rows, e.g. 3 gives a three-row box.
            inputView.minLines = lines

            // The TypedArray is recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    private fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // The counter starts at zero, e.g. 0/20 for a maximum of 20.
        countView.text = "0/$maxLength"
        inputView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    fun getInputText(): String {
        return inputView.text.toString()
    }

    fun setInputHint(hint: String){
        inputView.hint = hint
    }

    fun setInputText(text: String){
        inputView.setText(text)
    }

    fun setTitle(title: String){
        titleView.text = title
    }
}
