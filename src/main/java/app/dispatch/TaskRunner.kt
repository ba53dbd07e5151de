/*
 * Runs a single Runnable body chosen by an integer kind, casting the two stored references to the
 * types that branch expects and then calling into them. The branches cover callback delivery,
 * completing and chaining futures, registering providers, setting up a thread before running a
 * task, handing off to a serial queue, adjusting view gravity, posting delayed work to the main
 * thread and completing task sources. Instances share no state beyond the objects passed in. Each
 * branch assumes its casts hold, so a kind paired with wrongly typed references fails with
 * ClassCastException only when run() executes. The second constructor fixes kind 14 for the
 * condition-then-action path.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

import callbacks.TextReceiver
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.os.HandlerCompat
import components.DeferredProvider
import components.LazyProviderSet
import concurrency.BaseFuture
import controllers.StatusChangeListener
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers
import executors.PriorityThreadFactory
import executors.ScheduledResultFuture
import futures.Cancellation
import futures.SettableResult
import inject.ProviderHandler
import inject.ValueProvider
import launching.WorkLauncher
import messaging.IntentHandler
import messaging.ResultSource
import model.JobId
import model.ResultHolder
import pending.PendingResult
import processing.WorkProcessor
import processing.WorkRunner
import processing.WorkToken
import startup.ContextTask
import trackers.StatusTracker
import values.TextValue
import work.RetryResult
import workutils.ForegroundRunnable
import workutils.SerialQueue

import app.game2.WaitUntilCondition

import java.util.Random
import java.util.concurrent.Callable

// Runs one of several small tasks; [kind] selects which one and how [consumer] and [signal] are used.
class TaskRunner: Runnable{

    /**
     * Branch selector read once per run(); values outside 0 to 19, including negatives, fall to
     * the else branch.
     */
    val kind: Int

    /**
     * Usually the object acted on, with signal as its argument or result target; kind 11 ignores
     * it and uses only signal.
     */
    val consumer: Any?

    val signal: Any?

    constructor(kind: Int, consumer: Any?, signal: Any?){
        this.kind = kind
        this.consumer = consumer;
        this.signal = signal
    }

    /**
     * Stores the condition in consumer and the action in signal, so run() takes the kind 14 path.
     */
    constructor(condition: () -> Boolean, action: () -> Unit) {
        this.kind = 14
        this.consumer = condition
        this.signal = action
    }

    override fun run(){
        when(kind){

            0 -> {
                (consumer as FontRequestCallback)
                    .onTypefaceRetrieved(this.signal as Typeface)
            }
            1 -> {
                // The list is used as given, and each listener receives the tracker's
                // currentStatus, which is read again for every listener.
                val listenersSnapshot: List<StatusChangeListener> = (consumer as List<StatusChangeListener>)
                val signal = this.signal as StatusTracker
                listenersSnapshot.forEach{listener ->
                    listener.onStatusChanged(signal.currentStatus)
                }
            }
            2 -> {
                val worker: ForegroundRunnable = consumer as ForegroundRunnable
                val future: SettableResult = signal as SettableResult
                // If the worker's own future is already cancelled, the result future is cancelled
                // too; otherwise it follows the future returned by the target's startAsync().
                if(worker.future.value is Cancellation){
                    future.cancel(true)
                } else {
                    future.setFuture(worker.target.startAsync())
                }
            }
            3 -> {
                val worker: ConstraintTrackingWorker = consumer as ConstraintTrackingWorker
                val future: PendingResult = signal as PendingResult
                synchronized(worker.o) {
                    if ((worker.p)) {
                        worker.future.set(RetryResult())
                    } else {
                        worker.future.setFuture(future)
                    }
                }
            }
            4 -> {
                val holder: DeferredProvider = consumer as DeferredProvider
                val provider: ValueProvider = signal as ValueProvider
                // Throws IllegalStateException if a provider was already set; this check runs
                // before the lock is taken.
                check(holder.provider === DeferredProvider.EMPTY_PROVIDER) { "provide() can be called only once." }
                var previous: ProviderHandler?
                synchronized(holder) {
                    previous = holder.handler
                    holder.handler = null
                    holder.provider = provider
                }
                previous!!.handle(provider)
            }
            5 -> {
                val holder: LazyProviderSet = consumer as LazyProviderSet
                val provider: ValueProvider = signal as ValueProvider
                synchronized(holder) {
                    // Before the values are resolved, keep the provider itself.
                    if ((holder.values == null)) {
                        holder.providers.add(provider)
                    } else {
                        // Once values exist, the provider is resolved at once with get(), while
                        // the lock is still held.
                        holder.values!!.add(provider.get())
                    }
                }
            }
            6 -> {
                val wrapper: PriorityThreadFactory = consumer as PriorityThreadFactory
                val runnable: Runnable = signal as Runnable
                // Priority and thread policy are applied to the current thread before the task
                // runs and are not restored afterwards.
                android.os.Process.setThreadPriority(wrapper.priority)
                wrapper.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }
            7 -> {
                val callable: Callable<*> = consumer as Callable<*>
                val future: ResultHolder = signal as ResultHolder
                try {
                    val result: Any? = callable.call()
                    val target = future.value as ScheduledResultFuture
                    // A null result is stored as a marker value.
                    val stored: Any? = result ?: BaseFuture.NULL_VALUE
                    // The compare-and-set succeeds only while the target still holds null, so a
                    // future that is already completed or cancelled keeps its state and this
                    // result is dropped; complete() runs only on success.
                    if (BaseFuture.ATOMIC_HELPER.casValue(target, null, stored)) {
                        BaseFuture.complete(target)
                    }
                } catch (throwable: Exception) {
                    future.fail(throwable)
                }
            }
            8 ->{
                val bubbleFactory: TextReceiver = consumer as TextReceiver
                val root: String = (signal as TextValue).text
                bubbleFactory.receive(root)
            }
            9 -> {
                val activity: ComponentActivity = consumer as ComponentActivity
                val onBackPressedCallback: OnBackPressedDispatcher = signal as OnBackPressedDispatcher
                // Only ON_CREATE on API 33 or later links the dispatcher to the activity's
                // back-invoked dispatcher; other events and older versions do nothing.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33)
                        onBackPressedCallback.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
                })
            }
            10 -> {
                val runnable: Runnable = signal as Runnable
                val closeable: SerialQueue = consumer as SerialQueue
                try {
                    runnable.run()
                } finally {
                    closeable.scheduleNext()
                }
            }
            11 -> {
                // From API 28 the handler is created through HandlerCompat; earlier versions use a
                // plain main-looper Handler.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    HandlerCompat.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the delay is 5000 to
                // 5999 ms; for example, 437 gives 5437 ms.
                val intervalMillis: Int = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(ContextTask(signal as Context, 1), (intervalMillis + 5000).toLong())
            }
            12 -> {
                val service: JobInfoSchedulerService = consumer as JobInfoSchedulerService
                val params: JobParameters = signal as JobParameters
                service.jobFinished(params, false)
            }

            13 -> {
                val horizontalScrollView = consumer as HorizontalScrollView
                val layout: ScrollView = this.signal as ScrollView

                // Widths are read as laid out, so before the first layout both are 0 and the else
                // branch applies.
                val contentWidth = horizontalScrollView.width
                val viewportWidth = layout.width

                if (contentWidth > viewportWidth) {
                    // Контент шире — центрируем
                    val ub = layout.layoutParams as FrameLayout.LayoutParams
                    ub.gravity = Gravity.CENTER
                    layout.layoutParams = ub
                } else {
                    // Контент уже или равен — сбрасываем гравитацию
                    val ub = layout.layoutParams as FrameLayout.LayoutParams
                    ub.gravity = Gravity.NO_GRAVITY
                    layout.layoutParams = ub
                }
            }
            14 -> {
                val condition = consumer as () -> Boolean
                // When the condition already holds, the action runs at once on the calling thread
                // and no coroutine is started.
                if (condition()) {
                    (signal as () -> Unit)()
                } else {
                    // Wait in a coroutine until the condition holds, then run the action.
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(IoDispatchers.dispatcher),
                        WaitUntilCondition(condition, signal as () -> Unit, null))
                }
            }
            15 -> {
                val task = consumer as WorkProcessor
                val atomic: JobId = signal as JobId
                // Each listener is told false for this job while the processor's lock is held.
                synchronized(task.lock) {
                    for (listener in task.listeners) {
                        listener.onExecuted(atomic, false)
                    }
                }
            }
            16 -> {
                val task = consumer as WorkRunner
                val future = signal as SettableResult
                // This branch only passes cancellation on; when the result is not cancelled, the
                // future is left untouched.
                if (task.result.value is Cancellation) {
                    future.cancel(true)
                }
            }
            17 -> {
                val factory = consumer as WorkLauncher
                val request = signal as WorkToken
                factory.processor.stopWork(request, 3)
            }
            18 -> {
                val receiver = consumer as IntentHandler
                val message = signal as Intent
                receiver.handle(message)
            }
            19 -> {
                val task: TaskCompletionSource<Any?> = signal as TaskCompletionSource<Any?>
                val messaging: FirebaseMessaging = consumer as FirebaseMessaging
                // The result, or any Exception, goes into the completion source; an Error is not
                // caught and leaves run() without completing the task here.
                try {
                    task.setResult(messaging.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
            else -> {
                // Completes the task from fetch() in the same way, catching only Exception.
                val task: TaskCompletionSource<Any?> = signal as TaskCompletionSource<Any?>
                val supplier: ResultSource = consumer as ResultSource
                try {
                    task.setResult(supplier.fetch())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }
        }
    }
}
