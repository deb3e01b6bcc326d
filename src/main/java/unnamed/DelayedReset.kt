/*
 * Runs one of two suspend actions, picked by the public constructor used: each constructor fixes
 * kind, target and callback, and invoke later casts target back to the type that kind implies.
 */
package unnamed

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.milliseconds

/**
 * Kind 0 waits 150 ms, reports [index] and clears the held value;
 * kind 1 animates a list to the item at [index].
 */
public class DelayedReset private constructor(
  private val kind: Byte,
  private val target: Any,
  private val index: Int,
  private val onIndex: ((Int) -> Unit)?,
) {
  public constructor(onIndex: (Int) -> Unit, index: Int, holder: ValueHolder) : this(0, holder, index, onIndex)

  public constructor(listState: ScrollableListState, index: Int) : this(1, listState, index, null)

  public suspend operator fun invoke(receiver: Any) {
    when (kind) {
      0.toByte() -> {
        delay(150.milliseconds)
        // The holder is cleared only after onIndex has run with the index.
        onIndex?.invoke(index)
        (target as ValueHolder).value = null
      }
      else -> {
        val listState = target as ScrollableListState
        // The receiver must be a ScrollingScope in this branch, or the cast throws
        // ClassCastException.
        val scroller = ItemScroller(receiver as ScrollingScope, listState, 0)
        val density = listState.measureResult.value.density
        ScrollAnimation.animateScrollToItem(scroller, index, 100, density)
      }
    }
  }
}
