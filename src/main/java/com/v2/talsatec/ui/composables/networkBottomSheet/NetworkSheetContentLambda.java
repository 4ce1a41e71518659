/*
 * Replays one of three row composables with stored arguments, chosen by kind. With the constructor
 * that takes a ConnectionHistoryModel, the caller picks kind 0 or 1, which call
 * NetworkDialogSegmentContent or NetworkDialogSegment with the same arguments. The constructor
 * that takes a Painter fixes kind 2, which calls SettingsScreenSegment. content, label and state
 * change type with kind, so invoke casts them back per branch.
 */
package com.v2.talsatec.ui.composables.networkBottomSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.v2.talsatec.State;
import com.v2.talsatec.model.ConnectionHistoryModel;
import com.v2.talsatec.ui.composables.settingsScreen.SettingsScreenSegmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NetworkSheetContentLambda implements Function2 {
   // 0 and 1 call into NetworkDialogSegmentKt, any other value into SettingsScreenSegmentKt
   public final int kind;
   public final Modifier modifier;
   /**
    * For kinds 0 and 1, content, label and state hold a ConnectionHistoryModel, a Function1 and a
    * State; for other kinds they hold a Painter, a String and a Function0.
    */
   public final Object content;
   public final boolean isEnabled;
   public final boolean isSelected;
   public final Object label;
   public final Object state;
   /**
    * changed gets its lowest bit set on replay, so a stored 2 goes to updateChangedFlags as 3;
    * defaults is passed as stored.
    */
   public final int changed;
   public final int defaults;

   /**
    * This constructor always sets kind 2, so invoke takes the settings branch. content must be a
    * Painter, label a String and state a Function0.
    */
   public NetworkSheetContentLambda(Modifier modifier, boolean isEnabled, boolean isSelected, Painter content, String label, Function0 state, int changed, int defaults) {
      this.kind = 2;
      this.modifier = modifier;
      this.isEnabled = isEnabled;
      this.isSelected = isSelected;
      this.content = content;
      this.label = label;
      this.state = state;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * Precondition: kind must be 0 or 1, since only those branches cast content, label and state to
    * ConnectionHistoryModel, Function1 and State.
    */
   public NetworkSheetContentLambda(Modifier modifier, ConnectionHistoryModel content, boolean isEnabled, boolean isSelected, Function1 label, State state, int changed, int defaults, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.content = content;
      this.isEnabled = isEnabled;
      this.isSelected = isSelected;
      this.label = label;
      this.state = state;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Each branch casts its Composer from the first argument; the second argument is never read.
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         NetworkDialogSegmentKt.NetworkDialogSegmentContent(
            this.modifier,
            (ConnectionHistoryModel)this.content,
            this.isEnabled,
            this.isSelected,
            (Function1)this.label,
            (State)this.state,
            composer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            this.defaults
         );
         return Unit.INSTANCE;
      // This branch takes the same arguments as case 0 but calls NetworkDialogSegment instead
      // of NetworkDialogSegmentContent.
      case 1:
         Composer segmentComposer = (Composer)composerArg;
         NetworkDialogSegmentKt.NetworkDialogSegment(
            this.modifier,
            (ConnectionHistoryModel)this.content,
            this.isEnabled,
            this.isSelected,
            (Function1)this.label,
            (State)this.state,
            segmentComposer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            this.defaults
         );
         return Unit.INSTANCE;
      default:
         Composer settingsComposer = (Composer)composerArg;
         // This call takes isEnabled and isSelected before content, the reverse of the two segment
         // calls above.
         SettingsScreenSegmentKt.SettingsScreenSegment(
            this.modifier,
            this.isEnabled,
            this.isSelected,
            (Painter)this.content,
            (String)this.label,
            (Function0)this.state,
            settingsComposer,
            RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
            this.defaults
         );
         return Unit.INSTANCE;
      }
   }
}
