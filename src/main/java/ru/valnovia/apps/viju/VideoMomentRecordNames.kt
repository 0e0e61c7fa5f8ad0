package ru.valnovia.apps.viju

/**
 * A message of the support chat carrying a file (VideoMomentRecord, the entry of a file of another
 * type), under the name its entries extend.
 */
typealias BaseRecord = FileMessage

/**
 * The file a message of the support chat carries, under the name the file entries take it by.
 */
typealias FileRef = FileInfo

/**
 * A file entry of the message draft being sent (DownloadItem, TimedFileEntry, AudioFileEntry or
 * VideoMomentRecord).
 */
typealias OutgoingFileEvent = FileMessage
