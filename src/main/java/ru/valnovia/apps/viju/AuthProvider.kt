/*
 * Represents sign-in providers as four singleton objects that can pass through a Parcel and keep
 * their identity. Each object writes a single int when parcelled, and its creator reads that int
 * back and returns the same object. fromKey turns a stored string key into one of these objects.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable subclasses supply their own CREATOR and parcel methods, so this base class adds no
 * state to the parcel.
 */
abstract class AuthProvider constructor() : Parcelable {

  object GoogleProvider : AuthProvider(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<GoogleProvider> = GoogleCreator()
    private class GoogleCreator : Parcelable.Creator<GoogleProvider> {
      override fun createFromParcel(source: Parcel): GoogleProvider {
        // The value is read only so that the parcel position matches the one int writeToParcel
        // wrote; the singleton is returned whatever the value is.
        source.readInt()
        return GoogleProvider
      }
      override fun newArray(size: Int): Array<GoogleProvider?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      // A single placeholder int is written because an object carries no state; createFromParcel
      // must read exactly one int to stay aligned.
      dest.writeInt(1)
    }
  }

  object PaytureProvider : AuthProvider(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<PaytureProvider> = PaytureCreator()
    private class PaytureCreator : Parcelable.Creator<PaytureProvider> {
      override fun createFromParcel(source: Parcel): PaytureProvider {
        source.readInt()
        return PaytureProvider
      }
      override fun newArray(size: Int): Array<PaytureProvider?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object ApiProvider : AuthProvider(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<ApiProvider> = ApiCreator()
    private class ApiCreator : Parcelable.Creator<ApiProvider> {
      override fun createFromParcel(source: Parcel): ApiProvider {
        source.readInt()
        return ApiProvider
      }
      override fun newArray(size: Int): Array<ApiProvider?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  object AppleProvider : AuthProvider(), Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<AppleProvider> = AppleCreator()
    private class AppleCreator : Parcelable.Creator<AppleProvider> {
      override fun createFromParcel(source: Parcel): AppleProvider {
        source.readInt()
        return AppleProvider
      }
      override fun newArray(size: Int): Array<AppleProvider?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(1)
    }
  }

  companion object {
    /**
     * Maps "google", "api", "apple" and "payture" to their objects; null or any other key falls
     * back to PaytureProvider, so "unknown" gives the same result as "payture".
     */
    @JvmStatic
    fun fromKey(key: String?): AuthProvider = when (key) {
      "google" -> GoogleProvider
      "payture" -> PaytureProvider
      "api" -> ApiProvider
      "apple" -> AppleProvider
      else -> PaytureProvider
    }

  }
}
