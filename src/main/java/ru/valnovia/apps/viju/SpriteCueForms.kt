package ru.valnovia.apps.viju

/*
 * The cues of a sprite description file (VTT), as SrtSubtitleParser reads them.
 */

/**
 * A cue time "hh:mm:ss.mmm" in milliseconds; for example "00:01:02.500" gives 62500.
 */
fun parseTime(text: String): Long {
    val (hms, millis) = text.split(".")
    val (hours, minutes, seconds) = hms.split(":").map { it.toLong() }
    return ((hours * 60 + minutes) * 60 + seconds) * 1000 + millis.toLong()
}

/**
 * A preview frame under the names the parser gives its parts: the cue's span from [startTime]
 * to [endTime] (milliseconds), the cue's image line [timeLine], and the frame at [x], [y] with
 * width [w] and height [h].
 */
fun VttSpriteMiniature(
    imageName: String,
    startTime: Long,
    endTime: Long,
    timeLine: CharSequence,
    x: Int,
    y: Int,
    w: Int,
    h: Int,
): VttSpriteMiniature = VttSpriteMiniature(imageName, startTime, endTime, timeLine.toString(), x, y, w, h)
