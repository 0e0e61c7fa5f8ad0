/*
 * Keeps a count per element and a list of items behind one lock; counts are read by key and the
 * items are iterated.
 */
package ru.valnovia.apps.viju;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CountedSet<E> implements Iterable<E> {

    /**
     * Guards counts, keys and items; both reads below synchronize on it.
     */
    public final Object lock = new Object();

    public final Map<E, Integer> counts = new HashMap<>();

    public Set<E> keys;

    public List<E> items;

    public CountedSet() {
        this.keys = Collections.emptySet();
        this.items = Collections.emptyList();
    }

    public final int count(E element) {
        synchronized(this.lock) {
            int count;
            if (this.counts.containsKey(element)) {
                count = this.counts.get(element);
            } else {
                // An element with no entry counts as 0 instead of failing.
                count = 0;
            }

            return count;
        }
    }

    @Override
    public final Iterator<E> iterator() {
        // Only the fetching of the iterator is locked; the iteration itself runs outside the lock,
        // over whatever list items held at that moment.
        synchronized(this.lock) {
            return this.items.iterator();
        }
    }
}
