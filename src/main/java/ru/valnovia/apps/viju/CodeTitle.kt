/*
 * A Parcelable pair of code and title strings, written to a Parcel in that order and rebuilt
 * through CREATOR.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents items with code and title.
 */
class CodeTitle(@JvmField val code: String, @JvmField val title: String) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(code)
    out.writeString(title)
  }

  class CodeTitleCreator : Parcelable.Creator<CodeTitle> {
    override fun createFromParcel(`in`: Parcel): CodeTitle {
      // Reads in the same order writeToParcel writes; the !! throws if either string comes back
      // null.
      return CodeTitle(`in`.readString()!!, `in`.readString()!!)
    }

    override fun newArray(size: Int): Array<CodeTitle?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CodeTitle> = CodeTitleCreator()
  }
}
