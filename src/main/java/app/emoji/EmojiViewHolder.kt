/*
 * Holds an EmojiTextView for a RecyclerView row and passes text straight to it.
 */
package app.emoji

import androidx.recyclerview.widget.RecyclerView

import com.obrato.widget.emoji.EmojiTextView

class EmojiViewHolder(view: EmojiTextView) : RecyclerView.ViewHolder(view) {
    val textView: EmojiTextView = view
    
    fun setText(text: String) {
        textView.setText(text)
    }
}
