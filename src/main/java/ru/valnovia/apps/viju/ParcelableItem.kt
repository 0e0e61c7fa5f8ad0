/*
 * Adds no members to Parcelable; it only groups types under one name.
 */
package ru.valnovia.apps.viju

import android.os.Parcelable

interface ParcelableItem : Parcelable
