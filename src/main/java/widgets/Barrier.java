/*
 * Adds a barrier to a linear constraint system. The barrier is one side anchor of this widget,
 * chosen by barrierType (0 left, 1 right, 2 top, 3 bottom), that must stay on one side of the
 * matching anchor of every counted child. First the four side variables are created. A scan then
 * decides whether the equality pulling the barrier toward each child gets strength 4 or 5. Each
 * counted child then gets an inequality row plus that equality. Finally the opposite side of the
 * barrier is tied to the barrier side, and the barrier side is tied weakly to the parent's edges.
 */
package widgets;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.HelperWidget;

public final class Barrier extends HelperWidget {
    /**
     * Base distance between the barrier and each child's anchor; it is adjusted per child by that
     * child's own margin toward the barrier.
     */
    public int margin;
    /**
     * Index into the side anchors; only 0 to 3 produce constraints.
     */
    public int barrierType;
    /**
     * When true, every child is counted whatever allowedInBarrier returns.
     */
    public boolean includeAll;

    @Override
    public final void addToSolver(LinearSystem system) {
        // Anchors are ordered left, right, top, bottom so that barrierType indexes them.
        ConstraintAnchor[] sideAnchors = this.mListAnchors;
        ConstraintAnchor left = this.mLeft;
        sideAnchors[0] = left;
        ConstraintAnchor top = this.mTop;
        sideAnchors[2] = top;
        ConstraintAnchor right = this.mRight;
        sideAnchors[1] = right;
        ConstraintAnchor bottom = this.mBottom;
        sideAnchors[3] = bottom;
        for (ConstraintAnchor sideAnchor : sideAnchors) {
            system.createObjectVariable(sideAnchor);
        }
        int type = this.barrierType;
        // Any other value returns after creating the four variables, so the barrier adds no
        // constraints.
        if (type < 0 || type >= 4) {
            return;
        }
        ConstraintAnchor barrierAnchor = sideAnchors[type];
        boolean hasMatchConstraintChild = false;
        int index = 0;
        // Looks for a counted child whose dimension behaviour on the barrier's axis is MATCH_CONSTRAINT and whose
        // two sides on that axis both have targets. A child is counted when includeAll is set or
        // allowedInBarrier() holds. The search stops at the first match.
        while (true) {
            if (index < this.mWidgetsCount) {
                ConstraintWidget child = this.mWidgets[index];
                if (this.includeAll || child.allowedInBarrier()) {
                    int currentType = this.barrierType;
                    if (((currentType == 0 || currentType == 1) && child.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mLeft.mTarget != null && child.mRight.mTarget != null) || ((currentType == 2 || currentType == 3) && child.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && child.mTop.mTarget != null && child.mBottom.mTarget != null)) {
                        hasMatchConstraintChild = true;
                        break;
                    }
                }
                index++;
            } else {
                break;
            }
        }
        // A side counts as connected when hasCenteredDependents holds for either anchor on that
        // axis; types 0 and 1 share the horizontal test, and types 2 and 3 share the vertical one.
        boolean horizontalConnected = left.hasCenteredDependents() || right.hasCenteredDependents();
        boolean verticalConnected = top.hasCenteredDependents() || bottom.hasCenteredDependents();
        // The default strength of 4 is raised to 5 only when no match-constraint child was found
        // and the barrier's axis is connected.
        int strength = 4;
        if (!hasMatchConstraintChild) {
            int currentType = this.barrierType;
            if ((currentType == 0 && horizontalConnected) || ((currentType == 2 && verticalConnected) || ((currentType == 1 && horizontalConnected) || (currentType == 3 && verticalConnected)))) {
                strength = 5;
            }
        }
        for (int childIndex = 0; childIndex < this.mWidgetsCount; childIndex++) {
            ConstraintWidget widget = this.mWidgets[childIndex];
            if (this.includeAll || widget.allowedInBarrier()) {
                // createObjectVariable also stores the variable in the anchor.
                SolverVariable targetVariable = system.createObjectVariable(widget.mListAnchors[this.barrierType]);
                ConstraintAnchor widgetAnchor = widget.mListAnchors[this.barrierType];
                ConstraintAnchor anchor = widgetAnchor.mTarget;
                int sideMargin = 0;
                // Only a child anchor whose target is this barrier contributes its own margin; an
                // anchor that points anywhere else counts as 0.
                if (anchor != null && anchor.mOwner == this) {
                    sideMargin = widgetAnchor.mMargin;
                }
                int currentType = this.barrierType;
                // Types 0 and 2 get a lower-than row using margin minus sideMargin, and types 1
                // and 3 get a greater-than row using margin plus sideMargin. For example, with
                // margin 10 and sideMargin 4, the row for type 0 uses 6 and the row for type 1
                // uses 14.
                if (currentType == 0 || currentType == 2) {
                    SolverVariable barrierVariable = barrierAnchor.getSolverVariable();
                    int margin = this.margin - sideMargin;
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    // A slack strength of 0 keeps the inequality free of any error weight.
                    slack.strength = 0;
                    row.createRowLowerThan(barrierVariable, targetVariable, slack, margin);
                    system.addConstraint(row);
                } else {
                    SolverVariable barrierVariable = barrierAnchor.getSolverVariable();
                    int margin = this.margin + sideMargin;
                    ArrayRow row = system.createRow();
                    SolverVariable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.createRowGreaterThan(barrierVariable, targetVariable, slack, margin);
                    system.addConstraint(row);
                }
                // The equality pulls the barrier toward each child's anchor with the chosen
                // strength, while the inequality rows keep it on the allowed side.
                system.addEquality(barrierAnchor.getSolverVariable(), targetVariable, this.margin + sideMargin, strength);
            }
        }
        int finalType = this.barrierType;
        // In each case the opposite side is set equal to the barrier side at strength 8. The
        // barrier side is then tied to the parent's far edge at strength 4 and to its near edge at
        // strength 0.
        if (finalType == 0) {
            system.addEquality(right.getSolverVariable(), left.getSolverVariable(), 0, 8);
            system.addEquality(left.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, 4);
            system.addEquality(left.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 0);
        } else if (finalType == 1) {
            system.addEquality(left.getSolverVariable(), right.getSolverVariable(), 0, 8);
            system.addEquality(left.getSolverVariable(), this.mParent.mLeft.getSolverVariable(), 0, 4);
            system.addEquality(left.getSolverVariable(), this.mParent.mRight.getSolverVariable(), 0, 0);
        } else if (finalType == 2) {
            system.addEquality(bottom.getSolverVariable(), top.getSolverVariable(), 0, 8);
            system.addEquality(top.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, 4);
            system.addEquality(top.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 0);
        } else if (finalType == 3) {
            system.addEquality(top.getSolverVariable(), bottom.getSolverVariable(), 0, 8);
            system.addEquality(top.getSolverVariable(), this.mParent.mTop.getSolverVariable(), 0, 4);
            system.addEquality(top.getSolverVariable(), this.mParent.mBottom.getSolverVariable(), 0, 0);
        }
    }

    /**
     * Returning true means a Barrier placed inside another barrier is always counted by that
     * barrier.
     */
    @Override
    public final boolean allowedInBarrier() {
        return true;
    }

    @Override
    public final String toString() {
        // Lists child debug names separated by commas, for example "[Barrier] name {a, b}"; with
        // no children it ends in " {}".
        String out = "[Barrier] " + getDebugName() + " {";
        for (int childIndex = 0; childIndex < this.mWidgetsCount; childIndex++) {
            ConstraintWidget widget = this.mWidgets[childIndex];
            if (childIndex > 0) {
                out = out + ", ";
            }
            out = out + widget.getDebugName();
        }
        return out + "}";
    }
}
