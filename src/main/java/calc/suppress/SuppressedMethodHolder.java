/*
 * Finds Throwable's public addSuppressed method that takes a single Throwable, once, when the
 * class is first initialized, and publishes it in a static final field, or null if no such method
 * exists.
 */
package calc.suppress;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * "Utility" class that holds the addSuppressed method if it exists.
 */
public abstract class SuppressedMethodHolder
{
    public static final Method ADDSUPPRESSED_METHOD;

    static
    {
        //Sets ADDSUPPRESSED_METHOD
        Method[] throwableMethods = Throwable.class.getMethods();
        Method found = null;
        // getMethods lists only public methods; the first addSuppressed whose sole parameter type
        // is exactly Throwable wins, and areEqual compares safely even when one side is null.
        for (Method method : throwableMethods)
        {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed"))
            {
                Class<?>[] parameterTypes = method.getParameterTypes();
                // A method with any other parameter count yields null here, which never equals
                // Throwable.class, so it is passed over.
                Object singleType = parameterTypes.length == 1 ? parameterTypes[0] : null;
                if (Intrinsics.areEqual(singleType, Throwable.class))
                {
                    found = method;
                    break;
                }
            }
        }
        // Assigned once after the loop because a static final field may be set only once in the
        // initializer.
        ADDSUPPRESSED_METHOD = found;

        //Looks up getSuppressed; the result is not kept
        int index = 0;
        while (index < throwableMethods.length && !Intrinsics.areEqual(throwableMethods[index].getName(), "getSuppressed"))
            index++;
    }
}
