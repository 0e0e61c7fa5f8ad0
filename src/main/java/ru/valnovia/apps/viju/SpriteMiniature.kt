package ru.valnovia.apps.viju

/**
 * One miniature of a seek-bar preview sprite: the rectangle at x, y with width and height of the
 * sprite image at url (spriteWidth by spriteHeight), shown from startTime to endTime.
 */
data class SpriteMiniature(
    val url: String,
    val startTime: Long,
    val endTime: Long,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
    val spriteWidth: Int,
    val spriteHeight: Int,
)

/**
 * The UI miniature of a sprite miniature: its image is the last part of url, its info the cue
 * line "name#xywh=x,y,w,h" that a thumbnails track gives for it. The sprite's own size has no
 * place in the UI model.
 */
fun UiSpriteMiniature(
    url: String,
    startTime: Long,
    endTime: Long,
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    spriteWidth: Int,
    spriteHeight: Int,
): UiSpriteMiniature {
    val imageName = url.substringAfterLast('/')
    return UiSpriteMiniature(
        imageName,
        url,
        startTime,
        endTime,
        "$imageName#xywh=$x,$y,$width,$height",
        x,
        y,
        width,
        height
    )
}
