/*
 * Immutable value holding a sprite image name and URL, a start and end time, an info text and an
 * x, y, width and height rectangle, with equality, hashing and toString over all nine fields.
 */
package ru.valnovia.apps.viju

class UiSpriteMiniature(
  val imageName: String,
  val imageUrl: String,
  val timeStart: Long,
  val timeEnd: Long,
  val info: String,
  val x: Int,
  val y: Int,
  val width: Int,
  val height: Int
) {

  /**
   * Two instances are equal only when all nine fields match. This agrees with hashCode because
   * both read the same fields.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UiSpriteMiniature) return false

    if (imageName != o.imageName) return false
    if (imageUrl != o.imageUrl) return false
    if (timeStart != o.timeStart) return false
    if (timeEnd != o.timeEnd) return false
    if (info != o.info) return false
    if (x != o.x) return false
    if (y != o.y) return false
    if (width != o.width) return false
    if (height != o.height) return false

    return true
  }

  /**
   * Each step multiplies the running value by 31 and adds the next field's hash, in declaration
   * order. Int fields hash to themselves, and a Long such as 5 hashes to 5. Overflow simply wraps
   * around.
   */
  override fun hashCode(): Int {
    var result = imageName.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + timeStart.hashCode()
    result = 31 * result + timeEnd.hashCode()
    result = 31 * result + info.hashCode()
    result = 31 * result + x.hashCode()
    result = 31 * result + y.hashCode()
    result = 31 * result + width.hashCode()
    result = 31 * result + height.hashCode()
    return result
  }

  override fun toString(): String {
    return "UiSpriteMiniature(" +
      "imageName=$imageName, " +
      "imageUrl=$imageUrl, " +
      "timeStart=$timeStart, " +
      "timeEnd=$timeEnd, " +
      "info=$info, " +
      "x=$x, " +
      "y=$y, " +
      "width=$width, " +
      "height=$height" +
      ")"
  }

}
