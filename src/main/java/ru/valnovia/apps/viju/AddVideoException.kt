/*
 * Exception whose message is always the fixed text "Failed to add video".
 */
package ru.valnovia.apps.viju

class AddVideoException : Exception("Failed to add video")
