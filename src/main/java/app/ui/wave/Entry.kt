package app.ui.wave

fun applyWaves(sink: WaveSink, count: Int) {
    if (count == 2) {
        sink.waves = text.StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        // Keep only the first [count] lines of the decoded wave list
        sink.waves = text.StringDecoder.decode(byteArrayOf(), byteArrayOf())
            .split("\n")
            .subList(0, count)
            .joinToString("\n")
    }
}
