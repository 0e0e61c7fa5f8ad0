/*
 * Detects shakes from sensor events. It divides each axis by Earth gravity, takes the length of
 * the resulting vector, and calls the listener when that length is above 2.3 g. Throwables raised
 * along the way are passed to CrashReporter.a with this detector.
 */
package ru.valnovia.apps.viju

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: ShakeListener? = null

    interface ShakeListener {
        fun onShake()
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashReporter.b(this)) return
        try {
            // With no listener set, the event is ignored and nothing is computed.
            if (listener != null) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                val gX = (x / SensorManager.GRAVITY_EARTH).toDouble()
                val gY = (y / SensorManager.GRAVITY_EARTH).toDouble()
                val gZ = (z / SensorManager.GRAVITY_EARTH).toDouble()

                // gForce will be close to 1 when there is no movement.
                val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
                if (gForce > SHAKE_THRESHOLD_GRAVITY) {
                    listener?.onShake()
                }
            }
        } catch (throwable: Throwable) {
            CrashReporter.a(throwable, this)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashReporter.b(this)) return
        try {
        } catch (throwable: Throwable) {
            CrashReporter.a(throwable, this)
        }
    }

    companion object {
        /**
         * Measured in multiples of Earth gravity, not m/s².
         */
        private const val SHAKE_THRESHOLD_GRAVITY = 2.3
    }
}
