/*
 * Runs one of many unrelated deferred actions chosen by an integer kind, so a single Runnable
 * class can be posted to handlers, executors and future listeners. Each kind casts target to the
 * type it expects, so a mismatched pair throws ClassCastException only when run. Kinds chain
 * together: kind 4 registers a kind-5 instance to cancel its constraint job, kind 1 uses
 * relaunchActivity, and kind 10 loads emoji metadata through buildEmojiMetadata. Any kind outside
 * 0 through 18 falls to the last branch.
 */
package app.compose.dispatch

import emoji.EmojiMetadataHolder
import app.work.WorkerFailureResult
import app.work.WorkerRetryResult
import work.WorkerCreator
import work.WorkLogger
import runtime.WorkManagerHolder
import runtime.EmojiMetadataParser
import runtime.DelegateTask
import runtime.HandlerMessage
import storage.FileMapper
import fonts.FontRequestLoader
import fontcompat.TypefaceFactory
import compat.ActivityRelauncher
import compat.RecreationCallbacks
import helpers.CallbackTask
import helpers.ConstraintsTracker
import constraints.ConstraintsListener
import executors.DirectExecutor
import tracking.TrackingLog
import sheets.SettlingTracker
import inputfield.IconStateDelegate
import inputfield.DropdownIconDelegate
import host.FullyDrawnExecutor
import host.DeferredAction
import sync.SyncResource
import queue.TaskQueue
import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.e_2
import java.nio.MappedByteBuffer
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher

/**
 * target is stored untyped and cast per kind, and kind is fixed at construction, so one instance
 * always performs the same action.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as HapticFeedback).performHapticFeedback(HapticFeedbackType.LongPress)
            1 -> {
                val activity = target as Activity
                // Recreation is skipped for an activity that is already finishing.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 recreate() is called directly. Below that, the relaunch path is
                    // tried first, and recreate() is the fallback when it returns false.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else if (!relaunchActivity(activity, sdk)) {
                        activity.recreate()
                    }
                }
            }
            2 -> {
                val worker = target as CoroutineWorker
                // Only a cancelled outer future cancels the coroutine job, so cancellation of the
                // work reaches the running coroutine.
                if (worker.future.isCancelled) {
                    worker.job.cancel()
                }
            }
            3 -> {
                val layoutManager = target as CarouselLayoutManager
                layoutManager.l0()
            }
            4 -> {
                val worker = target as ConstraintTrackingWorker
                val future = worker.future
                // A cancelled future gets no result. On every other path below, the future is
                // either given a failure or retry result or left to the delegate's future
                // listener.
                if (!future.isCancelled) {
                    val workerClassName = worker.workerParams.inputData.keyValueMap["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"] as? String
                    val logger = WorkLogger.get()
                    // A missing or empty class-name argument leaves nothing to delegate to, so the
                    // work fails instead of retrying.
                    if (workerClassName == null || workerClassName.isEmpty()) {
                        logger.error(TrackingLog.TAG, "No worker to delegate to.")
                        future.set(WorkerFailureResult())
                    } else {
                        worker.delegate = WorkerCreator.createWorker(worker.appContext, workerClassName, worker.workerParameters)
                        // createWorker returning null is handled the same way as a missing class
                        // name.
                        if (worker.delegate == null) {
                            logger.debug(TrackingLog.TAG, "No worker to delegate to.")
                            future.set(WorkerFailureResult())
                        } else {
                            val workManager = WorkManagerHolder.getInstance(worker.appContext)
                            val workSpec = workManager.workDatabase.workSpecDao().getWorkSpec(worker.workerParams.id.toString())
                            // Without a stored WorkSpec the constraints cannot be checked, so the
                            // work fails.
                            if (workSpec == null) {
                                future.set(WorkerFailureResult())
                            } else {
                                val trackers = workManager.trackers
                                val tracker = ConstraintsTracker(trackers)
                                val dispatcher: CoroutineDispatcher = workManager.workTaskExecutor.taskCoroutineDispatcher
                                // The listener job runs on the task dispatcher and watches the
                                // WorkSpec's constraints for this worker.
                                val job: CompletableJob = ConstraintsListener.listen(tracker, workSpec, dispatcher, worker)
                                // Cancels the constraint listener once the worker's future completes
                                future.addListener(DispatchRunnable(job, 5), DirectExecutor(0))
                                // Constraints are checked once, up front, and the delegate is
                                // started only if all of them are met at this moment.
                                if (tracker.areAllConstraintsMet(workSpec)) {
                                    logger.debug(TrackingLog.TAG, "Constraints met for delegate $workerClassName")
                                    try {
                                        val delegatingWorker = worker.delegate!!
                                        val delegateFuture = delegatingWorker.startWork()
                                        // Once the delegate's future completes, a DelegateTask on
                                        // the background executor handles its result.
                                        delegateFuture.addListener(DelegateTask(6, worker, delegateFuture), worker.workerParams.backgroundExecutor)
                                    } catch (t: Throwable) {
                                        val tag = TrackingLog.TAG
                                        val msg = "Delegated worker $workerClassName threw exception in startWork."
                                        // The stack trace is logged only when the logger level is
                                        // 3 or lower.
                                        if (logger.loggingLevel <= 3) Log.d(tag, msg, t)
                                        // Under the worker's lock, an exception thrown while
                                        // constraints are unmet becomes a retry; otherwise the
                                        // work fails.
                                        synchronized(worker.lock) {
                                            if (worker.areConstraintsUnmet) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                future.set(WorkerRetryResult())
                                            } else {
                                                future.set(WorkerFailureResult())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(TrackingLog.TAG, "Constraints not met for delegate $workerClassName. Requesting retry.")
                                    // Constraints that are unmet at start request a retry, and the
                                    // delegate is never started.
                                    future.set(WorkerRetryResult())
                                }
                            }
                        }
                    }
                }
            }
            // Cancels the constraint job; kind 4 registers this instance on the worker's future.
            5 -> (target as CompletableJob).cancel(null)
            6 -> {
                val runnable = target as SettlingTracker
                // The posted flag is reset on every run, whether or not settling continues.
                runnable.posted = false
                val behavior = runnable.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.viewDragHelper
                // While the drag helper still has motion to settle, settling continues toward
                // targetState. Once it stops and the behavior is in state 2, targetState is
                // applied directly.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    runnable.continueSettlingToState(runnable.targetState)
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(runnable.targetState)
                }
            }
            7 -> (target as IconStateDelegate).updateState(true)
            8 -> {
                val materialAutoCompleteTextView = target as DropdownIconDelegate
                // The popup's current visibility drives both the end icon's checked state and the
                // dirty flag, so the two stay in step.
                val isShowing = materialAutoCompleteTextView.autoCompleteTextView.isPopupShowing()
                materialAutoCompleteTextView.setEndIconChecked(isShowing)
                materialAutoCompleteTextView.dropdownPopupDirty = isShowing
            }
            9 -> {
                val textInputLayout = target as TextInputLayout
                textInputLayout.f.requestLayout()
            }
            // Kind 10 expects a FontRequestLoader as target.
            10 -> buildEmojiMetadata()
            11 -> RippleHostView.a(target as RippleHostView)
            12 -> AndroidContentCaptureManager.a(target as AndroidContentCaptureManager)
            13 -> TextInputServiceAndroid.a(target as TextInputServiceAndroid)
            14 -> {
                val dispatcher = target as ProcessLifecycleOwner
                val registry = dispatcher.registry
                // With no resumed activities, ON_PAUSE is dispatched and recorded in pauseSent.
                if (dispatcher.resumedCounter == 0) {
                    dispatcher.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // ON_STOP is sent only after a pause, so stop never precedes pause. For example,
                // resumed 0 and started 0 send both events in one run, while resumed 1 and started
                // 0 send neither unless pauseSent was already set.
                if (dispatcher.startedCounter == 0 && dispatcher.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    dispatcher.stopSent = true
                }
            }
            15 -> InvalidationTracker.a(target as InvalidationTracker)
            16 -> {
                val holder = target as FullyDrawnExecutor
                // The pending runnable runs at most once because it is cleared afterward; a null
                // one does nothing.
                holder.currentRunnable?.run()
                holder.currentRunnable = null
            }
            17 -> DeferredAction.execute(target as DeferredAction)
            18 -> {
                val resource = target as SyncResource
                // The resource is wrapped in a message with code 7 and added to its own queue,
                // which must be a TaskQueue.
                val message = HandlerMessage(resource, 7)
                (resource.queue as TaskQueue).enqueue(message)
            }
            else -> {
                val timeInput = target as e_2
                timeInput.f()
            }
        }
    }

    // Relaunches the activity through the activity thread below API 28; false means the caller falls back to recreate()
    private fun relaunchActivity(activity: Activity, sdk: Int): Boolean {
        // API 26 and 27 need the reflective relaunch method, while other levels below 28 reach
        // recreate() inside this method. For example, sdk 27 without the method returns false at
        // once, and sdk 25 goes on to call recreate() here.
        val needsRelaunchCall = sdk == 26 || sdk == 27
        val relaunchMethod = ActivityRelauncher.requestRelaunchActivity
        if (needsRelaunchCall && relaunchMethod == null) return false
        // If neither performStopActivity variant is present on any level, the path is abandoned.
        if (ActivityRelauncher.performStopActivityTwoParams == null && ActivityRelauncher.performStopActivityThreeParams == null) return false
        try {
            // A missing token or activity thread returns false, so run() falls back to a plain
            // recreate().
            val token = ActivityRelauncher.tokenField.get(activity) ?: return false
            val activityThread = ActivityRelauncher.mainThreadField.get(activity) ?: return false
            val application = activity.application
            val callbacks = RecreationCallbacks(activity)
            // RecreationCallbacks is registered with the application and posted with the token
            // before the relaunch is requested.
            application.registerActivityLifecycleCallbacks(callbacks)
            val handler = ActivityRelauncher.mainHandler
            handler.post(CallbackTask(1, callbacks, token))
            try {
                if (needsRelaunchCall) {
                    relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                } else {
                    activity.recreate()
                }
                return true
            } finally {
                // The second callback task is posted in finally, so it is queued whether the
                // relaunch succeeds or throws.
                handler.post(CallbackTask(2, application, callbacks))
            }
        } catch (t: Throwable) {
            // Any throwable here, including one from invoke or recreate(), yields false, and run()
            // then calls recreate().
            return false
        }
    }

    /**
     * Fetches the font, builds a typeface plus memory-mapped metadata, and reports either the
     * holder or the error to loader.callback. cleanUp runs after both outcomes.
     */
    private fun buildEmojiMetadata() {
        val loader = target as FontRequestLoader
        synchronized(loader.lock) {
            // With no callback there is nothing to report to, so loading is skipped and cleanUp is
            // not called.
            if (loader.callback == null) return
        }
        try {
            val result = loader.fetchFonts()
            val resultCode = result.resultCode
            if (resultCode == 2) {
                synchronized(loader.lock) {
                }
            }
            // Any result code other than 0 becomes an exception and so reaches onFailed.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            // The trace sections are nested and each is closed in its own finally, so they stay
            // balanced when creation throws.
            val handler = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceFactory.impl.createFromFontInfo(loader.context, arrayOf(result), 0)
                val emojiFile: MappedByteBuffer? = FileMapper.mmap(loader.context, result.uri)
                // Both the typeface and the mapped file are required; either being null fails the
                // load.
                if (emojiFile == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    EmojiMetadataHolder(typeface, EmojiMetadataParser.read(emojiFile))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is read again under the lock, so one cleared during loading is not
            // called.
            synchronized(loader.lock) {
                loader.callback?.onLoaded(handler)
            }
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.callback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }
}
