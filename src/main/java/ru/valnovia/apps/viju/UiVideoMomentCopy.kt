package ru.valnovia.apps.viju

/**
 * A copy of the moment under the names the collection screen uses: [content] is the type of the
 * title the moment was cut from (null drops the link to it), [isOwn] marks a moment the user made.
 */
fun UiVideoMoment.copy(content: ContentType?, isOwn: Boolean): UiVideoMoment =
    copy(contentType = content, isUserVideoMoment = isOwn)
