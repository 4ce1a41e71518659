package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.v2.talsatec.State;
import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.ModeViewModel;
import com.v2.talsatec.ui.viewModel.SearchBarViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;

import functions.ComposableFunction1;
import functions.ComposeNodeState;
import functions.NoArgAction;

import java.util.List;

/**
 * The two constructors store different types in the same Object fields. kind records which layout
 * is held so invoke can cast correctly.
 */
public final class NetworkModalBottomSheetLambda implements ComposeNodeState {
   // 0 holds list arguments, 1 holds view model arguments
   public final int kind;
   public final Modifier modifier;
   public final NoArgAction onDismiss;
   public final Object items;
   public final Object onSearch;
   public final Object state;
   public final Object query;
   public final ComposableFunction1 onSelect;
   public final int flags;
   public final int scrollState;

   public NetworkModalBottomSheetLambda(
      Modifier modifier, List items, ComposableFunction1 onSelect, ComposableFunction1 onSearch, NoArgAction onDismiss, State state, String query, int flags, int scrollState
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
      this.scrollState = scrollState;
   }

   public NetworkModalBottomSheetLambda(
      NoArgAction onDismiss,
      ConnectionHistoryViewModel connectionHistoryViewModel,
      ModeViewModel modeViewModel,
      VpnConnectionViewModel vpnConnectionViewModel,
      SearchBarViewModel searchBarViewModel,
      ComposableFunction1 onSelect,
      Modifier modifier,
      int flags,
      int scrollState
   ) {
      // In this layout, items holds the history view model, onSearch the mode view model, state
      // the connection view model and query the search bar view model.
      this.kind = 1;
      this.onDismiss = onDismiss;
      this.items = connectionHistoryViewModel;
      this.onSearch = modeViewModel;
      this.state = vpnConnectionViewModel;
      this.query = searchBarViewModel;
      this.onSelect = onSelect;
      this.modifier = modifier;
      this.flags = flags;
      this.scrollState = scrollState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Only kind 0 is tested. Kind 1 falls to default, which casts the fields back to the view
      // model types.
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // items must be a List and query a String, matching the first constructor.
         return NetworkModalBottomSheetKt.androidLambda(
            this.modifier,
            (List)this.items,
            this.onSelect,
            (ComposableFunction1)this.onSearch,
            this.onDismiss,
            (State)this.state,
            (String)this.query,
            this.flags,
            this.scrollState,
            composer,
            changed
         );
      default:
         Composer sheetComposer = (Composer)composerArg;
         int sheetChanged = (Integer)changedArg;
         return NetworkModalBottomSheetKt.networkModalBottomSheetLambda(
            this.onDismiss,
            (ConnectionHistoryViewModel)this.items,
            (ModeViewModel)this.onSearch,
            (VpnConnectionViewModel)this.state,
            (SearchBarViewModel)this.query,
            this.onSelect,
            this.modifier,
            this.flags,
            this.scrollState,
            sheetComposer,
            sheetChanged
         );
      }
   }
}
