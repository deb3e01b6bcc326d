/*
 * Runs one timed session. It stores the converted input in the controller and publishes config's
 * target. It then hands a snapshot of the current state, with the config and timeout, to mr1.g.
 * The result reports BoundReached if the tracker's e flag was set, otherwise Finished.
 */
package unnamed

import java.util.concurrent.CancellationException

class TimedSessionRunner(
    val controller: aa,
    val input: Any?,
    val config: xc2,
    val timeoutMillis: Long,
    val block: ((Any?) -> Any?)?
) : suspend () -> lb {

    override suspend fun invoke(): lb {
        try {
            controller.c.g = controller.a.a.k(input) as tb
            val target = config.c
            controller.e.setValue(target)
            controller.d.setValue(true)

            val current = controller.c
            val value = current.f.getValue()
            val snapshot = ob(current.e, value, bp0.j(current.g), current.h, Long.MIN_VALUE, current.j)
            val tracker = ps1()
            mr1.g(snapshot, config, timeoutMillis, x9(controller, snapshot, block, tracker, 0))

            val reason = if (tracker.e) jb.BoundReached else jb.Finished
            controller.c()
            return lb(snapshot, reason)
        } catch (e: CancellationException) {
            controller.c()
            throw e
        }
    }
}
