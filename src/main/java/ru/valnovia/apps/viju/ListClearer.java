/*
 * Pool resetter that empties a List before it is reused; a non-List argument throws
 * ClassCastException.
 */
package ru.valnovia.apps.viju;

import java.util.List;

public class ListClearer implements ObjectPools.Resetter {
    @Override
    public void reset(Object object) {
        List<?> list = (List<?>) object;
        list.clear();
    }
}
