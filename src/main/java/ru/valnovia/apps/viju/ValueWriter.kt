package ru.valnovia.apps.viju

import com.google.gson.stream.JsonWriter
import java.io.Writer

/** A JSON stream writer: the library's [JsonWriter] over [out]. */
open class ValueWriter(out: Writer) : JsonWriter(out)
