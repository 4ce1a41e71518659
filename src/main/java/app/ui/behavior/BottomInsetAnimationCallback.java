package app.ui.behavior;

import android.view.View;

import androidx.core.view.E0_2;
import androidx.core.view.g0_2;
import androidx.core.view.h0;
import androidx.core.view.q0_2;

import java.util.Iterator;
import java.util.List;

import animation.EaseInterpolator;

/**
 * Holds the view where it was on screen when IME insets start to animate, then moves it to its new
 * layout position as the animation runs.
 */
public final class BottomInsetAnimationCallback extends h0 {
    public final int[] location;
    public final View view;
    public int offsetY;
    public int startTop;

    public BottomInsetAnimationCallback(View view) {
        super(0);
        this.view = view;
        this.location = new int[2];
    }

    @Override // androidx.core.view.h0
    public final void onEnd(q0_2 q0Var) {
        // Drops any leftover offset if the animation ends before reaching 0.
        this.view.setTranslationY(0.0f);
    }

    @Override // androidx.core.view.h0
    public final void onPrepare(q0_2 q0Var) {
        View view = this.view;
        int[] iArr = this.location;
        // Captured before the insets change lays the view out again.
        view.getLocationOnScreen(iArr);
        this.startTop = iArr[1];
    }

    @Override // androidx.core.view.h0
    public final E0_2 onProgress(E0_2 e0, List list) {
        // Only the first IME animation in the list moves the view; other inset types are ignored.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            q0_2 animation = (q0_2) it.next();
            // 8 is the IME insets type mask.
            if ((animation.a.c() & 8) != 0) {
                this.view.setTranslationY(EaseInterpolator.lerp(this.offsetY, 0, animation.a.b()));
                break;
            }
        }
        return e0;
    }

    @Override // androidx.core.view.h0
    public final g0_2 onStart(q0_2 q0Var, g0_2 g0Var) {
        View view = this.view;
        int[] iArr = this.location;
        view.getLocationOnScreen(iArr);
        // onStart runs after the new layout, so this is how far the view moved. Example: startTop
        // 1800 and a new top of 1200 give offsetY 600, which draws the view at its old spot.
        int i = this.startTop - iArr[1];
        this.offsetY = i;
        view.setTranslationY(i);
        return g0Var;
    }
}
