/* Stand-in for an outlined string builder: a StringBuilder holding five parts in order. */
package androidx.activity;

public final class h_2 {
    private h_2() {
    }

    public static StringBuilder q(String a, String b, String c, String d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        sb.append(e);
        return sb;
    }
}
