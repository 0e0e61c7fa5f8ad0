package ru.valnovia.apps.viju;

import java.util.Objects;

/**
 * A two element tuple.
 *
 * @param <F> the type of the first element.
 * @param <S> the type of the second element.
 */
public class Pair3<F, S> {

    public final F first;
    public final S second;

    public Pair3(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pair3)) {
            return false;
        }
        Pair3<?, ?> p = (Pair3<?, ?>) object;
        // Objects.equals lets a null element match a null element.
        return Objects.equals(p.first, this.first) && Objects.equals(p.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR of the element hashes, with null counted as 0. Swapped pairs hash alike, and equal
        // elements give 0, e.g. Pair3("a", "a").
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return StringBuilderFactory2.create("Pair{")
                .append(first)
                .append(" ")
                .append(second)
                .append("}")
                .toString();
    }
}
