/*
 * OutputStream adapter that writes straight into a Buffer. Flush and close do nothing, so the
 * buffer stays usable after close.
 */
package ru.valnovia.apps.viju

import java.io.OutputStream

/** 把写入的数据直接转交给缓冲区的输出流。 */
class SinkOutputStream(private val sink : Buffer) : OutputStream() {

  override fun write(data: ByteArray, offset: Int, length: Int) {
    sink.write(data, offset, length)
  }

  override fun write(b: Int) {
    sink.writeByte(b)
  }

  override fun flush() {
  }

  override fun close() {
  }
  override fun toString(): String = "$sink.outputStream()"
}
