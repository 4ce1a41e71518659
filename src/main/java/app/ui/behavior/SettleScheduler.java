/*
 * Coalesces settle requests for a bottom or side sheet into one posted step per animation frame.
 * The constructor picks the mode and the runnable: mode 0 pairs a bottom sheet with
 * DispatchRunnable kind 0, whose run clears posted before settling, and mode 1 pairs a side sheet
 * with a kind-6 runnable from another package. requestSettle stores the newest target state and
 * posts the runnable only when none is already waiting.
 */
package app.ui.behavior;

import android.view.View;

import androidx.core.view.X_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import coordinator.SheetOwner;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SettleScheduler {
    public final int mode;
    public final Runnable settleRunnable;
    public final SheetOwner owner;
    public boolean posted;
    public int targetState;

    public SettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        this.mode = 0;
        this.owner = bottomSheetBehavior;
        this.settleRunnable = new DispatchRunnable(this, 0);
    }

    public SettleScheduler(SideSheetBehavior sideSheetBehavior) {
        this.mode = 1;
        this.owner = sideSheetBehavior;
        this.settleRunnable = new app.compose.dispatch.DispatchRunnable(this, 6);
    }

    public final void requestSettle(int i) {
        Runnable runnable = this.settleRunnable;
        SheetOwner sheetOwner = this.owner;
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetOwner;
                Reference reference = bottomSheetBehavior.U;
                // With no sheet view, or one already collected, the request is dropped and
                // targetState keeps its old value.
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.targetState = i;
                // If a step is already posted, the new state just overwrites the old one. Example:
                // requestSettle(3) then requestSettle(4) before the frame posts once, and the step
                // settles toward 4.
                if (this.posted) {
                    return;
                }
                View view = (View) bottomSheetBehavior.U.get();
                DispatchRunnable dispatchRunnable = (DispatchRunnable) runnable;
                WeakHashMap weakHashMap = X_2.a;
                view.postOnAnimation(dispatchRunnable);
                this.posted = true;
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetOwner;
                Reference reference2 = sideSheetBehavior.p;
                // The side-sheet path follows the same rules through its own view reference and
                // runnable type.
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                this.targetState = i;
                if (this.posted) {
                    return;
                }
                View view2 = (View) sideSheetBehavior.p.get();
                app.compose.dispatch.DispatchRunnable dispatchRunnable2 = (app.compose.dispatch.DispatchRunnable) runnable;
                WeakHashMap weakHashMap2 = X_2.a;
                view2.postOnAnimation(dispatchRunnable2);
                this.posted = true;
                return;
        }
    }
}
