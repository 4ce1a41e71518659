/*
 * Lays out a CoordinatorLayout child through the overridable layoutChild step, then records the
 * child's laid-out top and left in an l_2 helper bound to that child and offsets the view by its
 * distance from those recorded values.
 */
package app.layout;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.datepicker.l_2;

public abstract class HeaderBehavior extends CoordinatorLayout.Behavior<View> {
   public l_2 viewOffsetHelper;

   @Override
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      this.layoutChild(parent, child, layoutDirection);
      // The helper is created once, on the first layout pass, and stays bound to the child passed
      // in that pass.
      if (this.viewOffsetHelper == null) {
         this.viewOffsetHelper = new l_2(child);
      }

      // Remember the laid-out position, then reapply the stored offsets to the view
      l_2 helper = this.viewOffsetHelper;
      View laidOutView = (View)helper.c;
      helper.d = laidOutView.getTop();
      helper.e = laidOutView.getLeft();
      helper = this.viewOffsetHelper;
      View offsetView = (View)helper.c;
      // The layoutDirection parameter is reused here to hold the vertical shift.
      layoutDirection = 0 - (offsetView.getTop() - helper.d);
      offsetView.offsetTopAndBottom(layoutDirection);
      offsetView.offsetLeftAndRight(0 - (offsetView.getLeft() - helper.e));
      // Returning true tells CoordinatorLayout that this behavior has laid out the child, so the
      // parent does not lay it out again.
      return true;
   }

   /**
    * Subclasses can override this to position the child themselves; by default the parent's
    * standard layout is used.
    */
   public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      parent.onLayoutChild(child, layoutDirection);
   }
}
