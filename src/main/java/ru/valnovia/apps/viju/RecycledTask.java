/*
 * Pooled buffer that, on recycle, clears itself, pushes itself onto its owner's free array under
 * the owner's lock and signals the owner through notifyFreed.
 */
package ru.valnovia.apps.viju;

public class RecycledTask extends PooledBuffer {
    public final BufferPool pool;

    public RecycledTask(BufferPool pool) {
        this.pool = pool;
    }

    @Override
    public void recycle() {
        BufferPoolBase owner = this.pool;
        synchronized (owner.lock) {
            clear();
            owner.freeBuffers[owner.freeCount] = this;
            owner.freeCount++;
            owner.notifyFreed();
        }
    }
}
