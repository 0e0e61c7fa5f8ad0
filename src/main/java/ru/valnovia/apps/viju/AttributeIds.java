/*
 * Holds one shared table of thirteen attribute identifiers; final fixes the reference, not the
 * entries.
 */
package ru.valnovia.apps.viju;

public final class AttributeIds {
    public static final int[] ATTRIBUTE_IDS = {16843071, 16843072, 2130968735, 2130968736, 2130968737, 2130968740, 2130968741,
            2130968743, 2130968875, 2130968876, 2130968878, 2130968879, 2130968881};
}
