package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.v2.talsatec.ui.composables.rulesBottomSheet.addRule.AddRuleDialogTopBarKt;

import functions.ComposableFunction1;

/**
 * Two text fields share this class, and kind decides which top bar handles the change.
 */
public final class TextFieldValueChangeLambda implements ComposableFunction1 {
   // 0 forwards to the network dialog top bar, any other value to the add-rule top bar
   public final int kind;
   public final ComposableFunction1 onValueChange;
   public final MutableState textState;

   public TextFieldValueChangeLambda(ComposableFunction1 onValueChange, MutableState textState, int kind) {
      this.kind = kind;
      this.onValueChange = onValueChange;
      this.textState = textState;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         ComposableFunction1 searchCallback = this.onValueChange;
         MutableState searchState = this.textState;
         TextFieldValue searchValue = (TextFieldValue)value;
         return NetworkDialogTopBarKt.onSearchFieldChanged(searchCallback, searchState, searchValue);
      // Every kind except 0 lands here.
      default:
         ComposableFunction1 ruleCallback = this.onValueChange;
         MutableState ruleState = this.textState;
         TextFieldValue ruleValue = (TextFieldValue)value;
         return AddRuleDialogTopBarKt.onRuleFieldChanged(ruleCallback, ruleState, ruleValue);
      }
   }
}
