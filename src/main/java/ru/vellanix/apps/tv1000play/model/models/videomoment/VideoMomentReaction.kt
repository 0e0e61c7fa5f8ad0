/*
 * Video moment reactions, each mapped to a lowercase string value.
 */
package ru.vellanix.apps.tv1000play.model.models.videomoment

enum class VideoMomentReaction(val value: String) {
  LIKE("like"),
  DISLIKE("dislike"),
  CANCEL("cancel"),
}
