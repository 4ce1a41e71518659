package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.v2.talsatec.State;
import com.v2.talsatec.model.ConnectionHistoryModel;
import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenSegmentKt;

import functions.ComposableFunction1;
import functions.ComposeNodeState;
import functions.NoArgAction;

/**
 * One class serves three targets. kind picks the target, and the Object fields are cast back to
 * the types that target expects.
 */
public final class NetworkSheetContentLambda implements ComposeNodeState {
   // 0 and 1 call into NetworkDialogSegmentKt, any other value into SettingsScreenSegmentKt
   public final int kind;
   public final Modifier modifier;
   public final Object content;
   public final boolean isEnabled;
   public final boolean isSelected;
   public final Object label;
   public final Object state;
   public final int width;
   public final int height;

   /**
    * This constructor always sets kind 2, so invoke takes the settings branch. content must be a
    * Painter, label a String and state a NoArgAction.
    */
   public NetworkSheetContentLambda(Modifier modifier, boolean isEnabled, boolean isSelected, Painter content, String label, NoArgAction state, int width, int height) {
      this.kind = 2;
      this.modifier = modifier;
      this.isEnabled = isEnabled;
      this.isSelected = isSelected;
      this.content = content;
      this.label = label;
      this.state = state;
      this.width = width;
      this.height = height;
   }

   /**
    * kind must be 0 or 1 here. Any other value reaches the settings branch, where the Painter cast
    * throws ClassCastException.
    */
   public NetworkSheetContentLambda(Modifier modifier, ConnectionHistoryModel content, boolean isEnabled, boolean isSelected, ComposableFunction1 label, State state, int width, int height, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.content = content;
      this.isEnabled = isEnabled;
      this.isSelected = isSelected;
      this.label = label;
      this.state = state;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         // changedArg must be a non-null Integer, because unboxing null throws
         // NullPointerException.
         int changed = (Integer)changedArg;
         return NetworkDialogSegmentKt.contentLambda(
            this.modifier,
            (ConnectionHistoryModel)this.content,
            this.isEnabled,
            this.isSelected,
            (ComposableFunction1)this.label,
            (State)this.state,
            this.width,
            this.height,
            composer,
            changed
         );
      // This branch takes the same arguments as case 0 but calls segmentLambda instead of
      // contentLambda.
      case 1:
         Composer segmentComposer = (Composer)composerArg;
         int segmentChanged = (Integer)changedArg;
         return NetworkDialogSegmentKt.segmentLambda(
            this.modifier,
            (ConnectionHistoryModel)this.content,
            this.isEnabled,
            this.isSelected,
            (ComposableFunction1)this.label,
            (State)this.state,
            this.width,
            this.height,
            segmentComposer,
            segmentChanged
         );
      default:
         Composer settingsComposer = (Composer)composerArg;
         int settingsChanged = (Integer)changedArg;
         return SettingsScreenSegmentKt.rebuildSettingsScreenSegment(
            this.modifier,
            this.isEnabled,
            this.isSelected,
            (Painter)this.content,
            (String)this.label,
            (NoArgAction)this.state,
            this.width,
            this.height,
            settingsComposer,
            settingsChanged
         );
      }
   }
}
