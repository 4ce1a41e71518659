package widgets;

import androidx.compose.foundation.text.modifiers.a_2;

import solver.EquationSystem;
import solver.Row;
import solver.Variable;

/**
 * A group whose one edge is bound to its children's edges on the side chosen by barrierType. The
 * indexes are 0 left, 1 right, 2 top and 3 bottom.
 */
public final class Barrier extends WidgetGroup {
    public int margin;
    public int barrierType;
    public boolean includeAll;

    @Override
    public final void resolveBarrier(EquationSystem system) {
        // Anchors are ordered left, right, top, bottom so that barrierType indexes them.
        ConstraintAnchor[] sideAnchors = this.anchors;
        ConstraintAnchor left = this.left;
        sideAnchors[0] = left;
        ConstraintAnchor top = this.top;
        sideAnchors[2] = top;
        ConstraintAnchor right = this.right;
        sideAnchors[1] = right;
        ConstraintAnchor bottom = this.bottom;
        sideAnchors[3] = bottom;
        // All four sides get solver variables before the type check, so an out-of-range type still
        // leaves them registered.
        for (ConstraintAnchor sideAnchor : sideAnchors) {
            sideAnchor.solverVariable = system.variableFor(sideAnchor);
        }
        int type = this.barrierType;
        // A type outside 0 to 3 adds no constraints.
        if (type < 0 || type >= 4) {
            return;
        }
        ConstraintAnchor barrierAnchor = sideAnchors[type];
        boolean hasMatchConstraintChild = false;
        int index = 0;
        // Looks for a counted child whose dimension behaviour on the barrier's axis is 3 and whose
        // two sides on that axis both have targets. A child is counted when includeAll is set or
        // it is a barrier. The search stops at the first match.
        while (true) {
            if (index < this.widgetCount) {
                Widget child = this.widgets[index];
                if (this.includeAll || child.isBarrier()) {
                    int currentType = this.barrierType;
                    if (((currentType == 0 || currentType == 1) && child.dimensionBehaviours[0] == 3 && child.left.target != null && child.right.target != null) || ((currentType == 2 || currentType == 3) && child.dimensionBehaviours[1] == 3 && child.top.target != null && child.bottom.target != null)) {
                        hasMatchConstraintChild = true;
                        break;
                    }
                }
                index++;
            } else {
                break;
            }
        }
        boolean horizontalConnected = left.hasResolvedDependents() || right.hasResolvedDependents();
        boolean verticalConnected = top.hasResolvedDependents() || bottom.hasResolvedDependents();
        // Equalities use strength 4. They rise to 5 only when no such child was found and some
        // anchor on the barrier's axis has resolved dependents.
        int strength = 4;
        if (!hasMatchConstraintChild) {
            int currentType = this.barrierType;
            if ((currentType == 0 && horizontalConnected) || ((currentType == 2 && verticalConnected) || ((currentType == 1 && horizontalConnected) || (currentType == 3 && verticalConnected)))) {
                strength = 5;
            }
        }
        for (int childIndex = 0; childIndex < this.widgetCount; childIndex++) {
            Widget widget = this.widgets[childIndex];
            if (this.includeAll || widget.isBarrier()) {
                Variable targetVariable = system.variableFor(widget.anchors[this.barrierType]);
                ConstraintAnchor widgetAnchor = widget.anchors[this.barrierType];
                widgetAnchor.solverVariable = targetVariable;
                ConstraintAnchor anchor = widgetAnchor.target;
                // A child's own margin counts only when that anchor targets this barrier;
                // otherwise it is 0.
                int sideMargin = 0;
                if (anchor != null && anchor.owner == this) {
                    sideMargin = widgetAnchor.margin;
                }
                int currentType = this.barrierType;
                if (currentType == 0 || currentType == 2) {
                    Variable barrierVariable = barrierAnchor.solverVariable;
                    // Example: margin 8 with side margin 3 gives 5 here for types 0 and 2. Types 1
                    // and 3, and the equality below, get 11.
                    int margin = this.margin - sideMargin;
                    Row row = system.createRow();
                    Variable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.setLowerThan(barrierVariable, targetVariable, slack, margin);
                    system.addRow(row);
                } else {
                    Variable barrierVariable = barrierAnchor.solverVariable;
                    int margin = this.margin + sideMargin;
                    Row row = system.createRow();
                    Variable slack = system.createSlackVariable();
                    slack.strength = 0;
                    row.setGreaterThan(barrierVariable, targetVariable, slack, margin);
                    system.addRow(row);
                }
                // Besides the one-sided bound, each child adds an equality at the chosen strength
                // that pulls the barrier toward that child's edge.
                system.addEquality(barrierAnchor.solverVariable, targetVariable, this.margin + sideMargin, strength);
            }
        }
        int finalType = this.barrierType;
        // The opposite side is tied to the barrier edge at strength 8, giving zero extent. The
        // edge is also pulled toward the parent's far side at strength 4 and the near side at
        // strength 0.
        if (finalType == 0) {
            system.addEquality(right.solverVariable, left.solverVariable, 0, 8);
            system.addEquality(left.solverVariable, this.parent.right.solverVariable, 0, 4);
            system.addEquality(left.solverVariable, this.parent.left.solverVariable, 0, 0);
        } else if (finalType == 1) {
            system.addEquality(left.solverVariable, right.solverVariable, 0, 8);
            system.addEquality(left.solverVariable, this.parent.left.solverVariable, 0, 4);
            system.addEquality(left.solverVariable, this.parent.right.solverVariable, 0, 0);
        } else if (finalType == 2) {
            system.addEquality(bottom.solverVariable, top.solverVariable, 0, 8);
            system.addEquality(top.solverVariable, this.parent.bottom.solverVariable, 0, 4);
            system.addEquality(top.solverVariable, this.parent.top.solverVariable, 0, 0);
        } else if (finalType == 3) {
            system.addEquality(top.solverVariable, bottom.solverVariable, 0, 8);
            system.addEquality(top.solverVariable, this.parent.top.solverVariable, 0, 4);
            system.addEquality(top.solverVariable, this.parent.bottom.solverVariable, 0, 0);
        }
    }

    @Override
    public final boolean isBarrier() {
        return true;
    }

    @Override
    public final String toString() {
        String out = a_2.r(new StringBuilder("[Barrier] "), this.debugName, " {");
        for (int childIndex = 0; childIndex < this.widgetCount; childIndex++) {
            Widget widget = this.widgets[childIndex];
            if (childIndex > 0) {
                out = a_2.p(out, ", ");
            }
            out = a_2.s(out).append(widget.debugName).toString();
        }
        return a_2.p(out, "}");
    }
}
