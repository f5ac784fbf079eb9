/* Stand-in for androidx ActivityResult (minified b_2): the result code (y) and data (z) of a finished activity. */
package androidx.activity.result;

import android.content.Intent;

public final class b_2 {
    public final int y;
    public final Intent z;

    public b_2(int resultCode, Intent data) {
        this.y = resultCode;
        this.z = data;
    }
}
