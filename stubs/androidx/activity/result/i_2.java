/* Stand-in for Play Billing's SubscriptionUpdateParams (minified): z and A are the replacement modes. */
package androidx.activity.result;

public class i_2 {
    public Object z;
    public Object A;
    public Object B;
    public Object C;

    public i_2(Object unused) {
    }

    public int a() {
        return z == null ? 0 : ((Number) z).intValue();
    }

    public int c() {
        return A == null ? 0 : ((Number) A).intValue();
    }
}
