/*
 * Describes a LinkedHashMap for serialization from its key and value descriptors.
 */
package ru.valnovia.apps.viju

internal class LinkedHashMapSerialDescriptor(keyDesc: SerialDescriptor, valueDesc: SerialDescriptor) :
    c92("kotlin.collections.LinkedHashMap", keyDesc, valueDesc, null)
