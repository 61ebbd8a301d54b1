/*
 * Holds a 2D velocity in pixels per second packed into one Long; each operator works on the
 * unpacked x and y and returns a new Velocity.
 */
package app.geometry

@JvmInline
value class Velocity(private val packed: Long) {
    // x is stored in the high 32 bits, y in the low 32 bits
    val x: Float get() = Float.fromBits((packed shr 32).toInt())
    /**
     * Masking keeps only the low 32 bits, so x never leaks into y.
     */
    val y: Float get() = Float.fromBits((packed and 0xffffffffL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): Velocity = Velocity(x, y)

    operator fun minus(other: Velocity): Velocity = Velocity(x - other.x, y - other.y)

    operator fun plus(other: Velocity): Velocity = Velocity(x + other.x, y + other.y)

    operator fun times(operand: Float): Velocity = Velocity(x * operand, y * operand)

    override fun toString() = "($x, $y) px/sec"

    companion object {
        val Zero = Velocity(0.0f, 0.0f)
    }
}
