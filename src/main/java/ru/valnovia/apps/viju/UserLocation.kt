package ru.valnovia.apps.viju

import android.location.Location

/**
 * The device's last known location.
 */
typealias UserLocation = Location

/**
 * What a location provider hands out: the last known location, null while none is known.
 */
typealias NavigationRouter = UserLocation?

/**
 * Receives the fused client's last location: a known location is kept by [provider] and passed
 * to [callback]; no location leaves the kept one as it is.
 */
class LocationSuccessListener(
    private val provider: LastLocationProvider,
    private val callback: ((UserLocation) -> Unit)?,
) : com.google.android.gms.tasks.OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            provider.location = location
            callback?.invoke(location)
        }
    }
}
