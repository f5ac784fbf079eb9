/* Stand-in for androidx customview's AbsSavedState: a saved state that carries its parent's. */
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public final Parcelable superState;

    /**
     * A null superState is kept here, unlike AbsSavedState, whose constructor throws for null.
     */
    protected BaseSavedState(Parcelable superState) {
        this.superState = superState;
    }

    protected BaseSavedState(Parcel source, ClassLoader loader) {
        this.superState = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }
}
