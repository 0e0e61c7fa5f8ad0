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
}
