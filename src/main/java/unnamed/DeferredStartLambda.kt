/*
 * Runs block against an ej2 session as a resumable state machine: label records where to resume,
 * and state and mode keep the session, start mode or result across suspensions. invoke makes a
 * fresh copy through q and starts it with s. When guarded is false, the block runs at once on the
 * session's b(). Otherwise session.c is checked, owner.d().b is called if that check is false, and
 * the block runs with DEFERRED or IMMEDIATE mode. In immediate mode, a second check decides
 * whether owner.d().a() is called.
 */
package unnamed

class DeferredStartLambda(
    completion: zu?,
    val block: (Any?) -> Any?,
    val owner: zu1,
    val guarded: Boolean,
    val deferred: Boolean
) : pb2(2, completion), (Any?, Any?) -> Any? {
    var mode: dj2? = null
    var label: Byte = 0
    var state: Any? = null

    override fun invoke(session: Any?, continuation: Any?): Any? {
        // Each call runs on a new copy, so label, state and mode are never shared between
        // invocations.
        val current = session as ej2
        return (q(continuation as zu, current) as DeferredStartLambda).s(Unit)
    }

    override fun q(completion: zu, value: Any?): zu {
        val copy = DeferredStartLambda(completion, block, owner, guarded, deferred)
        copy.state = value
        return copy
    }

    override fun s(result: Any?): Any? {
        var value = result
        val currentLabel = this.label
        val block = this.block
        val owner = this.owner
        val deferred = this.deferred
        val suspended = hw.COROUTINE_SUSPENDED
        var session: ej2? = null
        var startMode: dj2? = null
        var finalResult: Any? = null
        // 0: check readiness, 1: run the block, 2: check again after the block, 3: finish
        var step: Int
        // Labels 1 to 4 resume at steps 0 to 3 respectively, so the code below continues where the
        // last suspension stopped.
        when (currentLabel.toInt()) {
            0 -> {
                vr1.q(value)
                session = this.state as ej2
                if (!guarded) {
                    return block.invoke((session as nr1).b())
                }
                startMode = if (deferred) {
                    dj2.DEFERRED
                } else {
                    dj2.IMMEDIATE
                }
                // In deferred mode the first session.c check is skipped.
                if (deferred) {
                    step = 1
                } else {
                    this.state = session
                    this.mode = startMode
                    this.label = 1
                    val ready = session.c(this)
                    if (ready === suspended) {
                        return suspended
                    }
                    value = ready
                    step = 0
                }
            }
            1 -> {
                startMode = this.mode
                session = this.state as ej2
                vr1.q(value)
                step = 0
            }
            2 -> {
                startMode = this.mode
                session = this.state as ej2
                vr1.q(value)
                step = 1
            }
            3 -> {
                session = this.state as ej2
                vr1.q(value)
                step = 2
            }
            4 -> {
                finalResult = this.state
                vr1.q(value)
                step = 3
            }
            else -> {
                vc.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (step == 0) {
            // Label 2 lets a resume after owner.d().b go straight to running the block.
            if (!(value as Boolean)) {
                val waiter = owner.d()
                this.state = session
                this.mode = startMode
                this.label = 2
                if (waiter.b(this) === suspended) {
                    return suspended
                }
            }
            step = 1
        }
        if (step == 1) {
            val wrapper = tw(null, block)
            this.state = session
            this.mode = null
            this.label = 3
            value = session!!.a(startMode, wrapper, this)
            if (value === suspended) {
                return suspended
            }
            step = 2
        }
        if (step == 2) {
            // In deferred mode, the value from session.a is returned without a second check.
            if (deferred) {
                return value
            }
            this.state = value
            this.label = 4
            val done = session!!.c(this)
            if (done === suspended) {
                return suspended
            }
            finalResult = value
            value = done
        }
        // This is reached from step 2 or on resume at label 4, where the block result was kept in
        // state before suspending.
        if (!(value as Boolean)) {
            owner.d().a()
        }
        return finalResult
    }
}
