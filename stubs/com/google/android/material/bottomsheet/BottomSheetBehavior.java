/*
 * Stand-in for Material's BottomSheetBehavior with the minified members the sheet files read:
 * L state (3 expanded, 4 collapsed, 5 hidden, 6 half expanded, 1 dragging); e peek height;
 * b fit-to-contents; I hideable; J skip-collapsed; K draggable; a0 ignore events; D fit-to-contents
 * offset; E half-expanded offset; G collapsed offset; T parent height; Y active pointer; d the
 * velocity threshold; U the sheet view; V the nested scrolling child; i the background shape.
 * Settling moves the view at once (no animation); no slide callbacks are registered here.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.Reference;

import shape.BackgroundShape;

public class BottomSheetBehavior {
    public int L = 4;
    public int e;
    public boolean b = true;
    public boolean I;
    public boolean J;
    public boolean K = true;
    public boolean a0;
    public int D;
    public int E;
    public int G;
    public int T;
    public int Y = -1;
    public float d;
    public int expandedOffset;
    public Reference U;
    public Reference V;
    public BackgroundShape i;

    /** Sets the state without moving the sheet. */
    public void E(int state) {
        L = state;
    }

    /** Reports the sheet's new top to its slide callbacks, of which there are none here. */
    public void u(int top) {
    }

    /** Whether a release with this velocity should hide the sheet. */
    public boolean F(View view, float yVelocity) {
        if (J) {
            return true;
        }
        if (view.getTop() < G) {
            return false;
        }
        float newTop = view.getTop() + yVelocity * 0.1f;
        return Math.abs(newTop - G) / (float) Math.max(1, e) > 0.5f;
    }

    /** The top of the expanded sheet. */
    public int x() {
        return b ? D : expandedOffset;
    }

    /** Moves the sheet to the top of the given state and sets that state. */
    public void G(int state, View view, boolean fromDrag) {
        int top;
        if (state == 3) {
            top = x();
        } else if (state == 6) {
            top = E;
        } else if (state == 5) {
            top = T;
        } else {
            top = G;
        }
        view.offsetTopAndBottom(top - view.getTop());
        u(top);
        E(state);
    }
}
