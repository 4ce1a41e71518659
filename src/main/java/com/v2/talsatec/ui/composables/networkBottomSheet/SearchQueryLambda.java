/*
 * Forwards a search string to SearchBarViewModel.updateSearchQuery. The kind given at construction
 * picks a branch, but every branch makes the identical call.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet;

import com.v2.talsatec.ui.viewModel.SearchBarViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchQueryLambda implements Function1 {
   // 0 network sheet, 1 rules sheet, any other value server sheet
   public final int kind;
   public final SearchBarViewModel searchBar;

   public SearchQueryLambda(SearchBarViewModel searchBar, int kind) {
      this.kind = kind;
      this.searchBar = searchBar;
   }

   @Override
   public final Object invoke(Object value) {
      // A value that is not a String fails the cast in any branch; the result is always
      // Unit.INSTANCE.
      switch(this.kind) {
      case 0:
         this.searchBar.updateSearchQuery((String)value);
         return Unit.INSTANCE;
      case 1:
         this.searchBar.updateSearchQuery((String)value);
         return Unit.INSTANCE;
      default:
         this.searchBar.updateSearchQuery((String)value);
         return Unit.INSTANCE;
      }
   }
}
