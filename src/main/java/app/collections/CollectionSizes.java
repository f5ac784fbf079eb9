package app.collections;

import java.util.Collection;


public abstract class CollectionSizes {


    // Size of a collection, or 10 for any other iterable.
    public static final int sizeOrDefault(Iterable iterable) {
        // Other iterables are not traversed, so the result is 10 whatever their length.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
