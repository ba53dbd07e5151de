// Stand-in for Material's side-sheet internals used by the library copy in v2: SheetDelegate (package-private
// in Material), the side-specific geometry of a side sheet. Nothing in the app calls it.
package a;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class a_2 {
    // shouldHide
    public abstract boolean E(View view, float xVelocity);

    // getOuterEdge
    public abstract int o(View view);

    // getCoplanarSiblingAdjacentMargin
    public abstract int a(ViewGroup.MarginLayoutParams mlp);

    // updateCoplanarSiblingLayoutParams
    public abstract void I(ViewGroup.MarginLayoutParams mlp, int startFrom, int val);

    // getSheetEdge
    public abstract int q();

    // isReleasedCloseToInnerEdge
    public abstract boolean t(View view);

    // isSwipeSignificant
    public abstract boolean u(float xVelocity, float yVelocity);

    // getParentInnerEdge
    public abstract int p(CoordinatorLayout parent);

    // getHiddenOffset
    public abstract int l();

    // getMinViewPositionHorizontal
    public abstract int n();

    // getMaxViewPositionHorizontal
    public abstract int m();

    // getExpandedOffset
    public abstract int k();

    // calculateSlideOffset
    public abstract float b(int left);

    // isExpandingOutwards
    public abstract boolean s(float xVelocity);
}
