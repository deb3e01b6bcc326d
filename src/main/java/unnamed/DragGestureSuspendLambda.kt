/*
 * Runs one of two suspendable pointer routines as a hand-written coroutine state machine, with
 * `caseId` choosing the routine. `invoke` calls `q`, which builds a fresh copy holding the
 * constructor arguments with the scope in `inputValue`, and then starts it with `s`. `s` is
 * re-entered after each suspension, and `isResumed` tells the first entry from a resumption.
 * Values that must survive a suspension (`inputValue`, `timeout`) are written to fields before
 * each suspending call.
 */
package unnamed

// caseId 0: detects a drag within the given time; 1: waits for an event at least 40 ms after the press
class DragGestureSuspendLambda : ut1, (Any?, Any?) -> Any? {
    var isResumed = false
    var inputValue: Any? = null
    val caseId: Byte
    var timeout: Long = 0L
    val capturedArg: Any

    constructor(timeout: Long, state: ss1, completion: zu?) : super(completion) {
        caseId = 0
        this.timeout = timeout
        capturedArg = state
    }

    constructor(down: rk1, completion: zu?) : super(completion) {
        caseId = 1
        capturedArg = down
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as vb2
        val completion = o1 as zu
        return when (caseId.toInt()) {
            // Both branches make the same call, since `q` already copies the case-specific
            // arguments.
            0 -> (q(completion, scope) as DragGestureSuspendLambda).s(Unit)
            else -> (q(completion, scope) as DragGestureSuspendLambda).s(Unit)
        }
    }

    override fun q(zu1: zu?, i: Any?): zu {
        when (caseId.toInt()) {
            0 -> {
                val lambda = DragGestureSuspendLambda(timeout, capturedArg as ss1, zu1)
                lambda.inputValue = i
                return lambda
            }

            else -> {
                val lambda = DragGestureSuspendLambda(capturedArg as rk1, zu1)
                lambda.inputValue = i
                return lambda
            }
        }
    }

    override fun s(o: Any?): Any? {
        val suspended = hw.COROUTINE_SUSPENDED
        when (caseId.toInt()) {
            0 -> {
                val state = capturedArg as ss1
                val scope: vb2
                var result = o
                // On resumption, the incoming `o` is the result of `k30.c`, and the scope is read
                // back from `inputValue`.
                if (isResumed) {
                    scope = inputValue as vb2
                    vr1.q(result)
                } else {
                    vr1.q(result)
                    scope = inputValue as vb2
                    val limit = timeout
                    val onSlop = z(state, 19.toByte())
                    inputValue = scope
                    isResumed = true
                    // `isResumed` and `inputValue` are set before this call, so that a later
                    // resume skips straight to handling the result.
                    val awaitResult = k30.c(scope, limit, onSlop, this)
                    if (awaitResult === suspended) {
                        return suspended
                    }
                    result = awaitResult
                }
                // A non-null result returns Drag only when the masked bits of `state.e` differ
                // from the fixed constant. Otherwise, the first change in `scope.i.x.a` decides
                // the outcome.
                if ((result as rk1?) != null && (state.e and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return i20.Drag
                }
                val change = fp.f0(scope.i.x.a) as rk1
                return if (sl1.u(change)) {
                    // When `sl1.u` accepts the change, it is consumed through `a()` before Up is
                    // returned.
                    change.a()
                    i20.Up
                } else {
                    i20.Cancel
                }
            }

            else -> {
                val deadline: Long
                val scope: vb2
                var change: rk1
                if (isResumed) {
                    deadline = timeout
                    scope = inputValue as vb2
                    vr1.q(o)
                    change = o as rk1
                    // An event whose time `b` already reaches the deadline stored in `timeout` is
                    // returned at once.
                    if (change.b >= deadline) {
                        return change
                    }
                } else {
                    vr1.q(o)
                    scope = inputValue as vb2
                    val downTime = (capturedArg as rk1).b
                    scope.e()
                    // For example, a press at time 1000 gives a deadline of 1040.
                    deadline = 40L + downTime
                }
                do {
                    inputValue = scope
                    // The deadline is kept in `timeout` so that it survives the suspension in
                    // `wc2.b`.
                    timeout = deadline
                    isResumed = true
                    val next = wc2.b(scope, this, 3)
                    if (next === suspended) {
                        return suspended
                    }
                    change = next as rk1
                } while (change.b < deadline)
                return change
            }
        }
    }
}
