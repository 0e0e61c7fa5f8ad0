/*
 * Keeps the last known location that router exposes. It asks the fused location client for it once
 * on construction and again on every requestLastLocation call. The success listener gets this
 * provider and the caller's callback.
 */
package ru.valnovia.apps.viju

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

@SuppressLint("MissingPermission")
class LastLocationProvider(val context: Context) : NavigationProvider {

    var location: UserLocation? = null

    /** The last location as coordinates, as the Java location listener keeps it. */
    @JvmField
    var lastLocation: Coordinates? = null

    /**
     * Lazy, so the fused client is only created when a request is first made.
     */
    val fusedClient: Lazy<FusedLocationProviderClient> =
        lazy { LocationServices.getFusedLocationProviderClient(context) }

    init {
        requestLastLocation(null)
    }

    override val router: UserLocation?
        get() = location

    /**
     * A cached location is sent to the callback at once, and the callback may be called again
     * after the request succeeds. init passes null to skip that.
     */
    fun requestLastLocation(callback: ((UserLocation) -> Unit)?) {
        // call callback with previous location
        location?.let { callback?.invoke(it) }

        val requestLocationFunc: () -> Unit = {
            fusedClient.value.lastLocation.addOnSuccessListener(LocationSuccessListener(this, callback))
        }

        // Requests the location only when this check returns 0; otherwise the callback sees at
        // most the cached value.
        if (q80.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            requestLocationFunc() // call immediately
        }
    }
}
