/*
 * An exception with a fixed message saying that removing a video failed.
 */
package ru.valnovia.apps.viju

class VideoRemoveException : Exception("Failed to remove video")
