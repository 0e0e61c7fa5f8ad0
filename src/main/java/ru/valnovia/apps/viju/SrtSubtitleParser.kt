/*
 * Reads a cue file line by line and turns each timing line plus the image line after it into a
 * VttSpriteMiniature, returning them in file order; lines that are neither are skipped.
 */
package ru.valnovia.apps.viju

import java.io.InputStream
import java.io.InputStreamReader
import java.util.regex.Pattern

internal class SrtSubtitleParser : SubtitleParser {
    override fun parse(inputStream: InputStream?): List<VttSpriteMiniature> {
        val items = mutableListOf<VttSpriteMiniature>()
        InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader ->
            val lines = reader.lineSequence().iterator()
            while (lines.hasNext()) {
                val line = lines.next()
                // In the pattern the unescaped dot matches any character, so both 00:00:01.000 and
                // 00:00:01,000 are accepted.
                val pattern = "([\\d]{2}):([\\d]{2}):([\\d]{2}).([\\d]{3}) --> ([\\d]{2}):([\\d]{2}):([\\d]{2}).([\\d]{3})"
                val isTimeLine = Pattern.compile(pattern).matcher(line).find()
                if (isTimeLine) {
                    val times = line.split("-->")
                    val startTime = parseTime(times[0].trim())
                    val endTime = parseTime(times[1].trim())
                    val imageLine = lines.next()
                    val parts = imageLine.split("#")
                    val imageName = parts[0]
                    // For an image line "sprite.jpg#xywh=0,90,160,90" this gives name sprite.jpg
                    // and x 0, y 90, w 160, h 90.
                    val xywh = parts[1].split("=")[1].split(",")
                    items += VttSpriteMiniature(
                        imageName = imageName,
                        startTime = startTime,
                        endTime = endTime,
                        timeLine = imageLine,
                        x = xywh[0].toInt(),
                        y = xywh[1].toInt(),
                        w = xywh[2].toInt(),
                        h = xywh[3].toInt()
                    )
                }
            }
        }
        return items
    }
}
