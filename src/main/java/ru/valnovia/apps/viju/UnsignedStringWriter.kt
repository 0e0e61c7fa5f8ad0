/*
 * Writer that prints signed integer types as their unsigned values.
 */
package ru.valnovia.apps.viju

class UnsignedStringWriter(sb : TextBuffer) : StringComposer(sb) {

    /**
     * Reinterprets the bits before printing: for example byte -1 prints "255", and int -1 prints
     * "4294967295".
     */
    override fun print(v : Byte)  {
        print(v.toUByte().toString())
    }

    override fun print(v : Int)  {
        print(v.toUInt().toString())
    }

    override fun print(v: Long) {
        print(v.toULong().toString())
    }


    override fun print(v : Short)  {
        print(v.toUShort().toString())
    }
}
