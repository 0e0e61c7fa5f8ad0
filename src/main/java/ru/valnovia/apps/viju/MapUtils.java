package ru.valnovia.apps.viju;

import java.util.HashMap;

public final class MapUtils {
    /**
     * Puts the four pairs in order, so a repeated key keeps the later value.
     */
    public static void putEntries(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Initial capacity of a hash map meant to hold expectedSize entries without rehashing at the
     * default load factor of 0.75.
     */
    public static int capacityOf(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
