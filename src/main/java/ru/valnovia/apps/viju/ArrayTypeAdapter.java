/*
 * Writes an array of any component type, primitives included, through reflection. Each element
 * goes to the element adapter in index order, and a null array writes nothing at all.
 */
package ru.valnovia.apps.viju;

import java.lang.reflect.Array;

public class ArrayTypeAdapter extends TypeAdapter2<Object> {

    public final TypeAdapter2 elementAdapter;

    public ArrayTypeAdapter(TypeAdapter2 elementAdapter) {
        super();
        this.elementAdapter = elementAdapter;
    }

    @Override
    public void write(ValueWriter out, Object src) {
        if (src == null) {
            return;
        }
        int length = Array.getLength(src);
        for (int i = 0; i < length; ++i) {
            final Object object = Array.get(src, i);
            elementAdapter.write(out, object);
        }
    }
}
