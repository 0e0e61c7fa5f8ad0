package ru.valnovia.apps.viju

import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptor of a serialized shape (element names, kinds and optionality). */
typealias qr3 = SerialDescriptor
