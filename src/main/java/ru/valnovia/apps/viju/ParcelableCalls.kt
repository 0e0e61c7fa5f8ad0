package ru.valnovia.apps.viju

import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/*
 * The CREATOR of Parcelize classes, which Kotlin code cannot name directly, read the way the
 * hand-written readers read it (UiActor.CREATOR.createFromParcel(parcel)).
 */

val UiActor.Companion.CREATOR: Parcelable.Creator<UiActor> get() = parcelableCreator()
