/*
 * Parcelable snapshot of a BottomSheetBehavior's state, peekHeight and fitToContents, hideable and
 * skipCollapsed flags, kept with the superclass state. One constructor copies the values from a
 * live behavior, and the other reads them back from a Parcel. writeToParcel writes the superclass
 * state first, then state, peekHeight and each boolean as the int 1 or 0. The Parcel constructor
 * reads these in the same order after calling super, so a field added or reordered on one side
 * only would misread every later value.
 */
package app.ui.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import parcels.ParcelCreator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import savedstate.BaseSavedState;

public final class SheetSavedState extends BaseSavedState {
    /**
     * Creator the framework uses to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SheetSavedState> CREATOR = new ParcelCreator(6);
    public final int peekHeight;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final int state;

    public SheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.state = parcel.readInt();
        this.peekHeight = parcel.readInt();
        // Any stored value other than 1 reads back as false.
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    public SheetSavedState(AbsSavedState absSavedState, BottomSheetBehavior bottomSheetBehavior) {
        super(absSavedState);
        this.state = bottomSheetBehavior.state;
        this.peekHeight = bottomSheetBehavior.peekHeight;
        this.fitToContents = bottomSheetBehavior.fitToContents;
        this.hideable = bottomSheetBehavior.hideable;
        this.skipCollapsed = bottomSheetBehavior.skipCollapsed;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int fitToContentsInt;
        int hideableInt;
        int skipCollapsedInt;
        // Written first to match the Parcel constructor, which calls super before reading the ints
        // below.
        parcel.writeParcelable(this.superState, flags);
        parcel.writeInt(this.state);
        parcel.writeInt(this.peekHeight);
        if (this.fitToContents) {
            fitToContentsInt = 1;
        } else {
            fitToContentsInt = 0;
        }
        parcel.writeInt(fitToContentsInt);
        if (this.hideable) {
            hideableInt = 1;
        } else {
            hideableInt = 0;
        }
        parcel.writeInt(hideableInt);
        if (this.skipCollapsed) {
            skipCollapsedInt = 1;
        } else {
            skipCollapsedInt = 0;
        }
        parcel.writeInt(skipCollapsedInt);
    }
}
