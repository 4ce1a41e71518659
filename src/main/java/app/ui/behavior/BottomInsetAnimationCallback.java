/*
 * Keeps a view visually in place while the keyboard inset animates, then slides it to its new
 * laid-out position. onPrepare records the view's screen top before the layout change. onStart
 * measures it again after layout and translates the view back by the difference. onProgress
 * shrinks that translation to zero using the IME animation's interpolated fraction, and onEnd
 * clears it. The shared fields depend on that call order.
 */
package app.ui.behavior;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Iterator;
import java.util.List;

import com.google.android.material.animation.AnimationUtils;

public final class BottomInsetAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final int[] location;
    public final View view;
    public int offsetY;
    public int startTop;

    public BottomInsetAnimationCallback(View view) {
        // Dispatch mode 0 stops the insets animation from being passed on to this view's children.
        super(0);
        this.view = view;
        this.location = new int[2];
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        // Drops any leftover offset, so the view rests at its laid-out position even if the last
        // progress frame did not reach fraction 1.
        this.view.setTranslationY(0.0f);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.view.getLocationOnScreen(this.location);
        this.startTop = this.location[1];
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> list) {
        // Only the first animation whose mask includes the IME bit moves the view; other inset
        // types are ignored and the insets pass through unchanged.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            WindowInsetsAnimationCompat animation = (WindowInsetsAnimationCompat) it.next();
            // 8 is the IME insets type mask.
            if ((animation.getTypeMask() & 8) != 0) {
                this.view.setTranslationY(AnimationUtils.lerp(this.offsetY, 0, animation.getInterpolatedFraction()));
                break;
            }
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        // Example: a top of 1800 before and 1200 after gives offsetY 600, so the view is pushed
        // down 600 and still appears at 1800; at fraction 0.5, onProgress sets 300.
        this.offsetY = this.startTop - this.location[1];
        this.view.setTranslationY(this.offsetY);
        return bounds;
    }
}
