/*
 * Wraps a caller-supplied CoroutineDispatcher as a main dispatcher that also implements Delay.
 * Every dispatch, yield, dispatch-needed check and immediate lookup reads the wrapped dispatcher
 * through a ReadGuard and forwards the call to it. Timed resumes and timeouts go to the wrapped
 * dispatcher when it implements Delay, and otherwise to the library's DefaultDelay. The file-level
 * suppression lets the code reference internal coroutines declarations such as DefaultDelay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mainthread

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlin.coroutines.CoroutineContext

/**
 * Main dispatcher that forwards all work to the given [CoroutineDispatcher] and takes its
 * delay behaviour from it when it supports [Delay].
 */
class MainDispatcher(
  private val dispatcher: CoroutineDispatcher
) : MainCoroutineDispatcher(), Delay {
  /**
   * The holder starts with the constructor's dispatcher, so the casts to CoroutineDispatcher below
   * hold for it; the name only labels the concurrent-use error.
   */
  private var mainDelegateHolder = ReadGuard(dispatcher, "Dispatchers.Main")

  // Falls back to the default delay when the delegate does not implement Delay.
  private val mainDelegate
    get() = mainDelegateHolder.read() as? Delay ?: DefaultDelay

  /**
   * Dispatch is forwarded unchanged, so the block runs wherever the wrapped dispatcher runs it.
   */
  override fun dispatch(
    context: CoroutineContext,
    block: Runnable,
  ) = (mainDelegateHolder.read() as CoroutineDispatcher).dispatch(context, block)

  override fun dispatchYield(
    context: CoroutineContext,
    block: Runnable,
  ) = (mainDelegateHolder.read() as CoroutineDispatcher).dispatchYield(context, block)

  /**
   * Callers skip dispatching exactly when the wrapped dispatcher reports it is not needed.
   */
  override fun isDispatchNeeded(context: CoroutineContext): Boolean =
    (mainDelegateHolder.read() as CoroutineDispatcher).isDispatchNeeded(context)

  /**
   * A delegate that is itself a MainCoroutineDispatcher supplies its own immediate variant; any
   * other delegate gets this wrapper back.
   */
  override val immediate: MainCoroutineDispatcher
    get() = (mainDelegateHolder.read() as? MainCoroutineDispatcher)?.immediate ?: this

  /**
   * mainDelegate is resolved on each call, so a delegate without Delay still supports delay()
   * through DefaultDelay.
   */
  override fun scheduleResumeAfterDelay(
    timeMillis: Long,
    continuation: CancellableContinuation<Unit>,
  ) = mainDelegate.scheduleResumeAfterDelay(timeMillis, continuation)

  /**
   * The handle is whatever the chosen Delay returns.
   */
  override fun invokeOnTimeout(
    timeMillis: Long,
    block: Runnable,
    context: CoroutineContext,
  ): DisposableHandle = mainDelegate.invokeOnTimeout(timeMillis, block, context)

  companion object

  // Holds a value and records an error when it is read while a write is in progress.
  private class ReadGuard
  /**
   * The value is held as Any, so callers cast what read returns.
   */
  constructor(initialValue: Any, private val name: String) {
    // Nonzero marks a write in progress; read checks it after registering itself in readers.
    @Volatile private var isWriting = 0

    // Count of reads currently between their increment and decrement, changed only through
    // readersUpdater.
    @Volatile private var readers = 0

    // Holds the last concurrent-use error; read stores it here rather than throwing.
    @Volatile private var exceptionWhenReading: Any? = null

    @Volatile private var value: Any = initialValue

    // Registers in readers, checks isWriting, takes the value, then unregisters; a read that
    // overlaps a write still returns the value it saw.
    fun read(): Any {
      readersUpdater.incrementAndGet(this)
      if (isWriting != 0) {
        exceptionWhenReading = concurrentUseError()
      }
      val readValue = value
      readersUpdater.decrementAndGet(this)
      return readValue
    }

    private fun concurrentUseError() =
      IllegalStateException("$name is used concurrently with setting it")

    companion object {
      // Field updaters find the volatile fields by name, so these strings must match the property
      // names above.
      private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
        ReadGuard::class.java,
        "readers",
      )
      private val writingUpdater = AtomicIntegerFieldUpdater.newUpdater(
        ReadGuard::class.java,
        "isWriting",
      )
      private val exceptionUpdater = AtomicReferenceFieldUpdater.newUpdater(
        ReadGuard::class.java,
        Any::class.java,
        "exceptionWhenReading",
      )
    }
  }
}
