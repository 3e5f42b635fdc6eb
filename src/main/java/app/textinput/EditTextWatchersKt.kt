/*
 * Extension functions on EditText that attach SimpleTextWatcher subclasses, either to trim input
 * that goes past a limit or to pass one callback on to a lambda. The limiting watchers rewrite the
 * text from inside their own callback with setText. They then move the cursor to the end with
 * setSelection, so the user keeps typing after the trimmed text.
 */
package app.textinput

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import text.StringDecoder

fun EditText.limitTextWeight(maxTextLength: Int, cjkTextWeight: Int = 1) {
    addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Detaching first stops the setText below from re-entering this callback. The watcher
            // is attached again at the end whether or not the text was trimmed.
            removeTextChangedListener(this)
            val text = sequence?.toString() ?: ""
            val weight = text.map { char ->
                char.weight(cjkTextWeight)
            }.sum()
            // Example with maxTextLength 5 and cjkTextWeight 2: two Latin letters and two
            // ideographs weigh 1+1+2+2=6. The letters and the first ideograph (total weight 4) are
            // kept, and the loop stops at the second ideograph, which would make 6.
            if (weight > maxTextLength) {
                val allow = mutableListOf<Char>()
                // Keep the leading characters until the next one would exceed the limit
                for (char in text) {
                    val currentWeight = allow.map { a -> a.weight(cjkTextWeight) }.sum()
                    val thisWeight = char.weight(cjkTextWeight)
                    val willAllowWeight = currentWeight + thisWeight
                    if (willAllowWeight <= maxTextLength) {
                        allow.add(char)
                    } else {
                        break
                    }
                }
                val string = String(allow.toCharArray())
                setText(string)
                setSelection(string.length)
            }
            addTextChangedListener(this)
        }
    })
}

// CJK unified ideographs weigh w, every other character weighs 1
fun Char.weight(w: Int): Int {
    return if (this.code in 19968..40869) {
        w
    } else {
        1
    }
}

fun Char.weightOf(w: Int): Int {
    return weight(w)
}


fun EditText.limitDecimalPlaces(decimalPlaces: Int) {
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    addOnTextChangedListener { text, _, _, _ ->
        if (!TextUtils.isEmpty(text)) {
            text?.let { t ->
                if (!t.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) return@addOnTextChangedListener
                val sourceText = text.toString()
                val splitText = sourceText.split(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val splitTextItem = splitText[1]
                // diff counts the characters past decimalPlaces in the piece after the separator.
                // For example, 2 places and a piece of 4 characters give diff 2, and the last 2
                // characters of the whole text are cut. The setText call fires this listener
                // again, which then finds diff 0 and stops.
                val diff = splitTextItem.length - decimalPlaces
                if (diff > 0) {
                    val filterText = t.subSequence(0, t.length - diff)
                    setText(filterText)
                    setSelection(filterText.length)
                }
            }
        }
    }
}

fun EditText.addTextListener(f: (String) -> Unit) {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // A null sequence is passed on as an empty string.
            f(sequence?.toString() ?: "")
        }
    })
}

/**
 * 监听change
 */
fun EditText.addOnTextChangedListener(f: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            f(sequence, start, before, count)
        }
    })
}

/**
 * 监听after change
 */
fun EditText.addAfterTextChangedListener(f: (Editable?) -> Unit) {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            f(editable)
        }
    })
}

/**
 * 监听before change
 */
fun EditText.addBeforeTextChangedListener(f: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
    this.addTextChangedListener(object : SimpleTextWatcher() {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            f(sequence, start, count, after)
        }
    })
}
