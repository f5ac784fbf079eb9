/*
 * Holds a non-null encoding name and compares by that string alone.
 */
package encoding;

public final class EncodingName {

    public final String name;

    public EncodingName(String name) {
        if (name == null) {
            // Rejecting null here lets equals and hashCode dereference name without checks.
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EncodingName)) return false;
        EncodingName that = (EncodingName) o;
        return name.equals(that.name);
    }

    @Override public final int hashCode() {
        // Hash is 1000003 XOR the name's hash, so equal names always hash alike.
        int result = 1000003;
        result ^= name.hashCode();
        return result;
    }

    @Override public final String toString() {
        return "Encoding{"
                + "name=" + "\"" + name + "\""
                + "}";
    }

}
