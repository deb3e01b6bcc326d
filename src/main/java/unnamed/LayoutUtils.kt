/*
 * Inserts poll, proposal, ballot and judgment rows through prepared INSERT statements, with kind
 * choosing both the SQL from createQuery and the parameter layout in bind. The two insert methods
 * prepare that SQL, bind each entity, step, close the statement and report rowids. The companion
 * holds static helpers of other kinds: coroutine context selection, suspending database runners
 * written as label-driven state machines, text hit testing and selection over packed 64-bit
 * offsets, pointer predicates, code-point classes, curve interpolation, formatting, and composable
 * UI functions. The composables share one pattern: they build a dirty bitmask from changed,
 * defaults and composer change checks, skip their body when shouldExecute allows it, cache objects
 * with rememberedValue and updateRememberedValue, and register a restart block that re-invokes
 * them with their arguments.
 */
package unnamed

import android.graphics.PointF
import android.graphics.Rect
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.view.inputmethod.ExtractedText
import android.widget.EdgeEffect
import java.util.Arrays
import java.util.Locale
import java.util.UUID

/**
 * Insert adapter for the poll, proposal, ballot and judgment tables, chosen by [kind].
 * The companion holds shared text, pointer, coroutine and UI helpers.
 */
class LayoutUtils(@JvmField val kind: Byte) {
	/**
	 * Inserts one entity and returns its rowid. A null entity returns -1 without preparing
	 * anything. The entity must be of the class bind casts to for this kind, or a
	 * ClassCastException escapes after the statement is closed.
	 */
	fun insertAndReturnId(connection: SqlConnection, entity: Any?): Long {
		if (entity == null) {
			return -1L
		}
		// A fresh statement for each call; it is closed on both the success and the failure path
		// below.
		val statement = connection.prepare(createQuery())
		try {
			bind(statement, entity)
			statement.step()
		} catch (e: Throwable) {
			// On any failure the statement is closed, with the caught throwable handed to
			// closeFinally, and that same throwable is rethrown unchanged.
			try {
				throw e
			} finally {
				Effects.closeFinally(statement, e)
			}
		}
		// The rowid is read from the connection rather than the statement, so reading it after the
		// close still reflects this insert, as long as nothing else inserts on the connection in
		// between.
		Effects.closeFinally(statement, null)
		return CommonOps.lastInsertedRowId(connection)
	}

	/**
	 * Batch form of insertAndReturnId. A single prepared statement serves every entity, and the
	 * returned list holds one id per input slot, in input order. Example: [poll A, null, poll B]
	 * yields [rowid of A, -1, rowid of B]. A failure partway through closes the statement and
	 * rethrows; this method does not undo rows already inserted.
	 */
	fun insertAndReturnIdsList(connection: SqlConnection, entities: ArrayList<*>): List<*> {
		val ids = Builders.newListBuilder()
		val statement = connection.prepare(createQuery())
		try {
			val size = entities.size
			var index = 0
			while (index < size) {
				// The index moves forward before the null check, so both the continue path and the
				// null path go on to the next element.
				val entity = entities[index]
				index++
				if (entity != null) {
					bind(statement, entity)
					statement.step()
					// reset returns the statement to its ready state, so the next iteration can
					// rebind and step it again.
					statement.reset()
					// Read right after each step, so each id belongs to the row that step just
					// inserted.
					ids.add(CommonOps.lastInsertedRowId(connection))
					continue
				}
				// A null element still takes a slot, which keeps the ids aligned with the entities
				// by index.
				ids.add(-1L)
			}
		} catch (e: Throwable) {
			try {
				throw e
			} finally {
				Effects.closeFinally(statement, e)
			}
		}
		Effects.closeFinally(statement, null)
		return Builders.buildList(ids)
	}

	/**
	 * Binds the entity's fields to the ? placeholders of createQuery for the same kind, in column
	 * order, so the indexes here must follow the column lists there. Parameter 1 is always uid,
	 * which the SQL turns into NULL when it is 0.
	 */
	fun bind(statement: Statement, entity: Any) {
		when (kind.toInt()) {
			0 -> {
				val poll = entity as PollEntity
				statement.bindLong(1, poll.uid)
				// The uuid column gets a blob from Units.uuidToBytes, or SQL NULL when the entity
				// has no UUID. Parameter 2 is filled in either case, so no earlier value is left
				// bound.
				val uuid: UUID? = poll.uuid
				if (uuid == null) {
					statement.bindNullSecond()
				} else {
					statement.bindBlob(2, Units.uuidToBytes(uuid))
				}
				// bindTextThird fills parameter 3, the subject column.
				statement.bindTextThird(poll.subject)
				statement.bindLong(4, poll.gradingUid)
			}

			// Proposal rows bind uid, pollId and name, with name going to parameter 3 through
			// bindTextThird.
			1 -> {
				val proposal = entity as ProposalEntity
				statement.bindLong(1, proposal.uid)
				statement.bindLong(2, proposal.pollId)
				statement.bindTextThird(proposal.name)
			}

			// Ballot rows bind uid, an optional uuid blob and pollId, matching the three columns
			// of the ballot INSERT.
			2 -> {
				val ballot = entity as BallotEntity
				statement.bindLong(1, ballot.uid)
				val uuid: UUID? = ballot.uuid
				if (uuid == null) {
					statement.bindNullSecond()
				} else {
					statement.bindBlob(2, Units.uuidToBytes(uuid))
				}
				statement.bindLong(3, ballot.pollId)
			}

			else -> {
				// Any kind other than 0, 1 or 2 lands here. An entity that is not a JudgmentEntity
				// then fails with a ClassCastException.
				val judgment = entity as JudgmentEntity
				statement.bindLong(1, judgment.uid)
				statement.bindLong(2, judgment.ballotId)
				statement.bindLong(3, judgment.proposalIndex)
				statement.bindLong(4, judgment.gradeIndex)
			}
		}
	}

	/**
	 * Returns the INSERT for kind, using the same kind-to-table mapping as bind. nullif(?, 0)
	 * inserts NULL instead of a uid of 0. OR ABORT makes a constraint violation abort the
	 * statement and surface as an error from step.
	 */
	fun createQuery(): String {
		return when (kind.toInt()) {
			0 -> "INSERT OR ABORT INTO `poll` (`uid`,`uuid`,`subject`,`gradingUid`) VALUES (nullif(?, 0),?,?,?)"
			1 -> "INSERT OR ABORT INTO `proposal` (`uid`,`pollId`,`name`) VALUES (nullif(?, 0),?,?)"
			2 -> "INSERT OR ABORT INTO `ballot` (`uid`,`uuid`,`pollId`) VALUES (nullif(?, 0),?,?)"
			else -> "INSERT OR ABORT INTO `Judgment` (`uid`,`ballotId`,`proposalIndex`,`gradeIndex`) VALUES (nullif(?, 0),?,?,?)"
		}
	}

	companion object {
		@JvmField
		var primaryCache: CacheEntry? = null

		@JvmField
		var secondaryCache: CacheEntry? = null

		@JvmField
		var tertiaryCache: CacheEntry? = null

		@JvmField
		var quaternaryCache: CacheEntry? = null

		/** Picks the context a database call runs in, preferring an active transaction's context. */
		@JvmStatic
		fun resolveCoroutineContext(database: RoomDb, inTransaction: Boolean, continuation: ContinuationRef): CoroutineCtx {
			// The transaction element, if any, comes from the caller's coroutine context;
			// transactionContext is null when no element is present.
			val element = continuation.context().get(TransactionElement.KEY) as TransactionElement?
			val transactionContext = element?.transactionContext
			// In compatibility mode an active transaction context comes first, then the database's
			// own transaction context when inTransaction is requested, and otherwise the plain
			// scope context. Outside compatibility mode inTransaction is ignored, and only an
			// existing transaction context is added to the scope context.
			if (database.inCompatibilityMode()) {
				if (transactionContext != null) {
					return database.coroutineScope.coroutineContext.plus(transactionContext)
				} else if (inTransaction) {
					return database.transactionContext
				} else {
					return database.coroutineScope.coroutineContext
				}
			} else {
				return database.coroutineScope.coroutineContext.plus(transactionContext ?: EmptyContext.INSTANCE)
			}
		}

		/**
		 * Returns the index of the line whose vertical band, widened by the margin on each side,
		 * contains the point, or -1. The position packs x in its upper 32 bits and y in its lower
		 * 32 bits as float bit patterns. Example: line top 20, bottom 40, margin 4, width 200: y
		 * 43 keeps the line, while y 45 or x -5 gives -1. A null config means a margin of 0.
		 */
		@JvmStatic
		fun findOffsetInLines(paragraph: MultiParagraph, position: Long, config: ViewConfig?): Int {
			val margin = config?.lineMargin() ?: 0f
			val yBits = (position and 0xFFFFFFFFL).toInt()
			// The line comes from lineForVerticalPosition first. The check below only rejects
			// points outside that line's widened band or outside the widened horizontal extent.
			var line = paragraph.lineForVerticalPosition(Float.fromBits(yBits))
			if (Float.fromBits(yBits) < paragraph.lineTop(line) - margin || Float.fromBits(yBits) > paragraph.lineBottom(line) + margin || Float.fromBits((position shr 32).toInt()) < -margin || Float.fromBits((position shr 32).toInt()) > paragraph.width + margin) {
				line = -1
			}
			return line
		}

		/**
		 * Maps a screen position to a character offset in the field's text. It returns -1 when
		 * there is no layout result, no coordinates, or the point falls outside every line
		 * according to findOffsetInLines.
		 */
		@JvmStatic
		fun getOffsetForPosition(state: TextFieldState, position: Long, config: ViewConfig?): Int {
			val layoutResult = state.layoutResult()
			if (layoutResult != null) {
				val paragraph = layoutResult.value.multiParagraph
				val coordinates = state.layoutCoordinates()
				if (coordinates != null) {
					// The point is converted to the layout's local coordinates before hit testing,
					// because line tops and the paragraph width are local values.
					val localPosition = coordinates.screenToLocal(position)
					val line = findOffsetInLines(paragraph, localPosition, config)

					if (line != -1) {
						// The position passed to offsetForPosition is built from the local
						// position and the line's vertical midpoint (top 20 and bottom 40 give
						// 30). A point inside the margin above or below the line therefore still
						// resolves on that line.
						val top = paragraph.lineTop(line)
						return paragraph.offsetForPosition(OffsetUtils.copyDefault(localPosition, 0.0f, (paragraph.lineBottom(line) + top) / 2.0f, 1))
					}
				}
			}

			return -1
		}

		/**
		 * Returns the packed text range the paragraph finds inside rect at the given granularity,
		 * counting text whose center lies in the rect. rect is in screen coordinates and is
		 * shifted by the local position of the screen origin, which moves it into layout
		 * coordinates. Without a layout or coordinates the result is TextRanges.ZERO.
		 */
		@JvmStatic
		fun getSelectionRange(state: TextFieldState, rect: Bounds, granularity: Int): Long {
			val strategy = TextInclusion.containsCenter
			val layoutResult = state.layoutResult()
			val paragraph = layoutResult?.value?.multiParagraph
			val coordinates = state.layoutCoordinates()
			return if (paragraph != null && coordinates != null) {
				paragraph.rangeForRect(rect.translate(coordinates.screenToLocal(0L)), granularity, strategy)
			} else {
				TextRanges.ZERO
			}
		}

		/**
		 * Combines two hit rects into one range. The start is taken from the start rect's range
		 * (upper 32 bits) and the end from the end rect's range (lower 32 bits). Example: a start
		 * rect covering 3..7 and an end rect covering 12..15 give 3..15. If either rect selects
		 * nothing, the result is ZERO.
		 */
		@JvmStatic
		fun getSelectionBounds(state: TextFieldState, startRect: Bounds, endRect: Bounds, granularity: Int): Long {
			val startRange = getSelectionRange(state, startRect, granularity)
			if (TextRanges.isCollapsed(startRange)) return TextRanges.ZERO
			val endRange = getSelectionRange(state, endRect, granularity)
			if (TextRanges.isCollapsed(endRange)) return TextRanges.ZERO
			val start = (startRange shr 32).toInt()
			val min = Math.min(start, start)
			val end = (endRange and 0xFFFFFFFFL).toInt()
			return CommonOps.textRange(min, Math.max(end, end))
		}

		/**
		 * Tests whether offset sits where the bidi direction changes. At a line's start or end it
		 * compares the paragraph direction with the run direction at offset. Elsewhere it compares
		 * the run directions at offset and offset - 1, so in a left-to-right paragraph an offset
		 * where a right-to-left run begins mid-line returns true.
		 */
		@JvmStatic
		fun isWordBoundary(layoutResult: TextLayoutResult, offset: Int): Boolean {
			val paragraph = layoutResult.multiParagraph
			val line = paragraph.lineForOffset(offset)
			return if (offset == layoutResult.lineStart(line) || offset == paragraph.lineEnd(line, false)) {
				layoutResult.paragraphDirection(offset) != layoutResult.bidiRunDirection(offset)
			} else {
				layoutResult.bidiRunDirection(offset) != layoutResult.bidiRunDirection(offset - 1)
			}
		}

		/**
		 * True only for a node with a lookaheadRoot whose parent is missing or has none, or whose
		 * layout delegate is detached. Any node without a lookaheadRoot returns false.
		 */
		@JvmStatic
		fun hasMeasurableParent(node: LayoutNode): Boolean {
			if (node.lookaheadRoot != null) {
				val parent = node.parent()
				if (parent?.lookaheadRoot == null || node.layoutDelegate.detached) {
					return true
				}
			}
			return false
		}

		/**
		 * Reports whether the pointer lies outside a box of the given size (width in the upper 32
		 * bits, height in the lower, as ints), widened by touchPadding (horizontal upper, vertical
		 * lower, as float bits). Padding applies only when change.type is 1; other types multiply
		 * it by 0. Example: size 100x50, padding 10x5, type 1: x 108 is inside, x 111 or y -6 is
		 * outside. With another type, x 101 is already outside.
		 */
		@JvmStatic
		fun isOutsideBounds(change: PointerChange, size: Long, touchPadding: Long): Boolean {
			val isTouch = if (change.type == 1) 1 else 0
			val position = change.position
			val x = Float.fromBits((position shr 32).toInt())
			val y = Float.fromBits((position and 0xFFFFFFFFL).toInt())
			val horizontal = Float.fromBits((touchPadding shr 32).toInt()) * isTouch
			val vertical = Float.fromBits((touchPadding and 0xFFFFFFFFL).toInt()) * isTouch
			// Values exactly on the widened edges count as inside; only strictly greater or
			// smaller values are outside.
			return x > (size shr 32).toInt() + horizontal || x < -horizontal || y < -vertical || y > (size and 0xFFFFFFFFL).toInt() + vertical
		}

		/**
		 * True for the seven punctuation categories returned by Character.getType: dash, start,
		 * end, connector, other, initial quote and final quote.
		 */
		@JvmStatic
		fun isPunctuationChar(codePoint: Int): Boolean {
			val type = Character.getType(codePoint)
			return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
		}

		/**
		 * Adds U+00A0, the no-break space, to the whitespace test, because Character.isWhitespace
		 * rejects it.
		 */
		@JvmStatic
		fun isWhitespaceOrNbsp(codePoint: Int): Boolean {
			return Character.isWhitespace(codePoint) || codePoint == 160
		}

		/**
		 * True for whitespace or a no-break space, except a line separator (type 13), a paragraph
		 * separator (type 14) or a line feed (code point 10). Example: a space or U+00A0 returns
		 * true, while '\n' returns false.
		 */
		@JvmStatic
		fun isWordSeparator(codePoint: Int): Boolean {
			if (isWhitespaceOrNbsp(codePoint)) {
				val type = Character.getType(codePoint)
				if (((type != 14) && (type != 13) && (codePoint != 10))) {
					return true
				}
			}

			return false
		}

		/** Piecewise-linear lookup of [value] in a curve given by sorted [inputs] and matching [outputs]. */
		@JvmStatic
		fun interpolateCurve(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
			// The curve is treated as odd: it is evaluated on abs(value) and the sign is applied
			// afterwards, so -1.5 returns the negative of the result for 1.5. inputs must be
			// sorted ascending for binarySearch, and outputs must have at least as many entries.
			val abs = Math.abs(value)
			val signum = Math.signum(value)

			// A hit returns the matching output directly. A miss encodes the insertion point as
			// -(insertion + 1), which is decoded below.
			val index = Arrays.binarySearch(inputs, abs)
			if (index >= 0) {
				return signum * outputs[index]
			}

			val upper = -(index + 1)
			val lower = upper - 1
			// Past the last input the curve extrapolates along the line from the origin through
			// the last point. value keeps its sign here, so no signum is applied. Example: inputs
			// [0, 1, 2] and outputs [0, 10, 40] with value 3 give 40 / 2 * 3 = 60. A last input of
			// 0 returns 0 instead of dividing by zero.
			if (lower >= inputs.size - 1) {
				val lastInput = inputs[inputs.size - 1]
				val lastOutput = outputs[inputs.size - 1]
				return if (lastInput == 0f) {
					0.0f
				} else {
					lastOutput / lastInput * value
				}
			}

			val lowX: Float
			val lowY: Float
			val highX: Float
			val highY: Float
			// Below the first input the segment starts at the origin (0, 0). Example: inputs [1,
			// 2], outputs [10, 20] and value 0.5 give a fraction of 0.5 and a result of 5.
			if (lower == -1) {
				highX = inputs[0]
				highY = outputs[0]
				lowX = 0f
				lowY = 0f
			} else {
				lowX = inputs[lower]
				highX = inputs[upper]
				lowY = outputs[lower]
				highY = outputs[upper]
			}
			// Linear interpolation inside the bracketing segment. The fraction is clamped to [0,
			// 1], and a zero-width segment gives 0. Example: inputs [0, 1, 2], outputs [0, 10, 40]
			// and value 1.5 fall between 1 and 2, so the fraction is 0.5 and the result is 10 + 30
			// * 0.5 = 25.
			val fraction = Math.max(0.0f, Math.min(1.0f, if (lowX == highX) 0.0f else (abs - lowX) / (highX - lowX)))
			return ((highY - lowY) * fraction + lowY) * signum
		}

		/**
		 * Runs block against database as a hand-written suspending state machine whose current
		 * step is frame.label. Step 0 either hands the block to SharedTokens.withTransaction
		 * (compatibility mode), or saves database and block in the frame, resolves a context with
		 * inTransaction set, and runs the block through Coroutines.withContext. Labels 1, 2 and 4
		 * are resumes after those calls and return their result; label 3 restores the saved
		 * arguments.
		 */
		@JvmStatic
		fun runWithRetry(database: RoomDb, block: TransactionBlock, continuation: ContinuationRef): Any? {
			var currentDatabase: RoomDb? = database
			var currentBlock: TransactionBlock? = block
			// A continuation of this method's own frame type with the sign bit set in label is a
			// resume: the bit is cleared and the frame reused. Any other continuation belongs to
			// the caller and is wrapped in a new frame.
			val frame = if (continuation is RetryContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
				continuation.label -= Int.MIN_VALUE
				continuation
			} else {
				RetryContinuation(continuation)
			}
			// On a resume, result holds the value or failure produced by the suspended call;
			// throwOnFailure rethrows a failure before the value is used.
			var result = frame.result
			val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
			when (frame.label) {
				0 -> {
					StateOps.throwOnFailure(result)
					if (database.inCompatibilityMode()) {
						val transaction = TransactionLambda(database, block, null, 2.toByte())
						// label is set before the suspending call, so a later resume lands in the
						// 1, 2, 4 branch and returns the transaction's result.
						frame.label = 1
						return SharedTokens.withTransaction(frame, transaction, database)
					}
					if (((database.inCompatibilityMode() && database.isOpen()) && database.inTransaction())) {
						val connection = ConnectionLambda(database, null, block, 1.toByte())
						frame.label = 2
						return database.useConnection(false, connection, frame)
					}
					// The arguments are saved in the frame because a resume into label 3 receives
					// only the frame, not the original parameters.
					frame.database = database
					frame.block = block
					frame.label = 3
					result = resolveCoroutineContext(database, true, frame)
					// If the context lookup reports suspension, the caller suspends as well, and
					// execution picks up later at label 3.
					if (result === suspended) {
						return suspended
					}
				}

				1, 2, 4 -> {
					StateOps.throwOnFailure(result)
					return result
				}

				3 -> {
					currentBlock = frame.block
					currentDatabase = frame.database
					StateOps.throwOnFailure(result)
				}

				else -> {
					// Any other label means the frame was resumed in a state this machine does not
					// have.
					Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			// From here on, result is the resolved context, whether it came directly from step 0
			// or from a label 3 resume.
			val context = result as CoroutineCtx
			val work = CoroutineLambda(null, currentBlock, currentDatabase)
			// The frame's references are cleared before the final call, so the frame no longer
			// holds the database and block while they run.
			frame.database = null
			frame.block = null
			frame.label = 4
			return Coroutines.withContext(context, work, frame)
		}

		/**
		 * Same state-machine shape as runWithRetry, but readOnly and inTransaction are carried
		 * along. Step 0 calls database.useConnection directly when compatibility mode, an open
		 * database and an active transaction all hold (label 1). Otherwise it saves its arguments,
		 * resolves the context (label 2), and runs PerformLambda under withContext (label 3).
		 */
		@JvmStatic
		fun launchWithContext(database: RoomDb, readOnly: Boolean, inTransaction: Boolean, block: (Any?) -> Any?, continuation: ContinuationRef): Any? {
			var isReadOnly = readOnly
			var isInTransaction = inTransaction
			var currentDatabase: RoomDb? = database
			var currentBlock: ((Any?) -> Any?)? = block
			val frame = if (continuation is PerformContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
				continuation.label -= Int.MIN_VALUE
				continuation
			} else {
				PerformContinuation(continuation)
			}
			var result = frame.result
			val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
			when (frame.label) {
				0 -> {
					StateOps.throwOnFailure(result)
					if ((((database.inCompatibilityMode() && database.isOpen()) && database.inTransaction()))) {
						val connectionBlock = ConnectionBlockLambda(null, block, database, isInTransaction, isReadOnly)
						frame.label = 1
						// isReadOnly goes to useConnection, and both flags go into the lambda, so
						// both paths see the requested mode.
						return database.useConnection(isReadOnly, connectionBlock, frame)
					}
					frame.database = database
					frame.block = block
					// readOnly and inTransaction are stored next to database and block, because a
					// resume into label 2 restores all four from the frame.
					frame.readOnly = isReadOnly
					frame.inTransaction = isInTransaction
					frame.label = 2
					// In compatibility mode inTransaction decides whether the database's
					// transaction context is used when no transaction is active; see
					// resolveCoroutineContext.
					result = resolveCoroutineContext(database, isInTransaction, frame)
					if (result === suspended) {
						return suspended
					}
				}

				1, 3 -> {
					StateOps.throwOnFailure(result)
					return result
				}

				2 -> {
					isInTransaction = frame.inTransaction
					isReadOnly = frame.readOnly
					currentBlock = frame.block
					currentDatabase = frame.database
					StateOps.throwOnFailure(result)
				}

				else -> {
					Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			val context = result as CoroutineCtx
			val perform = PerformLambda(null, currentBlock, currentDatabase, isReadOnly, isInTransaction)
			frame.database = null
			frame.block = null
			frame.label = 3
			return Coroutines.withContext(context, perform, frame)
		}

		/**
		 * Returns how far the pointer moved since the previous event (position minus
		 * previousPosition) as a packed offset. A consumed change reports 0 unless ignoreConsumed
		 * is true.
		 */
		@JvmStatic
		fun getRemainingOffset(change: PointerChange, ignoreConsumed: Boolean): Long {
			val previous = change.previousPosition
			val delta = OffsetUtils.minus(change.position, previous)
			return if ((ignoreConsumed || !change.isConsumed())) delta else 0L
		}

		/**
		 * Looks up the holder stored for key in map, falling back to the key's default holder when
		 * the map has none. The holder then produces the value with map as its context.
		 */
		@JvmStatic
		fun resolveLocal(map: LocalMap, key: LocalKey): Any? {
			var value = map.get(key)
			if (value == null) {
				value = key.defaultValueHolder()
			}
			return (value as ValueHolder).readValue(map)
		}

		/**
		 * Packed offsets compare by their raw 64-bit value, so equality means both halves match
		 * bit for bit; coordinates of 0.0 and -0.0 count as different.
		 */
		@JvmStatic
		fun isSameOffset(first: Long, second: Long): Boolean {
			return first == second
		}

		/**
		 * Turns a CompletedExceptionally marker into a failure value carrying its cause. Any other
		 * value passes through unchanged.
		 */
		@JvmStatic
		fun unwrapResult(value: Any?): Any? {
			return if (value is CompletedExceptionally) StateOps.createFailure(value.cause) else value
		}

		/** Formats [value] with the fewest decimals (up to [maxDecimals]) that represent it exactly. */
		@JvmStatic
		fun formatDecimal(value: Double, maxDecimals: Int): String {
			// Locale.FRANCE formats with a comma as the decimal separator, so 2.5 comes out as
			// 2,5.
			val locale = Locale.FRANCE
			var digits = 0
			// Raises digits until value scaled by 10^digits is a whole number. Example: 2.5 with
			// maxDecimals 3 fails at 0 (floor 2 against 2.5) and stops at 1, giving "2,5". 1/3
			// with maxDecimals 2 never stops early and uses 2, giving "0,33". A maxDecimals of 0
			// or less gives no decimals.
			while (digits < maxDecimals) {
				val scale = Math.pow(10.0, digits.toDouble())
				if (Math.floor(scale * value) == Math.pow(10.0, digits.toDouble()) * value) {
					break
				}
				digits++
			}
			return "%.${digits}f".format(locale, *arrayOf<Any?>(value))
		}

		/**
		 * Builds a read-only state backed by a new state flow seeded with initialValue, plus a
		 * coroutine launched in scope that shares flow into it. started picks the launch mode:
		 * eagerly uses DEFAULT, and every other start policy uses UNDISPATCHED. The returned value
		 * wraps both the state and the launched job.
		 */
		@JvmStatic
		fun startStateFlow(flow: Flow, scope: ContextScope, started: SharingStart, initialValue: Float?): ReadonlyState {
			StartDefaults.INSTANCE
			val spec = FlowChannelSpec(flow, EmptyContext.INSTANCE, 2.toByte())
			val state: StateFlow = Utils.mutableStateFlowOf(initialValue)
			val context = (spec.context) as CoroutineCtx
			val upstream = spec.upstream as UpstreamFlow
			return ReadonlyState(state, (Coroutines.launch(scope, context, if (started == SharingStarts.eagerly) LaunchMode.DEFAULT else LaunchMode.UNDISPATCHED, SharingLambda(started, upstream, state, initialValue, null, 1.toByte()))))
		}

		/**
		 * Reports the whole field text to an input method as one ExtractedText. A
		 * partialStartOffset of -1 marks it as the full text rather than a changed range, and
		 * partialEndOffset is the text length.
		 */
		@JvmStatic
		fun toExtractedText(value: TextFieldValue): ExtractedText {
			val extractedText = ExtractedText()
			val text = value.annotatedString.text
			extractedText.text = text
			extractedText.startOffset = 0
			extractedText.partialEndOffset = text.length
			extractedText.partialStartOffset = -1
			val selection = value.selection
			// min and max order the selection so that selectionStart never exceeds selectionEnd,
			// even for a backwards selection such as 8..3.
			extractedText.selectionStart = TextRanges.min(selection)
			extractedText.selectionEnd = TextRanges.max(selection)
			// Flag 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text has no line
			// feed, so empty text counts as single-line.
			extractedText.flags =
				if (!Strings.contains(value.annotatedString.text, '\n', false)) 1 else 0
			return extractedText
		}

		/**
		 * Packs x into the upper 32 bits and y into the lower 32 bits as raw float bits. The mask
		 * is needed because a negative y's bits sign-extend when widened to Long and would
		 * otherwise overwrite x's half.
		 */
		@JvmStatic
		fun packPointF(point: PointF): Long {
			return (point.x.toRawBits().toLong() shl 32) or (point.y.toRawBits().toLong() and 4294967295L)
		}

		/**
		 * Produces CornerRadius.circular(r) when both halves are equal, otherwise
		 * CornerRadius.elliptical(x, y), with x from the upper and y from the lower 32 bits.
		 * Example: 4.0 and 4.0 give the circular form, 4.0 and 2.0 the elliptical one. The test
		 * uses float equality, so NaN halves take the elliptical form.
		 */
		@JvmStatic
		fun describeCornerRadius(radius: Long): String {
			return if (Float.fromBits((radius shr 32).toInt()) == Float.fromBits((radius and 0xFFFFFFFFL).toInt())) ("CornerRadius.circular(" + Formatting.toStringAsFixed(
				Float.fromBits((radius shr 32).toInt())
			) + ")") else ("CornerRadius.elliptical(" + Formatting.toStringAsFixed(
				Float.fromBits((radius shr 32).toInt())
			) + ", " + Formatting.toStringAsFixed(Float.fromBits((radius and 0xFFFFFFFFL).toInt())) + ")")
		}

		/**
		 * Builds a fresh local map from values only; parent entries are not copied in. A value is
		 * kept when it may override or when parentScope does not already hold its local; otherwise
		 * it is left out. Each kept value gets its state from updatedStateOf, which receives the
		 * holder that previous stored for that local, or null when there is none.
		 */
		@JvmStatic
		fun mergeStates(values: Array<ProvidedValue>, parentScope: LocalMap, previous: LocalMap): LocalMap {
			val empty = LocalMap.EMPTY
			val builder = LocalMapBuilder(empty)
			builder.map = empty
			val count = values.size
			var index = 0
			while (index < count) {
				val provided = values[index]
				val local = provided.compositionLocal
				if (provided.canOverride || !parentScope.containsKey(local)) {
					builder.put(local, local.updatedStateOf(provided, previous.get(local) as ValueHolder?))
				}
				index += 1
			}
			return builder.build()
		}

		/**
		 * Reads the MotionScheme from the composition and picks the spec for token through
		 * resolveSpec.
		 */
		@JvmStatic
		fun resolveColorScheme(token: MotionToken, composer: Composer): AnimSpec? {
			return resolveSpec(composer.consume(MotionLocals.scheme) as MotionScheme, token)
		}

		/**
		 * Draws a clickable button surface and animates its shadow elevation from interactions.
		 * Each parameter has a two-bit slot in dirty: the higher bit (4, 32, 256, and so on) means
		 * changed and the lower (2, 16, 128, and so on) means unchanged, unless changed already
		 * fills the slot. defaults marks fallbacks: 2 modifier, 4 enabled, 8 shape, 0x10 colors,
		 * 0x20 elevation, 0x40 border, 0x80 padding. colors must be non-null unless it is
		 * defaulted, since it is dereferenced with !!.
		 */
		@JvmStatic
		fun Surface(
			onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
		) {
			var enabled = enabled
			composer.startRestartGroup(-1310015664)
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
			val modifierDefault = defaults and 2
			var currentModifier = modifier
			if (modifierDefault != 0) {
				dirty = dirty or 0x30
			} else if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
			}
			val enabledDefault = defaults and 4
			if (enabledDefault != 0) {
				dirty = dirty or 0x180
			} else if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
			}
			var currentShape = shape
			if ((changed and 0xc00) == 0) {
				// A defaulted shape counts as unchanged here, because its value is only known
				// after the defaults block runs.
				dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
			}
			var currentColors = colors
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
			}
			var currentElevation = elevation
			if ((changed and 0x30000) == 0) {
				dirty = dirty or (if ((defaults and 0x20) == 0 && composer.changed(elevation)) 131072 else 65536)
			}
			val borderDefault = defaults and 0x40
			var currentBorder = border
			if (borderDefault != 0) {
				dirty = dirty or 0x180000
			} else if ((changed and 0x180000) == 0) {
				dirty = dirty or (if (composer.changed(border)) 1048576 else 524288)
			}
			val paddingDefault = defaults and 0x80
			if (paddingDefault != 0) {
				dirty = dirty or 0xc00000
			} else if ((changed and 0xc00000) == 0) {
				dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
			}
			if ((defaults and 0x100) != 0) {
				dirty = dirty or 0x6000000
			} else if ((changed and 0x6000000) == 0) {
				dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
			}
			if ((changed and 0x30000000) == 0) {
				dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
			}
			val currentPadding: PaddingValues?
			if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
				// The body runs unless shouldExecute allows skipping. When it skips, the whole
				// group is skipped and the earlier output stays.
				composer.startDefaults()
				// When this is a restart with valid defaults, the defaults group is skipped and
				// the dirty bits of the defaulted slots are cleared, so they count as unchanged
				// and the passed values are used as they are.
				if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
					composer.skipToGroupEnd()
					if ((defaults and 8) != 0) {
						dirty = dirty and 0x1c00.inv()
					}
					if ((defaults and 0x10) != 0) {
						dirty = dirty and 0xe000.inv()
					}
					if ((defaults and 0x20) != 0) {
						dirty = dirty and 0x70000.inv()
					}
					currentPadding = contentPadding
				} else {
					if (modifierDefault != 0) {
						currentModifier = EmptyModifier.INSTANCE
					}
					if (enabledDefault != 0) {
						enabled = true
					}
					if ((defaults and 8) != 0) {
						// The default shape, colors and elevation come from theme tokens. Their
						// dirty bits are cleared so that later checks do not treat computed
						// defaults as caller changes.
						currentShape = ShapeTokens.fromToken(ThemeTokens.buttonShape, composer)
						dirty = dirty and 0x1c00.inv()
					}
					if ((defaults and 0x10) != 0) {
						val scheme = composer.consume(ColorSchemes.localColors) as ColorScheme
						// Default colors are built once per ColorScheme and cached in
						// scheme.cachedButtonColors, and later calls reuse that instance. An
						// existing cache is not rebuilt when the tokens change.
						currentColors = scheme.cachedButtonColors
						if (currentColors == null) {
							val container = ColorSchemes.fromToken(scheme, SharedTokens.containerColor)
							val contentColor = ColorSchemes.fromToken(scheme, SharedTokens.contentColor)
							val disabledContainerBase = ColorSchemes.fromToken(scheme, SharedTokens.disabledContainerColor)
							// The disabled colors are the token colors with their token alpha
							// applied.
							val disabledContainer = ColorValue.withAlpha(SharedTokens.disabledContainerAlpha, disabledContainerBase)
							val disabledContentBase = ColorSchemes.fromToken(scheme, SharedTokens.disabledContentColor)
							val disabledContent = ColorValue.withAlpha(SharedTokens.disabledContentAlpha, disabledContentBase)
							val created = ButtonColors(container, contentColor, disabledContainer, disabledContent)
							scheme.cachedButtonColors = created
							currentColors = created
						}
						dirty = dirty and 0xe000.inv()
					}
					if ((defaults and 0x20) != 0) {
						currentElevation = ButtonElevation(SharedTokens.elevation)
						dirty = dirty and 0x70000.inv()
					}
					if (borderDefault != 0) {
						currentBorder = null
					}
					currentPadding = if (paddingDefault != 0) ButtonDefaults.contentPadding else contentPadding
				}
				composer.endDefaults()
				composer.startReplaceGroup(1691738187)
				// The interaction source is remembered once for this call site and shared by the
				// elevation animation and the clickable surface, so both see the same presses.
				var rememberedSource = composer.rememberedValue()
				val empty = Composers.EMPTY
				if (rememberedSource === empty) {
					rememberedSource = InteractionSource()
					composer.updateRememberedValue(rememberedSource)
				}
				val interactionSource = rememberedSource as InteractionSource
				composer.end(false)
				val resolvedColors = currentColors!!
				// enabled chooses between the normal and the disabled color pair.
				val containerColor = if (enabled) resolvedColors.containerColor else resolvedColors.disabledContainerColor
				val contentColor = if (enabled) resolvedColors.contentColor else resolvedColors.disabledContentColor
				val elevationState: AnimState?
				if (currentElevation == null) {
					composer.startReplaceGroup(1691921830)
					composer.end(false)
					elevationState = null
				} else {
					composer.startReplaceGroup(-499611205)
					val elevationDirty = ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe)
					// Interactions are collected into a remembered list by a launched effect keyed
					// on the source. The collector lambda is rebuilt when the source instance
					// changes.
					var rememberedInteractions = composer.rememberedValue()
					if (rememberedInteractions === empty) {
						rememberedInteractions = InteractionList()
						composer.updateRememberedValue(rememberedInteractions)
					}
					val interactions = rememberedInteractions as InteractionList
					val sourceChanged = composer.changed(interactionSource)
					var collector = composer.rememberedValue()
					if (sourceChanged || collector === empty) {
						collector = CoroutineLambda(interactionSource, interactions, null, 6.toByte())
						composer.updateRememberedValue(collector)
					}
					Effects.launchedEffect(collector as (Any?, Any?) -> Any?, composer, interactionSource)
					// The target is the full elevation only when enabled and the latest
					// interaction is an ActiveInteraction that is not an EndInteraction. No
					// interaction yet, or a disabled button, gives 0.
					val lastInteraction = Lists.lastOrNull(interactions) as Interaction?
					val target = if (!enabled || lastInteraction is EndInteraction || lastInteraction !is ActiveInteraction) {
						0.0f
					} else {
						currentElevation.elevation
					}
					// The animatable is created once, starting at the first target. Later targets
					// are reached by the animator effect, not by recreating the animatable.
					var rememberedAnimatable = composer.rememberedValue()
					if (rememberedAnimatable === empty) {
						rememberedAnimatable = AnimatableValue(DpValue(target), Tokens.dpConverter, null, 12)
						composer.updateRememberedValue(rememberedAnimatable)
					}
					val animatable = rememberedAnimatable as AnimatableValue
					val targetDp = DpValue(target)
					val inputsChanged = composer.changedInstance(animatable) or composer.changedFloat(target) or ((((elevationDirty and 0xe) xor 6) > 4 && composer.changedBoolean(enabled)) || (elevationDirty and 6) == 4)
					// The animator is rebuilt when the animatable, target, enabled, elevation or
					// latest interaction changes. Its launched effect is keyed on the target Dp.
					val shouldUpdate = ((((elevationDirty and 0x380) xor 0x180) > 256 && composer.changed(currentElevation)) || (elevationDirty and 0x180) == 256) or inputsChanged or composer.changedInstance(lastInteraction)
					var animator = composer.rememberedValue()
					if (shouldUpdate || animator === empty) {
						animator = ElevationAnimator(animatable, target, enabled, currentElevation, lastInteraction, null)
						composer.updateRememberedValue(animator)
					}
					Effects.launchedEffect(animator as (Any?, Any?) -> Any?, composer, targetDp)
					elevationState = animatable.state
					composer.end(false)
				}
				// The shadow elevation follows the animatable's current value, and is 0 when there
				// is no elevation.
				val shadowElevation = if (elevationState != null) (elevationState.valueState.getValue() as DpValue).value else 0f
				// The semantics block is created once and reused on every recomposition.
				var semantics = composer.rememberedValue()
				if (semantics === empty) {
					semantics = TaggedLambda(25.toByte())
					composer.updateRememberedValue(semantics)
				}
				// The fixed 0f is passed in the slot before shadowElevation. The content is
				// wrapped together with contentColor and the resolved padding.
				Surfaces.clickableSurface(
					onClick,
					Semantics.semantics(currentModifier, false, semantics as (Any?) -> Any?),
					enabled,
					currentShape,
					containerColor,
					contentColor,
					0f,
					shadowElevation,
					currentBorder,
					interactionSource,
					Lambdas.composableLambda(-535639973, ButtonContent(contentColor, currentPadding, content), composer),
					composer,
					(dirty and 0x1f8e) or ((dirty shl 6) and 0xe000000),
					64
				)
			} else {
				// When the body is skipped, the padding keeps the passed value for the restart
				// block.
				composer.skipToGroupEnd()
				currentPadding = contentPadding
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				// The restart block stores the resolved values together with the original changed
				// and defaults masks, so a restart re-runs Surface with the defaults already
				// applied.
				restartScope.updateBlock = SurfaceRecompose(onClick, currentModifier, enabled, currentShape, currentColors, currentElevation, currentBorder, currentPadding, content, changed, defaults)
			}
		}

		@JvmStatic
		fun withTimeoutWrapper(context: CoroutineCtx, receiver: Any?, countOrElement: Any?, block: ((Any?, Any?) -> Any?)?, continuation: ContinuationBase): Any? {
			val frame = if (continuation is UndispatchedContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
				continuation.label -= Int.MIN_VALUE
				continuation
			} else {
				UndispatchedContinuation(continuation)
			}
			var result = frame.result
			var currentContext = context
			val oldValue: Any?
			when (frame.label) {
				0 -> {
					StateOps.throwOnFailure(result)
					oldValue = Effects.updateContext(currentContext, countOrElement)
					try {
						frame.receiver = receiver
						frame.context = currentContext
						frame.oldValue = oldValue
						frame.label = 1
						val wrapped = StackFrameContinuation(frame, currentContext)
						result = if (block == null) ComposeRuntime.invokeUnchecked(block, receiver, wrapped) else {
							Effects.checkArity(2, block)
							block.invoke(receiver, wrapped)
						}
					} catch (e: Throwable) {
						Effects.restoreContext(currentContext, oldValue)
						throw e
					}
					val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
					if (result === suspended) {
						return suspended
					}
				}

				1 -> {
					oldValue = frame.oldValue
					currentContext = frame.context
					try {
						StateOps.throwOnFailure(result)
					} catch (e: Throwable) {
						Effects.restoreContext(currentContext, oldValue)
						throw e
					}
				}

				else -> {
					Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
					return null
				}
			}
			Effects.restoreContext(currentContext, oldValue)
			return result
		}

		/**
		 * Draws a menu surface that scales and fades with expandedState. A transition on
		 * expandedState drives scale from 0.8 when collapsed to 1 when expanded, and alpha from 0
		 * to 1, using the fast spatial and fast effects motion specs. Every parameter's change bit
		 * is computed from the composer without first checking changed.
		 */
		@JvmStatic
		fun DropDownMenu(
			modifier: Modifier,
			expandedState: VisibleState,
			transformOrigin: MutableState,
			scrollState: ScrollState,
			shape: Shape,
			containerColor: Long,
			shadowElevation: Float,
			content: ComposableLambda,
			composer: Composer,
			changed: Int
		) {
			composer.startRestartGroup(848986741)
			val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(expandedState)) 32 else 16) or
				(if (composer.changed(scrollState)) 2048 else 1024) or (if (composer.changed(shape)) 16384 else 8192) or
				(if (composer.changedLong(containerColor)) 131072 else 65536) or (if (composer.changedFloat(0.0f)) 1048576 else 524288) or
				(if (composer.changedFloat(shadowElevation)) 8388608 else 4194304) or (if (composer.changed(null)) 67108864 else 33554432) or
				(if (composer.changedInstance(content)) 536870912 else 268435456)
			if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
				val transition = Animations.updateTransition(expandedState, "DropDownMenu", composer, (((dirty shr 3) and 0xe) or 0x30) and 0x7e)
				val scaleSpec = resolveColorScheme(MotionToken.FastSpatial, composer)
				val alphaSpec = resolveColorScheme(MotionToken.FastEffects, composer)
				val converter = Tokens.floatConverter
				val currentState = transition.currentStateHolder
				val targetState = transition.targetState
				// The initial values come from the transition's current state and the target
				// values from its target state. Each value is computed inside its own replace
				// group, keyed the same on both reads.
				val isExpanded = currentState.current() as Boolean
				composer.startReplaceGroup(143964305)
				val initialScale = if (isExpanded) 1.0f else 0.8f
				composer.end(false)
				val targetExpanded = targetState.getValue() as Boolean
				composer.startReplaceGroup(143964305)
				val targetScale = if (targetExpanded) 1.0f else 0.8f
				composer.end(false)
				transition.segment()
				composer.startReplaceGroup(-745957716)
				composer.end(false)
				val scale = Animations.animateFloat(transition, initialScale, targetScale, scaleSpec, converter, composer, 0)
				val isExpandedNow = transition.currentStateHolder.current() as Boolean
				composer.startReplaceGroup(892761509)
				val initialAlpha = if (isExpandedNow) 1.0f else 0.0f
				composer.end(false)
				val targetVisible = targetState.getValue() as Boolean
				composer.startReplaceGroup(892761509)
				val targetAlpha = if (targetVisible) 1.0f else 0.0f
				composer.end(false)
				transition.segment()
				composer.startReplaceGroup(2839488)
				composer.end(false)
				val alpha = Animations.animateFloat(transition, initialAlpha, targetAlpha, alphaSpec, converter, composer, 0)
				val inspectionMode = composer.consume(InspectionLocals.inspectionMode) as Boolean
				// The layer transform is rebuilt when inspection mode, the scale or alpha states,
				// or expandedState changes.
				val shouldRemember = composer.changedBoolean(inspectionMode) or composer.changed(scale) or ((dirty and 0x70) == 32) or composer.changed(alpha)
				var transform = composer.rememberedValue()
				if (shouldRemember || transform === Composers.EMPTY) {
					val created = MenuTransform(inspectionMode, expandedState, transformOrigin, scale, alpha)
					composer.updateRememberedValue(created)
					transform = created
				}
				// Scale and alpha are applied as a graphics layer on an empty modifier; the
				// caller's modifier goes to the menu content instead.
				val layerModifier = SharedTokens.graphicsLayer(EmptyModifier.INSTANCE, transform as (Any?) -> Any?)
				val menuContent = Lambdas.composableLambda(-1463404422, MenuContent(modifier, scrollState, content, 0.toByte()), composer)
				val shiftedNine = dirty shr 9
				val shiftedSix = dirty shr 6
				// Shape, containerColor and shadowElevation go to the surface, and the shifted
				// dirty bits carry the matching change flags into its changed mask.
				Surfaces.surface(
					layerModifier, shape, containerColor, 0L, shadowElevation, menuContent, composer,
					(shiftedNine and 0x380) or ((shiftedNine and 0x70) or 0xc00000) or (0xe000 and shiftedSix) or (0x70000 and shiftedSix) or (shiftedSix and 0x380000),
					8
				)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = DropDownMenuRecompose(modifier, expandedState, transformOrigin, scrollState, shape, containerColor, shadowElevation, content, changed)
			}
		}

		/**
		 * Draws a full-width clickable row with a ripple, sized through Sizes.sizeIn and padded by
		 * contentPadding. Its content is centered vertically under the labelLarge text style and
		 * receives colors and enabled. The row node is emitted inline: a layout node is created or
		 * reused, then the measure policy, local map, composite key hash and modifier are set
		 * before the content runs, and end(true) closes it.
		 */
		@JvmStatic
		fun Card(content: ComposableLambda, onClick: () -> Any?, modifier: Modifier, enabled: Boolean, colors: MenuItemColors, contentPadding: PaddingValues?, composer: Composer, changed: Int) {
			composer.startRestartGroup(-1325192924)
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.changedInstance(null)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.changedInstance(null)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or (if (composer.changed(colors)) 1048576 else 524288)
			}
			if ((0xc00000 and changed) == 0) {
				dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
			}
			if ((0x6000000 and changed) == 0) {
				dirty = dirty or (if (composer.changed(null)) 67108864 else 33554432)
			}
			if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
				val itemModifier = Utils.paddingValues(
					Sizes.sizeIn(Sizes.fillMaxWidth(UiFactories.clickable(modifier, null, Ripples.ripple(0.0f, 6, true), enabled, null, onClick, 24), 1.0f), 112.0f, 8),
					contentPadding
				)
				val alignment = Layouts.centerVertically
				val rowPolicy = Rows.rowMeasurePolicy(UiFactories.rowStart, alignment, composer, 48)
				val keyHash = Builders.compositeKeyHash(composer)
				val localMap = composer.currentLocalMap()
				val materialized = ComposeRuntime.materializeModifier(composer, itemModifier)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(LayoutNode.Constructor)
				} else {
					composer.useNode()
				}
				Updater.set(Layouts.setMeasurePolicy, composer, rowPolicy)
				Updater.set(Layouts.setLocalMap, composer, localMap)
				val setKeyHash = Layouts.setCompositeKeyHash
				// The composite key hash is written only when inserting or when the stored value
				// differs, which avoids a redundant update.
				if (composer.inserting || !Utils.areEqual(composer.rememberedValue(), keyHash)) {
					InlineHelpers.setCompositeHash(keyHash, composer, keyHash, setKeyHash)
				}
				Updater.set(Layouts.setModifier, composer, materialized)
				Texts.provideStyle(
					(composer.consume(TypographyLocals.typography) as Typography).labelLarge,
					Lambdas.composableLambda(865999929, CardContent(colors, enabled, content), composer),
					composer,
					48
				)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = CardRecompose(content, onClick, modifier, enabled, colors, contentPadding, changed)
			}
		}

		/**
		 * Shows a button that toggles a remembered expanded flag and, below it, selection content
		 * that appears while expanded. The nodes nest as an outer full-width row, a column, then
		 * an inner row holding the button. The end(true) calls close them in reverse order: the
		 * inner row after the button, then the column and the outer row after the animated
		 * content.
		 */
		@JvmStatic
		fun SelectionList(grading: Grading, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
			composer.startRestartGroup(-21001892)
			val dirty = (if (composer.changed(grading)) 32 else 16) or changed or (if (composer.changedInstance(onSelect)) 256 else 128)
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				var rememberedExpanded = composer.rememberedValue()
				val empty = Composers.EMPTY
				if (rememberedExpanded === empty) {
					// expanded starts false and survives recomposition. It is shared by the
					// toggle, the button content and the animated content.
					rememberedExpanded = StateOps.mutableStateOf(false)
					composer.updateRememberedValue(rememberedExpanded)
				}
				val expanded = rememberedExpanded as MutableState
				val base = EmptyModifier.INSTANCE
				val outerModifier = Utils.padding(Sizes.fillMaxWidth(base, 1.0f), 0.0f)
				val outerPolicy = Rows.rowMeasurePolicy(UiFactories.rowStart, Layouts.top, composer, 0)
				val outerHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val outerMap = composer.currentLocalMap()
				val outerMaterialized = ComposeRuntime.materializeModifier(composer, outerModifier)
				composer.startReusableNode()
				val inserting = composer.inserting
				val factory = LayoutNode.Constructor
				if (inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				val setPolicy = Layouts.setMeasurePolicy
				Updater.set(setPolicy, composer, outerPolicy)
				val setMap = Layouts.setLocalMap
				Updater.set(setMap, composer, outerMap)
				val setHash = Layouts.setCompositeKeyHash
				Updater.set(setHash, composer, outerHash)
				Updater.reconcile(composer)
				val setModifier = Layouts.setModifier
				Updater.set(setModifier, composer, outerMaterialized)
				val columnPolicy = Columns.columnMeasurePolicy(UiFactories.columnTop, Layouts.start, composer, 0)
				val columnHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val columnMap = composer.currentLocalMap()
				val columnMaterialized = ComposeRuntime.materializeModifier(composer, base)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater.set(setPolicy, composer, columnPolicy)
				Updater.set(setMap, composer, columnMap)
				InlineHelpers.applyCompositeHash(columnHash, composer, setHash, composer)
				Updater.set(setModifier, composer, columnMaterialized)
				val rowModifier = Sizes.fillMaxWidth(base, 1.0f)
				val rowPolicy = Rows.rowMeasurePolicy(UiFactories.rowSpaced, Layouts.centerVertically, composer, 54)
				val rowHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val rowMap = composer.currentLocalMap()
				val rowMaterialized = ComposeRuntime.materializeModifier(composer, rowModifier)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater.set(setPolicy, composer, rowPolicy)
				Updater.set(setMap, composer, rowMap)
				InlineHelpers.applyCompositeHash(rowHash, composer, setHash, composer)
				Updater.set(setModifier, composer, rowMaterialized)
				var toggle = composer.rememberedValue()
				if (toggle === empty) {
					// The toggle action is created once; it always refers to the same expanded
					// state, so no keys are needed.
					toggle = StateAction(expanded, 5.toByte())
					composer.updateRememberedValue(toggle)
				}
				ActionButton(
					toggle as () -> Any?, null, false, null, null, null,
					Lambdas.composableLambda(-524150143, StateContent(grading, expanded, 4.toByte()), composer),
					composer, 805306374, 510
				)
				composer.end(true)
				// Visibility follows the current value of expanded, and the shown content receives
				// grading, onSelect and expanded.
				Effects.animatedVisibility(
					(expanded.getValue()) as Boolean,
					null,
					null,
					null,
					null,
					Lambdas.composableLambda(-760846102, SelectionContent(grading, onSelect, expanded), composer),
					composer,
					1572870,
					30
				)
				composer.end(true)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = TaggedRecompose(11.toByte(), changed, grading, onSelect)
			}
		}

		/**
		 * Draws a clickable column labelled "Select " plus the grading title, listing each grade's
		 * label in reverse order in that grade's color. The click action is rebuilt only when
		 * grading or onSelect changes. The column's size and each grade box's size are kept in
		 * remembered states through onSizeChanged, and each grade gets a lambda built from the
		 * grade and both sizes.
		 */
		@Suppress("UNCHECKED_CAST")
		@JvmStatic
		fun SelectableChoices(modifier: Modifier, grading: Grading, onSelect: (Any?) -> Any?, composer: Composer, changed: Int) {
			val setModifier = Layouts.setModifier
			val setHash = Layouts.setCompositeKeyHash
			val setMap = Layouts.setLocalMap
			val setPolicy = Layouts.setMeasurePolicy
			composer.startRestartGroup(-1719978838)
			val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(grading)) 32 else 16) or (if (composer.changedInstance(onSelect)) 256 else 128)
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				var rememberedSize = composer.rememberedValue()
				val empty = Composers.EMPTY
				if (rememberedSize === empty) {
					rememberedSize = StateOps.mutableStateOf(SizeValue(0L))
					composer.updateRememberedValue(rememberedSize)
				}
				val rowSize = rememberedSize as MutableState
				val padded = Utils.paddingSymmetric(modifier, 6.0f, 4.0f)
				val label = "Select " + Res.string(grading.title, composer)
				val keysChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
				var action = composer.rememberedValue()
				if (keysChanged || action === empty) {
					action = SelectAction(onSelect, grading, 16.toByte())
					composer.updateRememberedValue(action)
				}
				val clickableModifier = UiFactories.clickableWithLabel(padded, true, label, null, action as () -> Any?, 12)
				var rowObserver = composer.rememberedValue()
				if (rowObserver === empty) {
					rowObserver = SizeObserver(rowSize, 5.toByte())
					composer.updateRememberedValue(rowObserver)
				}
				val measuredModifier = Animations.onSizeChanged(clickableModifier, rowObserver as (Any?) -> Any?)
				val alignment = Layouts.start
				val columnPolicy = Columns.columnMeasurePolicy(UiFactories.columnCentered, alignment, composer, 54)
				val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val localMap = composer.currentLocalMap()
				val materialized = ComposeRuntime.materializeModifier(composer, measuredModifier)
				composer.startReusableNode()
				val inserting = composer.inserting
				val factory = LayoutNode.Constructor
				if (inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater.set(setPolicy, composer, columnPolicy)
				Updater.set(setMap, composer, localMap)
				Updater.set(setHash, composer, keyHash)
				Updater.reconcile(composer)
				Updater.set(setModifier, composer, materialized)
				composer.startReplaceGroup(-2010847745)
				// Grades are listed last first. Each pass emits one box node and closes it with
				// end(true) before the next pass begins.
				for (grade in Lists.reversed(grading.grades) as List<Grade>) {
					var rememberedGradeSize = composer.rememberedValue()
					if (rememberedGradeSize === empty) {
						rememberedGradeSize = StateOps.mutableStateOf(SizeValue(0L))
						composer.updateRememberedValue(rememberedGradeSize)
					}
					val gradeSize = rememberedGradeSize as MutableState
					// The per-grade lambda is rebuilt when the grade changes, so it captures the
					// current grade.
					val gradeChanged = composer.changed(grade)
					var sizeEffect = composer.rememberedValue()
					if (gradeChanged || sizeEffect === empty) {
						sizeEffect = TripleLambda(grade, rowSize, gradeSize, 8.toByte())
						composer.updateRememberedValue(sizeEffect)
					}
					val onSized = sizeEffect as (Any?) -> Any?
					val base = EmptyModifier.INSTANCE
					Formatting.attach(base, onSized, composer, 6)
					val centered = Layouts.centerHorizontally
					val aligned = BoxAlign(centered)
					var boxObserver = composer.rememberedValue()
					if (boxObserver === empty) {
						boxObserver = SizeObserver(gradeSize, 6.toByte())
						composer.updateRememberedValue(boxObserver)
					}
					val boxModifier = Animations.onSizeChanged(aligned, boxObserver as (Any?) -> Any?)
					val boxPolicy = Rows.rowMeasurePolicy(UiFactories.rowStart, Layouts.top, composer, 0)
					val boxHash = java.lang.Long.hashCode(composer.compoundKeyHash)
					val boxMap = composer.currentLocalMap()
					val boxMaterialized = ComposeRuntime.materializeModifier(composer, boxModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					Updater.set(setPolicy, composer, boxPolicy)
					Updater.set(setMap, composer, boxMap)
					Updater.set(setHash, composer, boxHash)
					Updater.reconcile(composer)
					Updater.set(setModifier, composer, boxMaterialized)
					val textModifier = Utils.paddingEach(base, 6.0f, 0.0f, 6.0f, 0.0f)
					val name = Res.string(grade.label, composer)
					val fontSize = Units.sp(12)
					val color = grade.color
					val lineHeight = Units.sp(18)
					// Labels are 12sp with an 18sp line height, padded horizontally by 6 on each
					// side.
					Texts.text(
						name,
						textModifier,
						color,
						null,
						fontSize,
						null,
						null,
						null,
						0L,
						TextAlign(3),
						lineHeight,
						0,
						false,
						0,
						0,
						null,
						composer,
						24576,
						48,
						259048
					)
					composer.end(true)
				}
				// end(false) closes the replace group around the loop, and end(true) closes the
				// column node.
				composer.end(false)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = TripleRecompose(modifier, grading, onSelect, changed, 7.toByte())
			}
		}

		/**
		 * Paints painter into a clipped box. Defaults: an empty modifier (bit 4), center alignment
		 * (bit 8), fit content scale (bit 0x10) and alpha 1 (bit 0x20). A non-null
		 * contentDescription adds semantics carrying it; a null one adds nothing.
		 */
		@JvmStatic
		fun LabeledIcon(
			painter: Painter,
			contentDescription: String?,
			modifier: Modifier,
			alignment: Alignment?,
			contentScale: ScaleMode?,
			alpha: Float,
			composer: Composer,
			changed: Int,
			defaults: Int
		) {
			composer.startRestartGroup(1142754848)
			val base = changed or (if (composer.changedInstance(painter)) 4 else 2)
			val modifierDefault = defaults and 4
			var currentModifier = modifier
			var dirty = if (modifierDefault != 0) base or 0x180 else base or (if (composer.changed(modifier)) 256 else 128)
			val alignmentDefault = defaults and 8
			dirty = if (alignmentDefault != 0) dirty or 0xc00 else dirty or (if (composer.changed(alignment)) 2048 else 1024)
			val scaleDefault = defaults and 0x10
			var currentScale = contentScale
			dirty = if (scaleDefault != 0) dirty or 0x6000 else dirty or (if (composer.changed(contentScale)) 16384 else 8192)
			val alphaDefault = defaults and 0x20
			dirty = if (alphaDefault != 0) dirty or 0x30000 else dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
			dirty = dirty or (if ((defaults and 0x40) != 0) 1572864 else if (composer.changed(null)) 1048576 else 524288)
			val currentAlignment: Alignment?
			var currentAlpha = alpha
			if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
				var semanticsModifier: Modifier = EmptyModifier.INSTANCE
				if (modifierDefault != 0) {
					currentModifier = semanticsModifier
				}
				currentAlignment = if (alignmentDefault != 0) Layouts.center else alignment
				if (scaleDefault != 0) {
					currentScale = ContentScales.fit
				}
				if (alphaDefault != 0) {
					currentAlpha = 1.0f
				}
				val empty = Composers.EMPTY
				// Both branches open and close a replace group with different keys, so the group
				// structure stays consistent when the description switches between null and
				// non-null.
				if (contentDescription != null) {
					composer.startReplaceGroup(1899222916)
					var semantics = composer.rememberedValue()
					if (semantics === empty) {
						semantics = DescriptionSemantics(contentDescription, 4.toByte())
						composer.updateRememberedValue(semantics)
					}
					semanticsModifier = Semantics.semantics(semanticsModifier, false, semantics as (Any?) -> Any?)
					composer.end(false)
				} else {
					composer.startReplaceGroup(1899381698)
					composer.end(false)
				}
				// The caller's modifier comes first, then the semantics, and the whole chain is
				// clipped to bounds before painting.
				val painted = Painting.paint(Clipping.clipToBounds(currentModifier.then(semanticsModifier)), painter, currentAlignment, currentScale, currentAlpha, null, 2)
				var rememberedPolicy = composer.rememberedValue()
				if (rememberedPolicy === empty) {
					rememberedPolicy = BoxPolicies.empty
					composer.updateRememberedValue(rememberedPolicy)
				}
				val policy = rememberedPolicy as MeasurePolicy
				val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val materialized = ComposeRuntime.materializeModifier(composer, painted)
				val localMap = composer.currentLocalMap()
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(LayoutNode.Constructor)
				} else {
					composer.useNode()
				}
				Updater.set(Layouts.setMeasurePolicy, composer, policy)
				Updater.set(Layouts.setLocalMap, composer, localMap)
				Updater.reconcile(composer)
				Updater.set(Layouts.setModifier, composer, materialized)
				Updater.set(Layouts.setCompositeKeyHash, composer, keyHash)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
				// When the body is skipped, alignment keeps the passed value for the restart
				// block.
				currentAlignment = alignment
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = LabeledIconRecompose(painter, contentDescription, currentModifier, currentAlignment, currentScale, currentAlpha, changed, defaults)
			}
		}

		/**
		 * Draws a square box of side size (14 when bit 4 of defaults is set), clipped to
		 * Shapes.rounded(14.0f) and filled with color. Example: a size of 24 gives a 24 by 24
		 * rounded dot.
		 */
		@JvmStatic
		fun ColoredDivider(modifier: Modifier, color: Long, size: Float, composer: Composer, changed: Int, defaults: Int) {
			var currentSize = size
			composer.startRestartGroup(-1156013935)
			var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changedLong(color)) 32 else 16)
			}
			val sizeDefault = defaults and 4
			if (sizeDefault != 0) {
				dirty = dirty or 0x180
			} else if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changedFloat(size)) 256 else 128)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				if (sizeDefault != 0) {
					currentSize = 14.0f
				}
				val background = Utils.background(Clipping.clip(Sizes.size(modifier, currentSize), Shapes.rounded(14.0f)), color, Effects.defaultShape)
				Boxes.box(background, composer, 0)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = ColoredDividerRecompose(modifier, color, currentSize, changed, defaults)
			}
		}

		/**
		 * Draws one dot per entry of summary.grades in a centered row, colored by the ballot's
		 * progress. Dots before judgments.size take the palette color for that judgment's grade
		 * index. The dot at that count is highlighted and larger (24 instead of 16), and later
		 * dots are muted. Example: 4 dots and 2 judgments give two grade colors, one large
		 * highlighted dot and one muted dot. Colors and sizes animate when they change.
		 */
		@JvmStatic
		fun ProposalRows(modifier: Modifier, summary: PollSummary, ballot: BallotState, composer: Composer, changed: Int) {
			composer.startRestartGroup(712682590)
			val dirty = changed or (if (composer.changed(summary)) 32 else 16) or (if (composer.changed(ballot)) 256 else 128)
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				composer.startDefaults()
				if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
					composer.skipToGroupEnd()
				}
				composer.endDefaults()
				// filled is the number of judgments made so far, and splits the dots into done,
				// current and upcoming.
				val filled = ballot.judgments.size
				composer.consume(SpacingLocals.spacing) as Spacing
				val padded = Utils.padding(modifier, 16.0f)
				val alignment = Layouts.centerVertically
				val rowPolicy = Rows.rowMeasurePolicy(UiFactories.rowCentered, alignment, composer, 54)
				val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val localMap = composer.currentLocalMap()
				val materialized = ComposeRuntime.materializeModifier(composer, padded)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(LayoutNode.Constructor)
				} else {
					composer.useNode()
				}
				Updater.set(Layouts.setMeasurePolicy, composer, rowPolicy)
				Updater.set(Layouts.setLocalMap, composer, localMap)
				Updater.set(Layouts.setCompositeKeyHash, composer, keyHash)
				Updater.reconcile(composer)
				Updater.set(Layouts.setModifier, composer, materialized)
				composer.startReplaceGroup(-1384583224)
				val count = summary.grades.size
				var index = 0
				while (index < count) {
					val proposalColor =
						ColorAnimations.animate(
							if (index < filled) summary.palette.colorFor((ballot.judgments[index] as JudgmentEntry).gradeIndex) else if (index == filled) ColorValue.highlight else ColorValue.muted,
							null,
							composer,
							14
						)
					val dotSize = DpAnimations.animate(if (index == filled) 24.0f else 16.0f, composer)
					val spacingLocal = SpacingLocals.spacing
					composer.consume(spacingLocal) as Spacing
					val base = EmptyModifier.INSTANCE
					// Each dot has a 4-wide spacer on each side.
					Res.spacer(composer, Sizes.size(base, 4.0f))
					ColoredDivider(
						base,
						(proposalColor.getValue() as ColorValue).value,
						(dotSize.getValue() as DpValue).value,
						composer,
						6,
						0
					)
					composer.consume(spacingLocal) as Spacing
					Res.spacer(composer, Sizes.size(base, 4.0f))
					index++
				}
				composer.end(false)
				composer.end(true)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = TripleRecompose(modifier, summary, ballot, changed, 8.toByte())
			}
		}

		/** Packs [value] into the upper 32 bits of a long. */
		@JvmStatic
		fun packFirstInt(value: Int): Long {
			// The lower 32 bits are always zero. Example: 3 gives 0x0000000300000000.
			IntPairs.zero
			return value.toLong() shl 32
		}

		/**
		 * Hosts content built from item, modifier and observer. onEvent goes through
		 * rememberUpdated, so content holding that state reaches the most recent onEvent after a
		 * recomposition with a new one.
		 */
		@JvmStatic
		fun ObserverHost(onEvent: () -> Any?, modifier: Modifier, item: ObservedItem, observer: ItemObserver, composer: Composer, changed: Int) {
			composer.startRestartGroup(1055276397)
			val dirty = (if (composer.changedInstance(onEvent)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16) or
				(if (composer.changed(item)) 256 else 128) or (if (composer.changed(observer)) 2048 else 1024)
			if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
				val latestOnEvent = StateOps.rememberUpdated(onEvent, composer)
				ComposeRuntime.host(Lambdas.composableLambda(-933153643, ContentLambda(item, modifier, observer, latestOnEvent, 0.toByte()), composer), composer, 6)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = ObserverHostRecompose(onEvent, modifier, item, observer, changed)
			}
		}

		/**
		 * Resolves the lifecycle owner from the composition local, except when the defaults group
		 * is skipped. It keeps a remembered EffectScope built from that owner's lifecycle,
		 * recreated when key, otherKey or the owner changes. The effect itself runs through
		 * LifecycleEffectBody with the owner, the scope and effect.
		 */
		@JvmStatic
		fun LifecycleEffect(key: Boolean?, otherKey: Any?, owner: LifecycleOwner?, effect: (Any?) -> Any?, composer: Composer, changed: Int) {
			var currentOwner = owner
			composer.startRestartGroup(696924721)
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(key)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changedInstance(otherKey)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				// The owner's slot is marked unchanged, because the owner is resolved from the
				// composition local below rather than taken as passed.
				dirty = dirty or 0x80
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.changedInstance(effect)) 2048 else 1024)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
				composer.startDefaults()
				if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
					composer.skipToGroupEnd()
				} else {
					currentOwner = composer.consume(OwnerLocals.owner) as LifecycleOwner
				}
				val cleared = dirty and 0x380.inv()
				composer.endDefaults()
				val keysChanged = composer.changed(key) or composer.changed(otherKey) or composer.changed(currentOwner)
				var effectScope = composer.rememberedValue()
				if (keysChanged || effectScope === Composers.EMPTY) {
					effectScope = EffectScope(currentOwner!!.lifecycle())
					composer.updateRememberedValue(effectScope)
				}
				// Only effect's change bits survive the shift and mask passed here;
				// LifecycleEffectBody compares the owner and the scope by instance itself.
				LifecycleEffectBody(currentOwner, effectScope as EffectScope, effect, composer, (cleared shr 3) and 0x380)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = LifecycleEffectRecompose(key, otherKey, currentOwner, effect, changed)
			}
		}

		/**
		 * Registers a disposable effect keyed on owner and effectScope. Its body is a lambda over
		 * owner, scope and effect, rebuilt when the scope instance, the owner instance or effect
		 * changes.
		 */
		@JvmStatic
		fun LifecycleEffectBody(owner: LifecycleOwner?, effectScope: EffectScope, effect: (Any?) -> Any?, composer: Composer, changed: Int) {
			composer.startRestartGroup(228371534)
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(owner)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changedInstance(effectScope)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changedInstance(effect)) 256 else 128)
			}
			if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
				val shouldRemember = composer.changedInstance(effectScope) or ((dirty and 0x380) == 256) or composer.changedInstance(owner)
				var disposable = composer.rememberedValue()
				if (shouldRemember || disposable === Composers.EMPTY) {
					disposable = TripleLambda(owner, effectScope, effect, 10.toByte())
					composer.updateRememberedValue(disposable)
				}
				Effects.disposableEffect(owner, effectScope, disposable as (Any?) -> Any?, composer)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = EffectRecompose(owner, effectScope, effect, changed, 8.toByte())
			}
		}

		/**
		 * Draws a bar chart of how many judgments each grade received across all proposals.
		 * Per-grade totals are recomputed only when tally changes. The axis description and bar
		 * entries are recomputed when tally or reversed changes. reversed flips the order of the
		 * axis labels and of the description.
		 */
		@Suppress("UNCHECKED_CAST")
		@JvmStatic
		fun ResultsChart(modifier: Modifier, tally: Tally, grading: Grading, reversed: Boolean, enabled: Boolean, composer: Composer, changed: Int) {
			var currentEnabled = enabled
			val grades = grading.grades
			composer.startRestartGroup(-489866632)
			val dirty = changed or (if (composer.changed(tally)) 32 else 16) or (if (composer.changed(grading)) 256 else 128) or
				(if (composer.changedBoolean(reversed)) 2048 else 1024) or 0x6000
			if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
				composer.startReplaceGroup(1684576343)
				// Labels are resolved on every composition inside their own replace group, one per
				// grade, in grading order.
				val labels = ArrayList<Any?>(CollectionOps.sizeOrDefault(grades, 10))
				val labelList: List<Any?> = labels
				val iterator = grades.iterator()
				while (iterator.hasNext()) {
					labels.add(Res.string((iterator.next() as Grade).label, composer))
				}
				composer.end(false)
				val tallyChanged = (dirty and 0x70) == 32
				var rememberedTotals = composer.rememberedValue()
				val empty = Composers.EMPTY
				if (tallyChanged || rememberedTotals === empty) {
					val size = grades.size
					val sums = ArrayList<Any?>(size)
					rememberedTotals = sums
					// Each total sums proposal.counts[index] over all proposals. Example:
					// proposals with counts [1, 2, 3] and [4, 0, 1] give totals [5, 2, 4]. Every
					// proposal's counts must have at least as many entries as there are grades.
					for (index in 0 until size) {
						val proposals = tally.proposals as Iterable<ProposalTally>
						var sum = Count.ZERO
						for (proposal in proposals) {
							sum = sum.plus(proposal.counts[index] as Count)
						}
						sums.add(sum)
					}
					composer.updateRememberedValue(rememberedTotals)
				}
				val totals = rememberedTotals as List<*>
				val reversedChanged = (dirty and 0x1c00) == 2048
				var rememberedDescription = composer.rememberedValue()
				if ((tallyChanged or reversedChanged) || rememberedDescription === empty) {
					val builder = StringBuilder()
					var position = 0
					// Iterates grades in display order. When reversed, position is mapped back to
					// the grade's index in grading order, so totals and labels stay matched. With
					// totals [5, 2, 4] and reversed set, the description lists 4, then 2, then 5,
					// each followed by a comma and a line feed.
					for (item in (if (reversed) Lists.reversed(grades) else grades) as Iterable<*>) {
						val next = position + 1
						// Throws if the position counter has overflowed into negative values.
						if (position < 0) {
							Builders.throwIndexOverflow()
						}
						item as Grade
						if (reversed) {
							position = grades.size - 1 - position
						}
						val total = totals[position]
						val label = labels[position]
						builder.append("$total $label")
						builder.append(",\n")
						position = next
					}
					rememberedDescription = builder.toString()
					composer.updateRememberedValue(rememberedDescription)
				}
				val description = rememberedDescription as String
				var rememberedEntries = composer.rememberedValue()
				if ((reversedChanged or tallyChanged) || rememberedEntries === empty) {
					val size = grades.size
					val entries = ArrayList<Any?>(size)
					rememberedEntries = entries
					for (index in 0 until size) {
						// Entries stay in grading order, each a span from 0 to that grade's total;
						// only the labels passed to the chart are reversed.
						entries.add(ChartEntry(labels[index], Span(0L, (totals[index] as Count).longValue())))
					}
					composer.updateRememberedValue(rememberedEntries)
				}
				val entries = rememberedEntries as List<*>
				// The axis top is the largest grade total, rounded. An empty grades list throws
				// here.
				val largest = totals.maxBy { (it as Count).longValue() } as Count
				val palette = SharedTokens.defaultPalette(composer)
				val columnPolicy = Columns.columnMeasurePolicy(UiFactories.columnTop, Layouts.start, composer, 0)
				val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
				val localMap = composer.currentLocalMap()
				val materialized = ComposeRuntime.materializeModifier(composer, EmptyModifier.INSTANCE)
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(LayoutNode.Constructor)
				} else {
					composer.useNode()
				}
				Updater.set(Layouts.setMeasurePolicy, composer, columnPolicy)
				Updater.set(Layouts.setLocalMap, composer, localMap)
				Updater.set(Layouts.setCompositeKeyHash, composer, keyHash)
				Updater.reconcile(composer)
				Updater.set(Layouts.setModifier, composer, materialized)
				// The value axis runs from 0 to the largest total rounded by Count.rounded(false),
				// and the start axis carries the description text.
				Effects.barChart(
					AxisLabels(if (reversed) Lists.reversed(labelList) else labelList, Layouts.axisAnchor),
					ValueAxis(AxisRange(0L, largest.rounded(false))),
					AxisConfig(ThemeTokens.startAxis, Lambdas.composableLambda(537756117, TextLambda(description, 2.toByte()), composer), Tokens.axisLabel(42, composer, 196608, 31)),
					AxisConfig(ThemeTokens.bottomAxis, ThemeTokens.axisContent, Tokens.axisLabel(0, composer, 384, 59)),
					modifier,
					ChartStyles.defaults(composer, 384, 11),
					null,
					Lambdas.composableLambda(1317072723, ContentLambda(entries, palette, grading, totals, 2.toByte()), composer),
					composer,
					100950080,
					192
				)
				composer.end(true)
				currentEnabled = true
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = ResultsChartRecompose(modifier, tally, grading, reversed, currentEnabled, changed)
			}
		}

		/**
		 * Builds an outlined button on top of Surface with no elevation. On a pass through the
		 * defaults block, shape, colors, border and padding are read from theme tokens and
		 * ButtonDefaults. When that block is skipped, the passed values are used. Colors have a
		 * transparent container in both states and are cached once per scheme in
		 * cachedOutlinedColors.
		 */
		@JvmStatic
		fun OutlinedActionButton(
			onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?, contentPadding: PaddingValues?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
		) {
			val outlineToken = Tokens.outlineColor
			composer.startRestartGroup(399974542)
			var dirty = if ((changed and 6) == 0) changed or (if (composer.changedInstance(onClick)) 4 else 2) else changed
			val modifierDefault = defaults and 2
			var currentModifier = modifier
			if (modifierDefault != 0) {
				dirty = dirty or 0x30
			} else if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
			}
			val enabledDefault = defaults and 4
			val withEnabled = if (enabledDefault != 0) dirty or 0x180 else dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
			val allDirty = withEnabled or 0x6cb2400
			var currentEnabled = enabled
			val currentBorder: BorderStroke?
			val currentPadding: PaddingValues?
			val currentShape: Shape?
			var currentColors: ButtonColors?
			if (composer.shouldExecute(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
				composer.startDefaults()
				val passedDirty: Int
				if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
					composer.skipToGroupEnd()
					passedDirty = allDirty and 0x38fc00.inv()
					currentShape = shape
					currentPadding = contentPadding
					currentColors = colors
					currentBorder = border
				} else {
					if (modifierDefault != 0) {
						currentModifier = EmptyModifier.INSTANCE
					}
					if (enabledDefault != 0) {
						currentEnabled = true
					}
					currentShape = ShapeTokens.fromToken(ThemeTokens.buttonShape, composer)
					val scheme = composer.consume(ColorSchemes.localColors) as ColorScheme
					currentColors = scheme.cachedOutlinedColors
					if (currentColors == null) {
						val transparent = ColorValue.TRANSPARENT
						val contentColor = ColorSchemes.fromToken(scheme, Tokens.contentColor)
						val disabledBase = ColorSchemes.fromToken(scheme, Tokens.disabledContentColor)
						val disabledContent = ColorValue.withAlpha(Tokens.disabledContentAlpha, disabledBase)
						val created = ButtonColors(transparent, contentColor, transparent, disabledContent)
						scheme.cachedOutlinedColors = created
						currentColors = created
					}
					val width = ThemeTokens.outlineWidth
					val outlineColor: Long
					// The outline uses the outline color token, at alpha 0.1 when disabled. Each
					// branch has its own replace group key.
					if (currentEnabled) {
						composer.startReplaceGroup(-112346942)
						outlineColor = ColorSchemes.colorFor(outlineToken, composer)
						composer.end(false)
					} else {
						composer.startReplaceGroup(-112259336)
						outlineColor = ColorValue.withAlpha(0.1f, ColorSchemes.colorFor(outlineToken, composer))
						composer.end(false)
					}
					val brush = SolidBrush(outlineColor)
					currentBorder = BorderStroke(width, brush)
					val padding = ButtonDefaults.contentPadding
					passedDirty = allDirty and 0x38fc00.inv()
					currentPadding = padding
				}
				composer.endDefaults()
				// The dirty bits of the defaulted slots are cleared and the lowest bit is masked
				// off, so Surface makes its own skip decision.
				Surface(onClick, currentModifier, currentEnabled, currentShape, currentColors, null, currentBorder, currentPadding, content, composer, passedDirty and 0x7ffffffe, 0)
			} else {
				composer.skipToGroupEnd()
				currentColors = colors
				currentBorder = border
				currentPadding = contentPadding
				currentShape = shape
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = OutlinedButtonRecompose(onClick, currentModifier, currentEnabled, currentShape, currentColors, currentBorder, currentPadding, content, changed, defaults)
			}
		}

		/**
		 * Builds a filled button on Surface with no elevation and no border. Defaults: an empty
		 * modifier (bit 2), enabled true (bit 4), the button shape token (bit 8),
		 * ButtonDefaults.colors (bit 0x10), and ButtonDefaults.textPadding (bit 0x80).
		 */
		@JvmStatic
		fun ActionButton(
			onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, contentPadding: PaddingValues?, content: (Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
		) {
			composer.startRestartGroup(-1061374109)
			var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onClick)) 4 else 2) or changed else changed
			val modifierDefault = defaults and 2
			var currentModifier = modifier
			if (modifierDefault != 0) {
				dirty = dirty or 0x30
			} else if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
			}
			val enabledDefault = defaults and 4
			var currentEnabled = enabled
			if (enabledDefault != 0) {
				dirty = dirty or 0x180
			} else if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
			}
			var currentShape = shape
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if ((defaults and 8) == 0 && composer.changed(shape)) 2048 else 1024)
			}
			var currentColors = colors
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if ((defaults and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
			}
			var withFixed = 0x1b0000 or dirty
			val paddingDefault = defaults and 0x80
			var currentPadding = contentPadding
			if (paddingDefault != 0) {
				withFixed = 0xdb0000 or dirty
			} else if ((0xc00000 and changed) == 0) {
				withFixed = withFixed or (if (composer.changed(contentPadding)) 8388608 else 4194304)
			}
			var allDirty = withFixed or 0x6000000
			if ((0x30000000 and changed) == 0) {
				allDirty = allDirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
			}
			// resolvedEnabled stays true unless enabled was passed explicitly, which is how a
			// defaulted enabled becomes true.
			var resolvedEnabled = true
			if (composer.shouldExecute(allDirty and 1, (0x12492493 and allDirty) != 306783378)) {
				composer.startDefaults()
				if ((changed and 1) != 0 && !composer.getDefaultsInvalid()) {
					composer.skipToGroupEnd()
					if ((defaults and 8) != 0) {
						allDirty = allDirty and 0x1c00.inv()
					}
					if ((defaults and 0x10) != 0) {
						allDirty = allDirty and 0xe000.inv()
					}
				} else {
					currentModifier = if (modifierDefault != 0) EmptyModifier.INSTANCE else currentModifier
					if (enabledDefault == 0) {
						resolvedEnabled = currentEnabled
					}
					if ((defaults and 8) != 0) {
						currentShape = ShapeTokens.fromToken(ThemeTokens.buttonShape, composer)
						allDirty = allDirty and 0x1c00.inv()
					}
					if ((defaults and 0x10) != 0) {
						currentColors = ButtonDefaults.colors(composer)
						allDirty = allDirty and 0xe000.inv()
					}
					currentPadding = if (paddingDefault != 0) ButtonDefaults.textPadding else currentPadding
					currentEnabled = resolvedEnabled
				}
				composer.endDefaults()
				Surface(onClick, currentModifier, currentEnabled, currentShape, currentColors, null, null, currentPadding, content, composer, allDirty and 0x7ffffffe, 0)
			} else {
				composer.skipToGroupEnd()
			}
			val restartScope = composer.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = ButtonRecompose(onClick, currentModifier, currentEnabled, currentShape, currentColors, currentPadding, content, changed, defaults)
			}
		}

		/** Lets [effect] absorb a fling when its projected distance stays within the effect's current stretch. */
		@JvmStatic
		fun absorbFling(effect: EdgeEffect, velocity: Float, distanceScale: Float, density: Density): Float {
			// Estimates the fling's travel distance as base * exp(rateNumerator / rateDenominator
			// * ln(0.35 * |velocity| / base)), where base is the fling friction times a
			// density-scaled coefficient.
			val friction = FlingConstants.friction
			val coefficient = (density.density() * 386.0878f * 160.0f * 0.84f).toDouble()
			val scaledVelocity = (Math.abs(velocity) * 0.35f).toDouble()
			val base = friction * coefficient
			val log = Math.log(scaledVelocity / base)
			val distance = (Math.exp(FlingConstants.rateNumerator / FlingConstants.rateDenominator * log) * base).toFloat()
			val sdk = Build.VERSION.SDK_INT
			// Below API 31 the stretch distance is taken as 0, so only a fling whose estimated
			// distance is not above 0 passes this test.
			if (distance <= (if (sdk >= 31) EdgeEffects.distance(effect) else 0.0f) * distanceScale) {
				val rounded = Painting.round(velocity)
				if (sdk >= 31) {
					// On API 31 and up the effect absorbs the rounded velocity, and the whole
					// velocity is reported as consumed.
					effect.onAbsorb(rounded)
					return velocity
				}
				// Older effects absorb only when they are finished, but the velocity is reported
				// as consumed either way.
				if (effect.isFinished) {
					effect.onAbsorb(rounded)
				}
				return velocity
			}
			// A fling that would travel past the stretch is not absorbed, and nothing is consumed.
			return 0.0f
		}

		/**
		 * A press starts when the pointer was up on the previous event and is down now. This form
		 * also requires the change not to be consumed; the IgnoringConsumed form does not.
		 */
		@JvmStatic
		fun isNewPress(change: PointerChange): Boolean {
			return !change.isConsumed() && !change.previousPressed && change.pressed
		}

		@JvmStatic
		fun isNewPressIgnoringConsumed(change: PointerChange): Boolean {
			return !change.previousPressed && change.pressed
		}

		/**
		 * A release is the reverse: the pointer was down on the previous event and is up now, and
		 * the change must not be consumed; the IgnoringConsumed form drops that condition.
		 */
		@JvmStatic
		fun isRelease(change: PointerChange): Boolean {
			return !change.isConsumed() && change.previousPressed && !change.pressed
		}

		@JvmStatic
		fun isReleaseIgnoringConsumed(change: PointerChange): Boolean {
			return change.previousPressed && !change.pressed
		}

		/**
		 * Throws NullPointerException with message when value is null, and does nothing otherwise.
		 */
		@JvmStatic
		fun throwIfNull(value: Any?, message: String) {
			if (value == null) {
				throw NullPointerException(message)
			}
		}

		/**
		 * Maps the token's ordinal to a spec: 0 to 2 give the default, fast and slow spatial
		 * specs, 3 to 5 the default, fast and slow effects specs. Any other ordinal reports no
		 * matching branch and returns null.
		 */
		@JvmStatic
		fun resolveSpec(scheme: MotionScheme, token: MotionToken): AnimSpec? {
			return when (token.ordinal) {
				0 -> scheme.defaultSpatial
				1 -> scheme.fastSpatial
				2 -> scheme.slowSpatial
				3 -> scheme.defaultEffects
				4 -> scheme.fastEffects
				5 -> scheme.slowEffects
				else -> {
					Errors.noWhenBranchMatched()
					null
				}
			}
		}

		/** Measures the text bounds, applying metric-affecting spans run by run. */
		@JvmStatic
		fun getCharSequenceBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
			// Only Spanned text can carry MetricAffectingSpans; any other text goes straight to
			// the plain measurement below.
			if (text is Spanned) {
				// Searching from start - 1 also finds a span boundary at start itself. If the
				// first metric-span transition is end, no such span starts or ends inside the
				// range, and the text is measured with the plain paint.
				if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
					val bounds = Rect()
					val runBounds = Rect()
					val runPaint = TextPaint()
					var current = start
					// Walks the range run by run, each run ending at the next metric-span
					// boundary.
					while (current < end) {
						val next = text.nextSpanTransition(current, end, MetricAffectingSpan::class.java)
						val spans = text.getSpans(current, next, MetricAffectingSpan::class.java)
						// Each run starts from a fresh copy of paint, so one run's span changes do
						// not carry over into the next.
						runPaint.set(paint)
						for (span in spans) {
							// Empty spans are skipped because they cover no text.
							if (text.getSpanStart(span) != text.getSpanEnd(span)) {
								span.updateMeasureState(runPaint)
							}
						}
						// getTextBounds takes a CharSequence only from API 29; older versions need
						// a String, while the span effects are already applied to runPaint.
						if (Build.VERSION.SDK_INT >= 29) {
							runPaint.getTextBounds(text, current, next, runBounds)
						} else {
							runPaint.getTextBounds(text.toString(), current, next, runBounds)
						}
						// Run widths are summed into right, so left stays 0 and the width is the
						// sum of the run widths, while top and bottom take the extremes. Example:
						// runs of width 30 (top -20, bottom 5) and 40 (top -25, bottom 6) give
						// right 70, top -25 and bottom 6. Because bounds starts at zero, top never
						// goes above 0 and bottom never goes below 0.
						val right = bounds.right
						bounds.right = runBounds.width() + right
						bounds.top = Math.min(bounds.top, runBounds.top)
						bounds.bottom = Math.max(bounds.bottom, runBounds.bottom)
						current = next
					}
					return bounds
				}
			}
			// Plain measurement: the paint's own bounds for the range, through the CharSequence
			// overload on API 29 and up and a String otherwise.
			val rect = Rect()
			if (Build.VERSION.SDK_INT >= 29) {
				paint.getTextBounds(text, start, end, rect)
				return rect
			}
			paint.getTextBounds(text.toString(), start, end, rect)
			return rect
		}
	}
}
