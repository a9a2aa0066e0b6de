/*
 * Watches the accelerometer and reports whether z-axis readings above a threshold have lasted more
 * than one second. start registers only if the device has an accelerometer. Each event calls
 * recordShake while the z value is over the threshold, and reset otherwise.
 */
package app.util2

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class ShakeDetector(context: Context) : SensorEventListener {
    private val sensorManager: SensorManager
    private val sensor: Sensor?
    private val gravity = FloatArray(3)
    private var listening = false
    private var shakeCount = 0
    private var startTimestamp: Long = 0
    private var elapsedNanos: Long = 0
    fun isListening(): Boolean {
        return listening
    }

    fun start() {
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
            listening = true
        }
    }

    fun stop() {
        listening = false
        sensorManager.unregisterListener(this)
    }

    /**
     * Clearing the count is enough: isShaking needs a nonzero count, and the next recordShake
     * overwrites the old elapsed span.
     */
    fun reset() {
        synchronized(this) {
            shakeCount = 0
        }
    }

    fun recordShake(event: SensorEvent) {
        synchronized(this) {
            // The first reading of a run stores its timestamp, and later readings only update the
            // span. For example, readings at 0 and 1.2e9 ns give 1200 ms.
            if (shakeCount++ == 0) {
                startTimestamp = event.timestamp
            }
            elapsedNanos = event.timestamp - startTimestamp
        }
    }

    val isShaking: Boolean
        get() {
            synchronized(this) {
                // Dividing nanoseconds by 1,000,000 gives milliseconds. Because the division drops
                // the remainder, 1,000,999,999 ns counts as 1000 ms and does not yet count as
                // shaking.
                return shakeCount != 0 && elapsedNanos / 1000000 > 1000
            }
        }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // low-pass filter isolating gravity
            val alpha = .8.toFloat()
            gravity[0] = alpha * gravity[0] + (1 - alpha) * event.values[0]
            gravity[1] = alpha * gravity[1] + (1 - alpha) * event.values[1]
            gravity[2] = alpha * gravity[2] + (1 - alpha) * event.values[2]
            // z-axis carries nearly all of gravity (about 0.9 g)
            if (event.values[2] > 8.83f) recordShake(event) else reset()
        }
    }

    companion object {}

    init {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
}
