package ru.valnovia.apps.viju

/*
 * ProgramContent read through calls, as the main page and continue-watching code reads it.
 */

/** The content's availability by its licence (see ProgramContent.availabilityStatus). */
fun ProgramContent.availabilityStatus(): AvailabilityStatus = availabilityStatus

/** The kind of the content: movie, serial, season or episode (see ContentTypeMapper.toKind). */
fun ProgramContent.toKind(): ContentKind = ContentTypeMapper.toKind(this)
