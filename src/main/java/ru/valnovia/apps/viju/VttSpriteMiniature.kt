/*
 * One sprite thumbnail: image name, time span, info text, and its position and size.
 */
package ru.valnovia.apps.viju

data class VttSpriteMiniature(
        val imageName: String,
        val timeStart: Long,
        val timeEnd: Long,
        val info: String,
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int
)
