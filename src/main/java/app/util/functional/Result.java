/*
 * Base for results, with a static helper that treats any Failure as the error case and any other
 * object as success.
 */
package app.util.functional;

import com.google.android.gms.internal.ads.u11;

import java.io.Serializable;

public abstract class Result implements Serializable {
    public static final int NONE;

    public static final Throwable exceptionOrNull(Object result) {
        if (result instanceof Failure) {
            return ((Failure) result).exception;
        }
        return null;
    }

    public abstract Result map(u11 fn);

    public abstract Object getValue();

    static {
        NONE = 0;
    }
}
