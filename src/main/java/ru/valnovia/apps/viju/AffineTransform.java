/*
 * Holds scale, skew and translate components as public floats; the protected constructor passes 0
 * to AppModule2.
 */
package ru.valnovia.apps.viju;

public class AffineTransform extends AppModule2 implements Cloneable {
    public float scaleX;
    public float scaleY;
    public float skewX;
    public float skewY;
    public float translateX;
    public float translateY;

    protected AffineTransform() {
        super(0);
    }
}
