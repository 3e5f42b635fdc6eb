package app.textinput

import android.text.InputFilter
import android.widget.TextView

val lineSeparator by lazy { System.lineSeparator() }

// Set the maximum length of EditText input content
fun TextView.setMaxLength(max: Int){
    filters = arrayOf(InputFilter.LengthFilter(max))
}

fun TextView.appendLineSeparator(){
    append(lineSeparator)
}

// Get the text in TextView with leading and trailing whitespace removed
fun TextView.getTrimmedText(): String {
    return this.text.toString().trim()
}
