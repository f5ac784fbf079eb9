/*
 * Adds one throwable to another as suppressed by calling Throwable's addSuppressed through
 * reflection, using the method SuppressedMethodHolder looks up once, and also returns a new d_2
 * instance.
 */
package calc.suppress;

import java.lang.reflect.Method;

import n9.d_2;

public class ReflectiveSuppressor
{
    public void addSuppressed(Throwable cause, Throwable exception)
    {
        try
        {
            final Method addSuppressed = SuppressedMethodHolder.ADDSUPPRESSED_METHOD;
            // Null when Throwable has no public addSuppressed(Throwable); the call is then skipped
            // silently.
            if (addSuppressed == null)
                return;

            addSuppressed.invoke(cause, exception);
        }
        catch (Throwable thrown)
        {
            // Whatever invoke throws, such as an InvocationTargetException, propagates unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public d_2 createStrategy()
    {
        return new n9.b_2();
    }

    //Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
