package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Format

/** The format a renderer plays now, and whether its selection adapts between tracks. */
class SelectedFormat(val format: Format, val isAdaptive: Boolean)
