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
   public final String title;
   public final String subtitle;
   public final Modifier modifier;
   public final boolean isVisible;
   public final float paddingStart;
   public final float paddingTop;
   public final float paddingEnd;
   public final RoundedCornerShape shape;
   public final long color;
   public final Function0 onClose;
   public final Function1 onSearch;
   public final int flags;
   public final int elevation;
   public final int count;

   public NetworkDialogTopBarLambda(
      String title,
      String subtitle,
      Modifier modifier,
      boolean isVisible,
      float paddingStart,
      float paddingTop,
      float paddingEnd,
      RoundedCornerShape shape,
      long color,
      Function0 onClose,
      Function1 onSearch,
      int flags,
      int elevation,
      int count
   ) {
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.isVisible = isVisible;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.shape = shape;
      this.color = color;
      this.onClose = onClose;
      this.onSearch = onSearch;
      this.flags = flags;
      this.elevation = elevation;
      this.count = count;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // changedArg must be a non-null Integer.
      int changed = (Integer)changedArg;
      // The arguments follow the declaration order exactly. Several of them share a type (three
      // floats, three ints, two Strings), so a swap would still compile.
      NetworkDialogTopBarKt.SearchBar(
         this.title,
         this.subtitle,
         this.modifier,
         this.isVisible,
         this.paddingStart,
         this.paddingTop,
         this.paddingEnd,
         this.shape,
         this.color,
         this.onClose,
         this.onSearch,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
         RecomposeScopeImplKt.updateChangedFlags(this.elevation),
         this.count
      );
      return Unit.INSTANCE;
   }
}
