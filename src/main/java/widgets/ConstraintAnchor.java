/*
 * Models one side of a widget: the anchor it connects to, its margins, the set of anchors that
 * connect to it, and its solver variable. connectInternal links two anchors in both directions
 * once canConnect accepts the pair, setting the target here and adding this anchor to the target's
 * dependents. reset clears those links. getMargin works out the effective margin from the
 * visibility of both owners. type is a 1-based index into Type.values(), so each lookup subtracts
 * 1.
 */
package widgets;

import java.util.HashSet;
import java.util.Iterator;

import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Guideline;

public final class ConstraintAnchor {
    /**
     * Created or reset by createSolverVariable.
     */
    public SolverVariable solverVariable;
    public ConstraintAnchor target;
    /**
     * Created lazily on the first incoming connection; null means no anchor points here.
     */
    public HashSet dependents;
    /**
     * The value -1 means unset, and getMargin then falls back to margin.
     */
    public int goneMargin;
    public int margin;
    public final ConstraintWidget owner;
    /**
     * 1-based: a value of 0 would index -1 in Type.values() and throw
     * ArrayIndexOutOfBoundsException.
     */
    public final int type;

    public ConstraintAnchor(ConstraintWidget widget, int type) {
        this.dependents = null;
        this.margin = 0;
        this.goneMargin = -1;
        this.owner = widget;
        this.type = type;
    }

    public final void connect(ConstraintAnchor to, int margin) {
        // Connects without forcing and without a gone margin, so the connection still depends on
        // canConnect.
        connectInternal(to, margin, -1, false);
    }

    public final boolean connectInternal(ConstraintAnchor target, int margin, int goneMargin, boolean forceConnect) {
        // A null target disconnects this anchor and still reports success.
        if (target == null) {
            reset();
            return true;
        }
        if (forceConnect || canConnect(target)) {
            this.target = target;
            if (target.dependents == null) {
                target.dependents = new HashSet();
            }
            this.target.dependents.add(this);
            // Negative margins are clamped to 0, so -5 is stored as 0.
            this.margin = margin > 0 ? margin : 0;
            this.goneMargin = goneMargin;
            return true;
        }
        return false;
    }

    public final int getMargin() {
        // An owner whose visibility is 8 contributes no margin at all.
        if (this.owner.getVisibility() == 8) {
            return 0;
        }
        int gone = this.goneMargin;
        if (gone <= -1) {
            return this.margin;
        }
        // The gone margin applies only when it is set and the target's owner has visibility 8. For
        // example, with margin 16 and goneMargin 4, the result is 4 in that case and 16 otherwise.
        ConstraintAnchor connected = this.target;
        if (connected != null && connected.owner.getVisibility() == 8) {
            return gone;
        }
        return this.margin;
    }

    public final androidx.constraintlayout.solver.widgets.ConstraintAnchor getOppositeAnchor() {
        // The ordinal equals type - 1. Ordinals 1 to 4 map to the owner's right, bottom, left and
        // top anchors, and the others have no opposite side.
        switch (Type.values()[this.type - 1].ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
                return this.owner.mRight;
            case 2:
                return this.owner.mBottom;
            case 3:
                return this.owner.mLeft;
            case 4:
                return this.owner.mTop;
            default:
                throw new AssertionError(Type.values()[this.type - 1].name());
        }
    }

    public final boolean hasResolvedDependents() {
        HashSet anchors = this.dependents;
        // With no dependents the answer is false; otherwise it is true as soon as one dependent's
        // opposite side has a target.
        if (anchors == null) {
            return false;
        }
        Iterator it = anchors.iterator();
        while (it.hasNext()) {
            // A center or baseline dependent has no opposite side, so it counts as unresolved.
            androidx.constraintlayout.solver.widgets.ConstraintAnchor opposite = ((ConstraintAnchor) it.next()).getOppositeAnchor();
            if (opposite != null && opposite.isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Same-type anchors always connect, except type 6, which needs a baseline on both owners.
     * Ordinals 1 and 3 accept types 2 or 4, plus type 8 when the target's owner is
     * a Guideline. Ordinals 2 and 4 accept types 3 or 5, plus type 9 under the same
     * condition.
     */
    public final boolean canConnect(ConstraintAnchor anchor) {
        // A null anchor never connects.
        if (anchor == null) {
            return false;
        }
        int otherType = anchor.type;
        int ownType = this.type;
        if (otherType == ownType) {
            if (ownType != 6) {
                return true;
            }
            return this.owner.hasBaseline() && anchor.owner.hasBaseline();
        }
        switch (Type.values()[ownType - 1].ordinal()) {
            case 0:
            case 5:
            case 7:
            case 8:
                return false;
            case 1:
            case 3:
                boolean horizontalOpposite = otherType == 2 || otherType == 4;
                if (anchor.owner instanceof Guideline) {
                    if (horizontalOpposite || otherType == 8) {
                        return true;
                    }
                    return false;
                }
                return horizontalOpposite;
            case 2:
            case 4:
                boolean verticalOpposite = otherType == 3 || otherType == 5;
                if (anchor.owner instanceof Guideline) {
                    if (verticalOpposite || otherType == 9) {
                        return true;
                    }
                    return false;
                }
                return verticalOpposite;
            // Ordinal 6 accepts every other type except 6, 8 and 9.
            case 6:
                if (otherType == 6 || otherType == 8 || otherType == 9) {
                    return false;
                }
                return true;
            default:
                throw new AssertionError(Type.values()[ownType - 1].name());
        }
    }

    /**
     * Removes this anchor from its target's dependents and restores the constructor defaults for
     * margin and goneMargin. The solver variable and this anchor's own dependents are left
     * untouched.
     */
    public final void reset() {
        HashSet targetDependents;
        ConstraintAnchor connected = this.target;
        if (connected != null && (targetDependents = connected.dependents) != null) {
            targetDependents.remove(this);
        }
        this.target = null;
        this.margin = 0;
        this.goneMargin = -1;
    }

    public final void createSolverVariable() {
        // An existing variable is reset rather than replaced, so each anchor allocates its
        // variable once.
        SolverVariable variable = this.solverVariable;
        if (variable == null) {
            this.solverVariable = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            variable.reset();
        }
    }

    @Override
    public final String toString() {
        // Combines the owner's debug name, a colon and the name of this anchor's Type constant.
        return this.owner.getDebugName() + ":" + Type.values()[this.type - 1].name();
    }
}
