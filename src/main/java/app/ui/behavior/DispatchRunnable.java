/*
 * Runs one of several unrelated deferred actions against a single target object, chosen by the
 * integer kind fixed at construction. Instances are handed to view posting or to executors. When
 * an instance runs, the target is cast to the type its kind expects, so a kind paired with the
 * wrong target throws ClassCastException. Some kinds schedule more work: the auto-scroll kind
 * reposts this same instance every frame, the settle kind asks its scheduler to post again, and
 * the item-animation kind posts tasks delayed by the durations of earlier phases.
 */
package app.ui.behavior;

import app.work.WorkerResult;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.X_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import fragment.DialogFragment;
import fragment.FragmentHost;
import fragment.TransitionRunner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import widget.MenuPresenter;
import widget.TextField;

import app.sqlite.AnimatorListener;
import app.sqlite.ItemAnimationRunner;
import app.sqlite.ItemAnimator;
import app.sqlite.ItemHolder;
import app.sqlite.PendingAnimationsTask;
import app.sqlite.PendingChangeHolder;
import app.sqlite.PendingMoveHolder;
import app.sqlite.SwipeAnimator;

import autoscroll.DragScroller;
import autoscroll.ScrollState;

import dragging.SheetBehaviorCallback;

import connection.ConnectionHolder;

import clients.LogSink;

import apimanager.ResultSink;
import apimanager.SignOutHandler;

import logging.Logger;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 16 have their own case and every other value falls to
     * the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes the kind at 11 and keeps only pendingCallback as the target.
     */
    public DispatchRunnable(ResultSink resultSink, PendingCallback pendingCallback) {
        this.kind = 11;
        this.target = pendingCallback;
    }

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SettleScheduler settleScheduler = (SettleScheduler) obj;
                // Cleared first so that a requestSettle made from this step can post the runnable
                // again instead of being dropped as already posted.
                settleScheduler.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleScheduler.owner;
                SheetBehaviorCallback sheetBehaviorCallback = bottomSheetBehavior.M;
                // While the callback reports more settling, the step reposts itself for the same
                // target state; once it stops, or when no callback is set, C is called with that
                // state only when L equals 2.
                if (sheetBehaviorCallback == null || !sheetBehaviorCallback.continueSettling()) {
                    if (bottomSheetBehavior.L == 2) {
                        bottomSheetBehavior.C(settleScheduler.targetState);
                        return;
                    }
                    return;
                }
                settleScheduler.requestSettle(settleScheduler.targetState);
                return;
            case 1:
                Worker worker = (Worker) obj;
                try {
                    // A normal result goes to g.k, and any Throwable from f, errors included, goes
                    // to g.l instead of escaping the run.
                    WorkerResult workerResult = worker.f();
                    worker.g.k(workerResult);
                    return;
                } catch (Throwable th) {
                    worker.g.l(th);
                    return;
                }
            case 2:
                View endIconView = ((TextInputLayout) obj).e.i;
                // Simulates a tap on the view read from e.i, then snaps its drawables to their
                // current state so no state-change animation is left playing.
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            case 3:
                // One auto-scroll step; reposts itself while scrolling continues.
                DragScroller dragScroller = (DragScroller) obj;
                if (dragScroller.running) {
                    boolean needsReset = dragScroller.needsReset;
                    ScrollState scrollState = dragScroller.scroller;
                    if (needsReset) {
                        // A reset restarts the ramp: the start and last-delta times become now,
                        // and a stopTime of -1 marks that no ramp-down has begun.
                        dragScroller.needsReset = false;
                        long startTime = scrollState.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollState.stopTime = -1L;
                        scrollState.lastDeltaTime = startTime;
                        scrollState.stopValue = 0.5f;
                    }
                    // Stops when the ramp-down that began at stopTime has fully elapsed, or when
                    // shouldAnimate returns false; clearing running ends the repost loop.
                    if (scrollState.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scrollState.stopTime + scrollState.rampDownDuration
                            || !dragScroller.shouldAnimate()) {
                        dragScroller.running = false;
                    } else {
                        boolean needsCancel = dragScroller.needsCancel;
                        View targetView = dragScroller.targetView;
                        if (needsCancel) {
                            dragScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; sending it once cancels the target view's
                            // own handling of the ongoing gesture before the list moves, and the
                            // event is recycled right after.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A zero lastDeltaTime means no start time was recorded, so an elapsed
                        // time could not be measured.
                        if (scrollState.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scrollState.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - scrollState.lastDeltaTime;
                        scrollState.lastDeltaTime = currentAnimationTimeMillis;
                        // The factor 4v - 4v² peaks at 1 when v is 0.5 and is 0 when v is 0 or 1.
                        // Example: 16 ms elapsed, v of 0.5 and a targetVelocityY of 0.5 give
                        // (int)(16 × 1 × 0.5) = 8 pixels; the cast truncates toward zero, so very
                        // small steps scroll nothing.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scrollState.targetVelocityY);
                        dragScroller.listView.scrollListBy(delta);
                        WeakHashMap weakHashMap = X_2.a;
                        // Reposts this same runnable for the next animation frame, which keeps the
                        // scroll going until the stop check above ends it.
                        targetView.postOnAnimation(this);
                    }
                }
                return;
            case 4:
                // Only Exception is caught and logged; an Error thrown by the task still
                // propagates.
                try {
                    ((Runnable) obj).run();
                    return;
                } catch (Exception e) {
                    Logger.error("Executor", "Background execution failure.", e);
                    return;
                }
            case 5:
                ((SheetBehaviorCallback) obj).setDragState(0);
                return;
            case 6:
                TransitionRunner transitionRunner = (TransitionRunner) obj;
                transitionRunner.container.endViewTransition(transitionRunner.view);
                transitionRunner.animationInfo.complete();
                return;
            case 7:
                // Both dismissListener and dialog are read when the post runs, so the listener
                // gets whatever dialog the fragment holds at that moment.
                DialogFragment dialogFragment = (DialogFragment) obj;
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
            case 8:
                ((FragmentHost) obj).executePendingActions(true);
                return;
            case 9:
                ((SignOutHandler) obj).handleSignOut();
                return;
            case 10:
                // The connection holder's handler is cast to SignOutHandler to reach its client;
                // any other handler type throws ClassCastException.
                LogSink client = ((SignOutHandler) ((ConnectionHolder) obj).handler).client;
                // The message is the client's runtime class name followed by the fixed text, so a
                // class named x.Client gives "x.Client disconnecting because it was signed out."
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 11:
                // This variant always fails with a NullPointerException.
                throw null;
            case 12:
                TextField textField = (TextField) obj;
                // pendingStateUpdate is reset to null before drawableStateChanged runs, so the
                // field no longer holds this queued update while the state is refreshed.
                textField.pendingStateUpdate = null;
                textField.drawableStateChanged();
                return;
            case 13:
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) obj;
                // The keyboard is requested only while flag h is set, and h is cleared afterwards,
                // so a second run does nothing; "input_method" names the input method system
                // service.
                if (searchAutoComplete.h) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method"))
                            .showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.h = false;
                }
                return;
            case 14:
                Toolbar toolbar = (Toolbar) obj;
                ActionMenuView actionMenuView = toolbar.c;
                // The menu view or its presenter may be absent, and then nothing happens.
                if (actionMenuView != null) {
                    MenuPresenter menuPresenter = actionMenuView.v;
                    if (menuPresenter != null) {
                        menuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 15:
                SwipeAnimator swipeAnimator = (SwipeAnimator) obj;
                int animationState = swipeAnimator.animationState;
                ValueAnimator valueAnimator = swipeAnimator.showHideAnimator;
                // State 1 first cancels the running animator, state 2 starts from wherever the
                // animator currently is, and any other state returns without change.
                if (animationState != 1) {
                    if (animationState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                swipeAnimator.animationState = 3;
                // Animates from the current animated value down to 0 over 500 ms; the animator
                // must already hold float values, or the Float cast fails.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 16:
                // Starts the pending removal, move, change and addition animations.
                RecyclerView recyclerView = (RecyclerView) obj;
                ItemAnimator itemAnimator = recyclerView.J;
                if (itemAnimator != null) {
                    ItemAnimationRunner runner = (ItemAnimationRunner) itemAnimator;
                    ArrayList pendingRemovals = runner.pendingRemovals;
                    // Emptiness is captured before any list is cleared, so later phases still know
                    // which earlier phases had work and must be waited for.
                    boolean removalsEmpty = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = runner.pendingMoves;
                    boolean movesEmpty = pendingMoves.isEmpty();
                    ArrayList pendingChanges = runner.pendingChanges;
                    boolean changesEmpty = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = runner.pendingAdditions;
                    boolean additionsEmpty = pendingAdditions.isEmpty();
                    if (!removalsEmpty || !movesEmpty || !additionsEmpty || !changesEmpty) {
                        Iterator iterator = pendingRemovals.iterator();
                        long removeDuration;
                        while (true) {
                            boolean hasNext = iterator.hasNext();
                            // removeDuration is read on every pass, so it holds the runner's value
                            // even when there are no removals.
                            removeDuration = runner.removeDuration;
                            if (!hasNext) {
                                break;
                            }
                            ItemHolder holder = (ItemHolder) iterator.next();
                            View itemView = holder.itemView;
                            ViewPropertyAnimator animator = itemView.animate();
                            // Each removal is tracked in removeAnimations and starts fading to
                            // alpha 0 at once; AnimatorListener receives the holder, animator and
                            // view to finish it.
                            runner.removeAnimations.add(holder);
                            animator.setDuration(removeDuration).alpha(0.0f)
                                    .setListener(new AnimatorListener(runner, holder, animator, itemView))
                                    .start();
                        }
                        pendingRemovals.clear();
                        if (!movesEmpty) {
                            // Moves are copied into a fresh batch that is registered in movesList
                            // before the pending list is cleared, so the batch outlives the clear.
                            // It runs now, or after removeDuration when removals are fading,
                            // posted on the first moved item's view.
                            ArrayList moves = new ArrayList<>();
                            moves.addAll(pendingMoves);
                            runner.movesList.add(moves);
                            pendingMoves.clear();
                            PendingAnimationsTask movesTask = new PendingAnimationsTask(runner, moves, 0);
                            if (!removalsEmpty) {
                                View firstView = ((PendingMoveHolder) moves.get(0)).holder.itemView;
                                WeakHashMap weakHashMap = X_2.a;
                                firstView.postOnAnimationDelayed(movesTask, removeDuration);
                            } else {
                                movesTask.run();
                            }
                        }
                        if (!changesEmpty) {
                            // Changes follow the same pattern, delayed only by removals and posted
                            // on the old item view of the first change.
                            ArrayList changes = new ArrayList<>();
                            changes.addAll(pendingChanges);
                            runner.changesList.add(changes);
                            pendingChanges.clear();
                            PendingAnimationsTask changesTask = new PendingAnimationsTask(runner, changes, 1);
                            if (!removalsEmpty) {
                                View firstView = ((PendingChangeHolder) changes.get(0)).oldHolder.itemView;
                                WeakHashMap weakHashMap = X_2.a;
                                firstView.postOnAnimationDelayed(changesTask, removeDuration);
                            } else {
                                changesTask.run();
                            }
                        }
                        if (!additionsEmpty) {
                            ArrayList additions = new ArrayList<>();
                            additions.addAll(pendingAdditions);
                            runner.additionsList.add(additions);
                            pendingAdditions.clear();
                            PendingAnimationsTask additionsTask = new PendingAnimationsTask(runner, additions, 2);
                            if (removalsEmpty && movesEmpty && changesEmpty) {
                                additionsTask.run();
                            } else {
                                // Additions wait for removals plus the longer of the move and
                                // change phases. Example: removeDuration 120, moveDuration 250 and
                                // no changes give 120 + max(250, 0) = 370 ms.
                                long removeDelay = removalsEmpty ? 0L : removeDuration;
                                long totalDelay = Math.max(!movesEmpty ? runner.moveDuration : 0L,
                                        !changesEmpty ? runner.changeDuration : 0L) + removeDelay;
                                View firstView = ((ItemHolder) additions.get(0)).itemView;
                                WeakHashMap weakHashMap = X_2.a;
                                firstView.postOnAnimationDelayed(additionsTask, totalDelay);
                            }
                        }
                    }
                }
                // Reset whether or not an item animator is set.
                recyclerView.k0 = false;
                return;
            // Any kind not matched above, including negative values, ends here and needs a
            // StaggeredGridLayoutManager target.
            default:
                ((StaggeredGridLayoutManager) obj).B0();
                return;
        }
    }
}
