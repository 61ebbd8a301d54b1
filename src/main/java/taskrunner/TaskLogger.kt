/*
 * Formats durations and writes fine-level lines to TaskRunner.logger, each giving the queue name,
 * a padded message and the task name.
 */
package taskrunner

object TaskLogger {
    /** Formats a duration in nanoseconds, rounded to s, ms or µs and padded to six characters. */
    fun formatDuration(ns: Long): String {
        // Rounds to the nearest unit, away from zero for negative values, because integer division
        // truncates. For example, 1,499,999 ns gives (1,499,999 + 500,000) / 1,000,000 = 1, so "1
        // ms". The 999,500 cutoffs send values that would round to 1000 µs into ms.
        val s = when {
            ns <= -999500000 -> {
                ((ns - 500000000) / 1000000000).toString() + " s "
            }
            ns <= -999500 -> {
                ((ns - 500000) / 1000000).toString() + " ms"
            }
            ns <= 0 -> {
                ((ns - 500) / 1000).toString() + " \u00b5s"
            }
            ns < 999500 -> {
                ((ns + 500) / 1000).toString() + " \u00b5s"
            }
            ns < 999500000 -> {
                ((ns + 500000) / 1000000).toString() + " ms"
            }
            else -> {
                ((ns + 500000000) / 1000000000).toString() + " s "
            }
        }
        // Right-aligns to six characters, so "1 ms" becomes "  1 ms".
        return String.format("%6s", s)
    }

    fun log(task: Task, queue: TaskQueue, message: String) =
        logTask(task, queue, message)

    private fun logTask(task: Task, queue: TaskQueue, message: String) {
        // The message is left-aligned in 22 columns so task names line up.
        TaskRunner.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + task.name)
    }
}
