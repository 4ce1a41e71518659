package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Two text fields share this class, and kind decides which top bar handles the change.
 */
public final class TextFieldValueChangeLambda implements Function1 {
   // 0 forwards to the network dialog top bar, any other value to the add-rule top bar
   public final int kind;
   public final Function1 onValueChange;
   public final MutableState textState;

   public TextFieldValueChangeLambda(Function1 onValueChange, MutableState textState, int kind) {
      this.kind = kind;
      this.onValueChange = onValueChange;
      this.textState = textState;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 0:
         TextFieldValue searchValue = (TextFieldValue)value;
         // The field shows the new value first, then the caller gets the plain text.
         this.textState.setValue(searchValue);
         this.onValueChange.invoke(searchValue.getText());
         return Unit.INSTANCE;
      // Every kind except 0 lands here.
      default:
         TextFieldValue ruleValue = (TextFieldValue)value;
         this.textState.setValue(ruleValue);
         this.onValueChange.invoke(ruleValue.getText());
         return Unit.INSTANCE;
      }
   }
}
