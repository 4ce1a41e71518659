/*
 * Replays one of two bottom-sheet composable calls with stored arguments. Each constructor fixes
 * kind and fills the shared fields, and invoke switches on kind. Kind 0 calls
 * NetworkModalBottomSheetContent with a list, callbacks, a State and a query string, and kind 1
 * calls NetworkModalBottomSheet with four view models. The composer comes from the first invoke
 * argument, the second is unused, and both paths return Unit.INSTANCE.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NetworkModalBottomSheetLambda implements Function2 {
   // 0 holds list arguments, 1 holds view model arguments
   public final int kind;
   public final Modifier modifier;
   public final Function0 onDismiss;
   /**
    * items, onSearch, state and query are typed Object because they hold list-sheet values for
    * kind 0 and the four view models for kind 1; invoke casts them back according to kind.
    */
   public final Object items;
   public final Object onSearch;
   public final Object state;
   public final Object query;
   public final Function1 onSelect;
   public final int flags;
   public final int defaults;

   /**
    * Sets kind 0; the parameters arrive in a different order from the fields, but each is stored
    * under its own name.
    */
   public NetworkModalBottomSheetLambda(
      Modifier modifier, List items, Function1 onSelect, Function1 onSearch, Function0 onDismiss, State state, String query, int flags, int defaults
   ) {
      this.kind = 0;
      this.modifier = modifier;
      this.items = items;
      this.onSelect = onSelect;
      this.onSearch = onSearch;
      this.onDismiss = onDismiss;
      this.state = state;
      this.query = query;
      this.flags = flags;
      this.defaults = defaults;
   }

   /**
    * Sets kind 1 and stores the view models in items, onSearch, state and query in that order,
    * which the default branch of invoke reads back in the same order.
    */
   public NetworkModalBottomSheetLambda(
      Function0 onDismiss,
      ConnectionHistoryViewModel connectionHistoryViewModel,
      ModeViewModel modeViewModel,
      VpnConnectionViewModel vpnConnectionViewModel,
      SearchBarViewModel searchBarViewModel,
      Function1 onSelect,
      Modifier modifier,
      int flags,
      int defaults
   ) {
      this.kind = 1;
      this.onDismiss = onDismiss;
      this.items = connectionHistoryViewModel;
      this.onSearch = modeViewModel;
      this.state = vpnConnectionViewModel;
      this.query = searchBarViewModel;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.flags = flags;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // kind is set only by the constructors, so it is 0 or 1, and each branch's casts match what
      // that constructor stored; default handles kind 1.
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         // flags gets its lowest bit set before updateChangedFlags, so a stored 4 becomes 5;
         // defaults is passed as stored.
         NetworkModalBottomSheetKt.NetworkModalBottomSheetContent(
            this.modifier,
            (List)this.items,
            this.onSelect,
            (Function1)this.onSearch,
            this.onDismiss,
            (State)this.state,
            (String)this.query,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
            this.defaults
         );
         return Unit.INSTANCE;
      default:
         Composer sheetComposer = (Composer)composerArg;
         NetworkModalBottomSheetKt.NetworkModalBottomSheet(
            this.onDismiss,
            (ConnectionHistoryViewModel)this.items,
            (ModeViewModel)this.onSearch,
            (VpnConnectionViewModel)this.state,
            (SearchBarViewModel)this.query,
            this.onSelect,
            this.modifier,
            sheetComposer,
            RecomposeScopeImplKt.updateChangedFlags(this.flags | 1),
            this.defaults
         );
         return Unit.INSTANCE;
      }
   }
}
