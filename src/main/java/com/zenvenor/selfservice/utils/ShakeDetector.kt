/*
 * Turns accelerometer readings into a shake callback. Each event's magnitude is measured in
 * multiples of Earth gravity, and spikes above the threshold are counted. onShake fires when the
 * second counted spike arrives. shakeCount and shakeTimestamp carry the state from one event to
 * the next.
 */
package com.zenvenor.selfservice.utils

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val onShake: () -> Unit) : SensorEventListener {

    private var shakeCount = 0
    private var shakeTimestamp = 0L

    override fun onSensorChanged(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val gX = x / SensorManager.GRAVITY_EARTH
        val gY = y / SensorManager.GRAVITY_EARTH
        val gZ = z / SensorManager.GRAVITY_EARTH

        // Magnitude in g: a device at rest reads about 1, so only a jolt above 2 g is counted.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)


        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            val now = System.currentTimeMillis()

            // Spikes closer together than the slop interval belong to the same jolt.
            if (shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return
            }

            // Example: spikes at 0 ms and 150 ms count 1 and 2, which fires onShake. A spike at
            // 400 ms comes after a 250 ms gap, more than 200 ms, so the count restarts at 1.
            if (shakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                shakeCount = 0
            }

            shakeTimestamp = now
            shakeCount += 1

            // Checking for equality fires once per burst; a third or later spike in the same burst
            // does not fire again.
            if (shakeCount == 2) {
                onShake.invoke()
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.0f
        private const val SHAKE_SLOP_TIME_MS = 100
        private const val SHAKE_COUNT_RESET_TIME_MS = 200
    }
}
