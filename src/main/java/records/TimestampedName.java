/*
 * Holds a name with a timestamp, a kind and a suffix, and can be written to and rebuilt from an
 * Android Parcel. writeToParcel and the Parcel constructor must agree on field order.
 */
package records;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelCreator;

/**
 * Compared, ordered and hashed by name only.
 */
public final class TimestampedName implements Comparable, Parcelable {

    public static final Creator<TimestampedName> CREATOR = new ParcelCreator(20);

    public final String name;
    public final String suffix;
    public final long timestamp;
    public final int kind;

    public TimestampedName(int kind, long timestamp, String name) {
        this.name = name; this.timestamp = timestamp; this.kind = kind;
        // Direct construction always gives an empty suffix; only a parcel can carry another value.
        this.suffix = "";
    }

    @Override public final int compareTo(Object o) {
        // A non-TimestampedName argument throws ClassCastException; two objects with the same name
        // compare as 0 even if timestamps differ.
        TimestampedName that = (TimestampedName) o;
        return this.name.compareTo(that.name);
    }

    @Override public final int describeContents() {
        return 0;
    }

    @Override public final boolean equals(Object o) {
        // instanceof also makes equals(null) return false.
        if(!(o instanceof TimestampedName)) return false;
        TimestampedName that = (TimestampedName) o;
        return this.name.equals(that.name);
    }

    @Override public final int hashCode() {
        return name.hashCode();
    }

    @Override public final String toString() {
        return name;
    }

    /**
     * Written as name, timestamp, kind, suffix; the reading constructor takes them in the same
     * order, and swapping either side would shift every field.
     */
    @Override public final void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeLong(timestamp);
        out.writeInt(kind);
        out.writeString(suffix);
    }

    public TimestampedName(Parcel in) {
        this.name = in.readString();
        this.timestamp = in.readLong();
        this.kind = in.readInt();
        this.suffix = in.readString();
    }

}
