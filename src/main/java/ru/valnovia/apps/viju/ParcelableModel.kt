/*
 * Marks models that must be Parcelable; it adds no members of its own.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable

interface ParcelableModel : Parcelable
