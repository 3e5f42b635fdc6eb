package app.span

/** Marks the text from [start] to [end] of a Spannable with the [padding] and corner [radius] a drawer gives it. */
class SpanRange(val start: Int, val end: Int, val padding: Int, val radius: Int)
