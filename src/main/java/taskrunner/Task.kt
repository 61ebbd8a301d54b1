package taskrunner

/**
 * Base unit of work; belongs to at most one TaskQueue.
 */
abstract class Task(
    /** The task's name. */
    val name: String,
    val cancelable: Boolean = true
) {

    var queue: TaskQueue? = null
        private set

    /** Assigns the queue of this task; a task may belong to only one queue. */
    fun attachQueue(queue: TaskQueue) {
        // Attaching to the same queue again does nothing; a different queue throws.
        if (this.queue === queue) return // No change.
        if (this.queue != null) {
            throw IllegalStateException("task is in multiple queues")
        }
        this.queue = queue
    }

    var nextExecuteNanos = -1L

    abstract fun runOnce(): Long

    override fun toString() = name

}
