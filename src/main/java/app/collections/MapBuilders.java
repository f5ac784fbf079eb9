package app.collections;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.functional.Pair;

public abstract class MapBuilders {


    /**
     * Every element must be a Pair. An empty list gives the empty map, one pair gives an
     * immutable singleton map, and more give a LinkedHashMap in list order.
     */
    public static final Map listToMap(ArrayList pairs) {
        Map map;
        switch (pairs.size()) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Pair pair = (Pair) pairs.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                map = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(map, "singletonMap(pair.first, pair.second)");
                break;
            default:
                LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(pairs.size()));
                map = linkedHashMap;
                putPairs(pairs, linkedHashMap);
                break;
        }
        return map;
    }

    public static final void putPairs(ArrayList list, LinkedHashMap map) {
        for (Pair pair : (ArrayList<Pair>) list) {
            // For a duplicate key the later value wins, and the key keeps its first position.
            map.put(pair.first, pair.second);
        }
    }
}
