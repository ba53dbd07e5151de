/*
 * Horizontal geometry for a SideSheetBehavior, picked by a: kind 0 uses left-side values
 * (leftMargin, parent left, positive targetPos) and any other kind uses right-side ones. Each
 * method derives a position, bound, fraction or decision from the view edges and the behavior's
 * fields k, l, m, n and o_3. l() and k() are the two bounds that t() and b() compare against and
 * interpolate between.
 */
package v2;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import sidesheet.SideSheetBehavior;

public final class a_2 extends a.a_2 {
    public final int a;
    public final SideSheetBehavior b;

    public a_2(SideSheetBehavior sideSheet, int kind) {
        super();
        this.a = kind;
        this.b = sideSheet;
    }

    @Override
    public final boolean E(View view, float xVelocity) {
        switch (a) {
        case 0:
            float left = view.getLeft();
            // True when the edge projected by xVelocity times b.k is more than 0.5 from zero.
            // Example: k 0.1, velocity -2000, left 150 gives |-200 + 150| = 50, so true.
            float leftDistance = Math.abs(xVelocity * b.k + left);
            b.getClass();
            return leftDistance > 0.5F;
        
        default:
            float right = view.getRight();
            float rightDistance = Math.abs(xVelocity * b.k + right);
            b.getClass();
            return rightDistance > 0.5F;
        }
    }

    @Override
    public final int o(View view) {
        switch (a) {
        case 0:
            // Moves the opposite edge outward by b.o_3 for kind 0, and inward by b.o_3 otherwise.
            return view.getRight() + b.o_3;
        
        default:
            return view.getLeft() - b.o_3;
        }
    }

    @Override
    public final int a(ViewGroup.MarginLayoutParams mlp) {
        switch (a) {
        case 0:
            return mlp.leftMargin;
        
        default:
            return mlp.rightMargin;
        }
    }

    @Override
    public final void I(ViewGroup.MarginLayoutParams mlp, int startFrom, int val) {
        switch (a) {
        case 0:
            // Margins change only when startFrom is at most b.m. The right-side branch ignores val
            // and uses b.m - startFrom, e.g. m 1080, startFrom 800 gives rightMargin 280.
            if (startFrom <= b.m)
                mlp.leftMargin = val;
            break;
        
        default:
            int fromEnd = b.m - startFrom;
            if (startFrom <= b.m)
                mlp.rightMargin = fromEnd;
        }
    }

    @Override
    public final int q() {
        switch (a) {
        case 0:
            return 1;
        
        default:
            return 0;
        }
    }

    @Override
    public final boolean t(View view) {
        switch (a) {
        case 0:
            int startBound = l();
            int endBound = k();
            // Right side example: m 1080 and k() 780 give threshold (780 + 1080) / 2 = 930, so a
            // left edge at 931 returns true.
            return view.getRight() < (endBound - startBound) / 2;
        
        default:
            int left = view.getLeft();
            int right = b.m;
            return left > (k() + right) / 2;
        }
    }

    @Override
    public final boolean u(float slideOffset, float x2) {
        switch (a) {
        case 0:
            // The first value must exceed the second in magnitude, and then its magnitude must
            // exceed 500. Example: (800, 100) gives true and (400, 100) gives false.
            if (Math.abs(slideOffset) <= Math.abs(x2))
                return false;

            float xVelocity = Math.abs(slideOffset);
            b.getClass();
            return xVelocity > 500;

        default:
            if (Math.abs(slideOffset) <= Math.abs(x2)) {
                return false;
            }
            float xVelocityAbs = Math.abs(slideOffset);
            b.getClass();
            return xVelocityAbs > 500;
        }
    }

    @Override
    public final int p(CoordinatorLayout parent) {
        switch (a) {
        case 0:
            return parent.getLeft();
        
        default:
            return parent.getRight();
        }
    }

    @Override
    public final int l() {
        switch (a) {
        case 0:
            // Kind 0 starts at -(b.l + b.o_3), fully beyond the left edge. The other kind starts
            // at b.m.
            return -b.l - b.o_3;
        
        default:
            return b.m;
        }
    }

    @Override
    public final int n() {
        switch (a) {
        case 0:
            return -b.l;
        
        default:
            return k();
        }
    }

    @Override
    public final int m() {
        switch (a) {
        case 0:
            return b.o_3;
        
        default:
            return b.m;
        }
    }

    @Override
    public final int k() {
        switch (a) {
        case 0:
            int availableWidth = b.n;
            // Clamped at 0. Example for the right side: m 1080, l 300, o_3 0 give 780; if l
            // exceeds m the result is 0.
            return Math.max(0, availableWidth + b.o_3);
        
        default:
            int offset = b.m;
            return Math.max(0, offset - b.l - b.o_3);
        }
    }

    @Override
    public final float b(int startFraction) {
        switch (a) {
        case 0:
            int xCurrentPosition = l();
             // Fraction of the way from l() to k(). Example: l -300, k 0, position -150 give 0.5.
             // On the right side, m 1080, k 780, position 930 give 150 / 300 = 0.5.
             return (float) (startFraction - xCurrentPosition) / (k() - xCurrentPosition);
        
        default:
            float maxWidth = b.m;
            return (float) (maxWidth - startFraction) / (maxWidth - k());
        }
    }

    @Override
    public final boolean s(float targetPos) {
        switch (a) {
        case 0:
            // The sign that counts as "toward" is mirrored between the two sides.
            return targetPos > 0.0F;
        
        default:
            return targetPos < 0.0F;
        }
    }
}
