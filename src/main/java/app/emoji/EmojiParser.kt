/*
 * Replaces emoji tokens in a Spannable with drawable EmojiSpans. Each call first strips earlier
 * EmojiSpans, then maps each token's inner name to a resource id through the shared RESOURCE_IDS
 * cache, which lookupResourceId fills.
 */
package app.emoji

import android.content.Context
import android.text.Spannable

import text.StringDecoder

object EmojiParser {
    
    /**
     * Shared by all calls; a name that resolved to 0 stays cached as 0, so it is not looked up
     * again and never gets a span.
     */
    val RESOURCE_IDS = mutableMapOf<String, Int>()
    
    fun insertEmojis(context: Context, spannable: Spannable) {
        // Clear existing spans
        spannable.getSpans(0, spannable.length, EmojiSpan::class.java).forEach {
            spannable.removeSpan(it)
        }
        
        // Find all matches
        // The token pattern is a hidden string: while it reads empty, its empty matches name no emoji
        val matches = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf())).findAll(spannable).filter { it.value.length > 1 }.toList()
        
        matches.forEach { match ->
            val emojiName = match.value.substring(1, match.value.length - 1)
            val resourceId = RESOURCE_IDS[emojiName] ?: lookupResourceId(context, emojiName)
            
            if (resourceId != 0) {
                val span = EmojiSpan(context, resourceId)
                // IntRange.last is inclusive but the span end is exclusive, hence last + 1.
                spannable.setSpan(
                    span,
                    match.range.first,
                    match.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    
    fun lookupResourceId(context: Context, name: String): Int {
        return try {
            val id = context.resources.getIdentifier(
                name,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                context.packageName
            )
            RESOURCE_IDS[name] = id
            id
        } catch (e: Exception) {
            0
        }
    }
}
