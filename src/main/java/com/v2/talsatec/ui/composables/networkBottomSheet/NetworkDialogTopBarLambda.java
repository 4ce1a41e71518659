/*
 * Stores one set of SearchBar arguments and replays them. The constructor fills the final fields,
 * and each invoke call passes them back to NetworkDialogTopBarKt.SearchBar with the composer it is
 * given. The second invoke argument is ignored because the flags come from the stored fields, and
 * the result is always Unit.INSTANCE.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of SearchBar so the call can be replayed with a composer later.
 * The fields mirror that parameter list.
 */
public final class NetworkDialogTopBarLambda implements Function2 {
   public final String hint;
   public final String searchText;
   public final Modifier modifier;
   public final boolean enabled;
   public final float height;
   public final float elevation;
   public final float paddingTop;
   public final RoundedCornerShape shape;
   /**
    * Kept as a long because the colour reaches SearchBar in packed form.
    */
   public final long backgroundColor;
   public final Function0 onSearch;
   public final Function1 onSearchTextChanged;
   /**
    * changed and changed1 carry the per-parameter bit flags split across two ints; defaults is
    * forwarded unchanged on every replay.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public NetworkDialogTopBarLambda(
      String hint,
      String searchText,
      Modifier modifier,
      boolean enabled,
      float height,
      float elevation,
      float paddingTop,
      RoundedCornerShape shape,
      long backgroundColor,
      Function0 onSearch,
      Function1 onSearchTextChanged,
      int changed,
      int changed1,
      int defaults
   ) {
      this.hint = hint;
      this.searchText = searchText;
      this.modifier = modifier;
      this.enabled = enabled;
      this.height = height;
      this.elevation = elevation;
      this.paddingTop = paddingTop;
      this.shape = shape;
      this.backgroundColor = backgroundColor;
      this.onSearch = onSearch;
      this.onSearchTextChanged = onSearchTextChanged;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The cast throws ClassCastException if the caller passes anything but a Composer.
      Composer composer = (Composer)composerArg;
      // Only changed gets its lowest bit set before updateChangedFlags, so a stored 6 goes in as 7
      // and a stored 7 stays 7, while changed1 goes through updateChangedFlags without that bit.
      NetworkDialogTopBarKt.SearchBar(
         this.hint,
         this.searchText,
         this.modifier,
         this.enabled,
         this.height,
         this.elevation,
         this.paddingTop,
         this.shape,
         this.backgroundColor,
         this.onSearch,
         this.onSearchTextChanged,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         RecomposeScopeImplKt.updateChangedFlags(this.changed1),
         this.defaults
      );
      return Unit.INSTANCE;
   }
}
