/*
 * Stand-in for a shrinker-merged Parcelable creator chosen by kind: 6 rebuilds a bottom sheet's
 * SheetSavedState, 20 a TimestampedName.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.sheet.SheetSavedState;

import records.TimestampedName;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        if (kind == 6) {
            return new SheetSavedState(source, loader);
        }
        // Every kind other than 6, not only 20, gives a TimestampedName.
        return new TimestampedName(source);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 6) {
            return new SheetSavedState[size];
        }
        return new TimestampedName[size];
    }
}
