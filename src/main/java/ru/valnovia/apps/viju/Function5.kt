/*
 * Declares an interface over five parameter types and a result R that extends fd1<R> and adds no
 * members.
 */
package ru.valnovia.apps.viju

public interface Function5<P1, P2, P3, P4, P5, R> :
    fd1<R>
