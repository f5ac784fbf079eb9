/*
 * Holds a static helper that copies a half-open range between arrays with System.arraycopy.
 */
package app.collections;

import kotlin.jvm.internal.Intrinsics;

import controllers.BaseController;

public abstract class ArrayCopy extends BaseController {


    // Copies source[startIndex, endIndex) into destination starting at destinationOffset.
    public static final void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // Overlapping ranges in one array copy correctly, since System.arraycopy behaves as if
        // through a temporary copy.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    protected ArrayCopy() {
        super(0);
    }
}
