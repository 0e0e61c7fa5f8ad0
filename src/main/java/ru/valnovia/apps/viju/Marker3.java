/*
 * An empty interface: it declares no methods or constants.
 */
package ru.valnovia.apps.viju;

public interface Marker3 {

}
