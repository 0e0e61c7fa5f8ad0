/*
 * Serves resource load requests by looking first in the active (in-use, weakly referenced)
 * resources, then in the LRU memory cache, and otherwise by joining a running job for the same key
 * or starting a pooled EngineJob and DecodeJob on one of four executors. When a job completes, a
 * cacheable result becomes active and the job leaves the job map. When a resource is released, it
 * leaves the active set and either returns to the memory cache or is recycled. The jobs map,
 * activeResources and the cache are shared state, guarded by locks on the engine, on
 * activeResources and on the LRU cache.
 */
package ru.valnovia.apps.viju;

import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

public class ResourceEngine implements EngineJobListener, MemoryCache.ResourceRemovedListener, EngineResource.ResourceListener {
    /**
     * Read once when the class loads, so changing the "Engine" log level later has no effect; 2 is
     * Log.VERBOSE.
     */
    public static final boolean LOG_VERBOSE = Log.isLoggable("Engine", 2);
    /**
     * Weak references to resources currently handed out, keyed by EngineKey; searched before the
     * memory cache.
     */
    public final ActiveResources activeResources;
    public final MemoryCache cache;
    public final DecodeJobFactory decodeJobFactory;
    public final EngineJobFactory engineJobFactory;
    /**
     * Running jobs split into two maps by their onlyRetrieveFromCache flag; an entry stays until
     * onEngineJobComplete removes it.
     */
    public final JobMap jobs;
    public final Intrinsics keyFactory;
    public final ResourceRecycler resourceRecycler;

    public static class DecodeJobFactory {
        /**
         * Gives each started decode job its order: the first job gets 0, the next 1, and so on. It
         * is only advanced inside startNewJob, which load calls while holding the engine lock.
         */
        public int nextId;
        public final Pool<DecodeJob<?>> pool = FactoryPools.threadSafe(150, new FactoryPools.Factory() {
            @Override
            public Object create() {
                // create() reads decodeHelperFactory and pool when it is called rather than when
                // the pool is built, so both are set by the time the pool needs a new job, even
                // though decodeHelperFactory is assigned in the constructor.
                return new DecodeJob<>(DecodeJobFactory.this.decodeHelperFactory, DecodeJobFactory.this.pool);
            }
        });
        public final DecodeJob.DiskCacheProvider decodeHelperFactory;

        public DecodeJobFactory(DecodeJob.DiskCacheProvider diskCacheProvider) {
            this.decodeHelperFactory = diskCacheProvider;
        }
    }

    public static class EngineJobFactory {
        public final GlideExecutor animationExecutor;
        public final EngineJobListener engineJobListener;
        /**
         * As with the decode pool, the fields declared below are read only when create() runs,
         * after the constructor has set them.
         */
        public final Pool<EngineJob<?>> jobPool = FactoryPools.threadSafe(150, new FactoryPools.Factory() {
            @Override
            public Object create() {
                return new EngineJob<>(EngineJobFactory.this.diskCacheExecutor, EngineJobFactory.this.sourceExecutor, EngineJobFactory.this.sourceUnlimitedExecutor, EngineJobFactory.this.animationExecutor, EngineJobFactory.this.engineJobListener, EngineJobFactory.this.releaseListener, EngineJobFactory.this.jobPool);
            }
        });
        public final GlideExecutor diskCacheExecutor;
        public final EngineResource.ResourceListener releaseListener;
        public final GlideExecutor sourceExecutor;
        public final GlideExecutor sourceUnlimitedExecutor;

        /**
         * Executors come in the order disk cache, source, unlimited source, animation;
         * ResourceEngine passes itself as both listeners.
         */
        public EngineJobFactory(GlideExecutor glideExecutor, GlideExecutor glideExecutor2, GlideExecutor glideExecutor3, GlideExecutor glideExecutor4, EngineJobListener engineJobListener, EngineResource.ResourceListener resourceListener) {
            this.diskCacheExecutor = glideExecutor;
            this.sourceExecutor = glideExecutor2;
            this.sourceUnlimitedExecutor = glideExecutor3;
            this.animationExecutor = glideExecutor4;
            this.engineJobListener = engineJobListener;
            this.releaseListener = resourceListener;
        }
    }

    /**
     * Returned by load when a job serves the request, pairing the caller's callback with the job
     * it was added to.
     */
    public class JobHandle {
        public final ResourceCallback callback;
        public final EngineJob<?> job;

        public JobHandle(ResourceCallback resourceCallback, EngineJob<?> engineJob) {
            this.callback = resourceCallback;
            this.job = engineJob;
        }
    }

    /**
     * The four executors feed EngineJobFactory in the same order, and z goes unchanged to
     * ActiveResources. memoryCache must be an LruResourceCache, because the constructor casts it
     * to set this engine as its listener.
     */
    public ResourceEngine(MemoryCache memoryCache, DiskCache.Factory factory, GlideExecutor glideExecutor, GlideExecutor glideExecutor2, GlideExecutor glideExecutor3, GlideExecutor glideExecutor4, boolean z) {
        this.cache = memoryCache;
        LazyDiskCacheFactory lazyDiskCacheFactory = new LazyDiskCacheFactory(factory);
        this.activeResources = new ActiveResources(z);
        // Sets the listener while holding both the engine lock and the activeResources lock, the
        // same order load and onEngineJobComplete use.
        synchronized (this) {
            synchronized (this.activeResources) {
                this.activeResources.listener = this;
            }
        }
        this.keyFactory = new Intrinsics(0);
        this.jobs = new JobMap(6);
        this.engineJobFactory = new EngineJobFactory(glideExecutor, glideExecutor2, glideExecutor3, glideExecutor4, this, this);
        this.decodeJobFactory = new DecodeJobFactory(lazyDiskCacheFactory);
        this.resourceRecycler = new ResourceRecycler();
        ((LruResourceCache) memoryCache).listener = this;
    }

    /**
     * z3 is both the cacheable flag and the switch for any memory lookup, z4 and z5 pick the
     * executor pool, and z6 limits the job to the cache. resourceCallback must be a SingleRequest,
     * since a memory hit casts it.
     */
    public <R> JobHandle load(GlideContext glideContext, Object obj, Key key, int i, int i2, Class<?> cls, Class<R> cls2, Priority priority, DiskCacheStrategy diskCacheStrategy, Map<Class<?>, Transformation<?>> map, boolean z, boolean z2, Options3 options, boolean z3, boolean z4, boolean z5, boolean z6, ResourceCallback resourceCallback, Executor executor) {
        long j;
        if (LOG_VERBOSE) {
            int multiplier = LogTime.multiplier;
            j = SystemClock.elapsedRealtimeNanos();
        } else {
            j = 0;
        }
        Objects.requireNonNull(this.keyFactory);
        // Requests that match on model, signature, size, transformations, classes and options get
        // equal keys, so they share one active resource or one running job.
        EngineKey engineKey = new EngineKey(obj, key, i, i2, map, cls, cls2, options);
        EngineResource<?> loadFromActiveResources;
        // The lookup and the check-then-start of a job happen under one lock, so two loads for the
        // same key cannot both start a job.
        synchronized (this) {
            loadFromActiveResources = loadFromActiveResources(engineKey, z3, j);
            if (loadFromActiveResources == null) {
                return startNewJob(glideContext, obj, key, i, i2, cls, cls2, priority, diskCacheStrategy, map, z, z2, options, z3, z4, z5, z6, resourceCallback, executor, engineKey, j);
            }
        }
        ((SingleRequest) resourceCallback).onResourceReady(loadFromActiveResources, DataSource.MEMORY_CACHE, false);
        // A memory hit has already called the callback with MEMORY_CACHE, so no handle is
        // returned.
        return null;
    }

    /**
     * Accepts only EngineResource; any other LoadData raises IllegalArgumentException.
     */
    public void release(LoadData<?> loadData) {
        if (loadData instanceof EngineResource) {
            ((EngineResource) loadData).release();
            return;
        }
        throw new IllegalArgumentException("Cannot release anything but an EngineResource");
    }

    /**
     * A null or non-cacheable resource is not activated, but the job is still removed from its
     * map.
     */
    public synchronized void onEngineJobComplete(EngineJob<?> engineJob, Key key, EngineResource<?> engineResource) {
        if (engineResource != null) {
            if (engineResource.isCacheable) {
                this.activeResources.activate(key, engineResource);
            }
        }
        JobMap jobMap = this.jobs;
        Objects.requireNonNull(jobMap);
        // Picks the map by the job's own onlyRetrieveFromCache flag, the same map startNewJob put
        // it in.
        Map map = jobMap.getJobMap(engineJob.onlyRetrieveFromCache);
        // Removes the entry only if it still maps to this job, so a different job stored later
        // under the same key is left in place.
        if (engineJob.equals(map.get(key))) {
            map.remove(key);
        }
    }

    @Override
    public void onResourceReleased(Key key, EngineResource<?> engineResource) {
        ActiveResources resources = this.activeResources;
        synchronized (resources) {
            ActiveResources.ResourceWeakReference removed = resources.activeEngineResources.remove(key);
            if (removed != null) {
                // Clears the entry's resource field as well as the weak reference itself before
                // the resource moves on.
                removed.resource = null;
                removed.clear();
            }
        }
        if (engineResource.isCacheable) {
            ((LruResourceCache) this.cache).put(key, engineResource);
        } else {
            this.resourceRecycler.recycle(engineResource, false);
        }
    }

    /**
     * The caller must hold the engine lock, because the lookup here and the later put into the
     * jobs map must not interleave with another load.
     */
    public final <R> JobHandle startNewJob(GlideContext glideContext, Object obj, Key key, int i, int i2, Class<?> cls, Class<R> cls2, Priority priority, DiskCacheStrategy diskCacheStrategy, Map<Class<?>, Transformation<?>> map, boolean z, boolean z2, Options3 options, boolean z3, boolean z4, boolean z5, boolean z6, ResourceCallback resourceCallback, Executor executor, EngineKey engineKey, long j) {
        JobMap jobMap = this.jobs;
        // z6 picks the map here just as getJobMap(onlyRetrieveFromCache) does below, so lookups
        // and inserts use the same map.
        EngineJob engineJob = (EngineJob) ((Map) (z6 ? jobMap.onlyCacheJobs : jobMap.jobs)).get(engineKey);
        // A second load for a key already being decoded only adds its callback and executor to the
        // running job; no new decode starts.
        if (engineJob != null) {
            engineJob.addCallback(resourceCallback, executor);
            if (LOG_VERBOSE) {
                LogTime.getElapsedMillis(j);
                Objects.toString(engineKey);
            }
            return new JobHandle(resourceCallback, engineJob);
        }
        EngineJob build = this.engineJobFactory.jobPool.acquire();
        Objects.requireNonNull(build, "Argument must not be null");
        // Job flags are set under the job's own lock, which the executor choice below also reads
        // under.
        synchronized (build) {
            build.key = engineKey;
            build.isCacheable = z3;
            build.useUnlimitedSourceGeneratorPool = z4;
            build.useAnimationPool = z5;
            build.onlyRetrieveFromCache = z6;
        }
        DecodeJobFactory jobFactory = this.decodeJobFactory;
        DecodeJob build2 = jobFactory.pool.acquire();
        Objects.requireNonNull(build2, "Argument must not be null");
        // Post-increment: if nextId is 5, this job gets order 5 and nextId becomes 6.
        int order = jobFactory.nextId++;
        // The helper gets the same request parameters as the job, plus the job's disk cache
        // provider.
        DecodeHelper decodeHelper = build2.decodeHelper;
        DecodeJob.DiskCacheProvider diskCacheProvider = build2.diskCacheProvider;
        decodeHelper.glideContext = glideContext;
        decodeHelper.model = obj;
        decodeHelper.signature = key;
        decodeHelper.width = i;
        decodeHelper.height = i2;
        decodeHelper.diskCacheStrategy = diskCacheStrategy;
        decodeHelper.resourceClass = cls;
        decodeHelper.diskCacheProvider = diskCacheProvider;
        decodeHelper.transcodeClass = cls2;
        decodeHelper.priority = priority;
        decodeHelper.options = options;
        decodeHelper.transformations = map;
        decodeHelper.isTransformationRequired = z;
        decodeHelper.isScaleOnlyOrNoTransform = z2;
        build2.glideContext = glideContext;
        build2.signature = key;
        build2.priority = priority;
        build2.loadKey = engineKey;
        build2.width = i;
        build2.height = i2;
        build2.diskCacheStrategy = diskCacheStrategy;
        build2.onlyRetrieveFromCache = z6;
        build2.options = options;
        // The EngineJob receives the decode results and passes them to its callbacks.
        build2.callback = build;
        build2.order = order;
        build2.runReason = DecodeJob.RunReason.INITIALIZE;
        build2.model = obj;
        JobMap jobMap2 = this.jobs;
        Objects.requireNonNull(jobMap2);
        // Registered before execute, so the job is already in the map when it can finish and
        // onEngineJobComplete looks it up.
        jobMap2.getJobMap(build.onlyRetrieveFromCache).put(engineKey, build);
        build.addCallback(resourceCallback, executor);
        synchronized (build) {
            build.decodeJob = build2;
            // The first stage after INITIALIZE decides which executor runs the job.
            DecodeJob.Stage nextStage = build2.getNextStage(DecodeJob.Stage.INITIALIZE);
            // Jobs that start from a cache stage run on the disk cache executor.
            boolean decodesFromCache = nextStage == DecodeJob.Stage.RESOURCE_CACHE || nextStage == DecodeJob.Stage.DATA_CACHE;
            // Example: if the next stage is DATA_CACHE, the disk cache executor is used.
            // Otherwise, with both z4 and z5 true, the unlimited source pool wins over the
            // animation pool; with neither set, the plain source executor runs it.
            GlideExecutor glideExecutor = decodesFromCache ? build.diskCacheExecutor
                    : build.useUnlimitedSourceGeneratorPool ? build.sourceUnlimitedExecutor
                    : build.useAnimationPool ? build.animationExecutor : build.sourceExecutor;
            glideExecutor.delegate.execute(build2);
        }
        if (LOG_VERBOSE) {
            LogTime.getElapsedMillis(j);
            Objects.toString(engineKey);
        }
        return new JobHandle(resourceCallback, build);
    }

    /**
     * With z false, neither the active set nor the LRU cache is consulted, so a non-cacheable
     * request always starts or joins a job.
     */
    public final EngineResource<?> loadFromActiveResources(EngineKey engineKey, boolean z, long j) {
        if (!z) {
            return null;
        }
        ActiveResources resources = this.activeResources;
        EngineResource engineResource;
        synchronized (resources) {
            // The weak reference may have been cleared by garbage collection; in that case the
            // stale entry is cleaned up and the lookup falls through to the LRU cache.
            ActiveResources.ResourceWeakReference reference = resources.activeEngineResources.get(engineKey);
            if (reference == null) {
                engineResource = null;
            } else {
                engineResource = (EngineResource) reference.get();
                if (engineResource == null) {
                    resources.cleanupActiveReference(reference);
                }
            }
        }
        if (engineResource != null) {
            // Acquired outside the activeResources lock, but before it is returned to the caller.
            engineResource.acquire();
        }
        if (engineResource != null) {
            if (LOG_VERBOSE) {
                LogTime.getElapsedMillis(j);
                Objects.toString(engineKey);
            }
            return engineResource;
        }
        LruCache lruCache = (LruResourceCache) this.cache;
        Object cached;
        synchronized (lruCache) {
            // The entry is removed, not just read, and its size is subtracted, so a hit leaves the
            // LRU cache and is tracked in the active set instead.
            LruCache.Entry entry = (LruCache.Entry) lruCache.cache.remove(engineKey);
            if (entry == null) {
                cached = null;
            } else {
                lruCache.currentSize -= (long) entry.size;
                cached = entry.value;
            }
        }
        LoadData loadData = (LoadData) cached;
        EngineResource fromCache;
        if (loadData == null) {
            fromCache = null;
        } else if (loadData instanceof EngineResource) {
            fromCache = (EngineResource) loadData;
        } else {
            // Plain LoadData is wrapped in an EngineResource for this key, with this engine as
            // listener, so its later release comes back to onResourceReleased.
            fromCache = new EngineResource<>(loadData, true, true, engineKey, this);
        }
        if (fromCache != null) {
            // Acquired and activated together, so the resource moved out of the LRU cache is in
            // the active set before the caller receives it.
            fromCache.acquire();
            this.activeResources.activate(engineKey, fromCache);
        }
        if (fromCache != null) {
            if (LOG_VERBOSE) {
                LogTime.getElapsedMillis(j);
                Objects.toString(engineKey);
            }
            return fromCache;
        }
        // Not found in either memory tier.
        return null;
    }

    /**
     * Builds the disk cache on the first getDiskCache call, using double-checked locking on a
     * volatile field.
     */
    public static class LazyDiskCacheFactory implements DecodeJob.DiskCacheProvider {
        public volatile DiskCache diskCache;
        public final DiskCache.Factory factory;

        public LazyDiskCacheFactory(DiskCache.Factory factory2) {
            this.factory = factory2;
        }

        public DiskCache getDiskCache() {
            if (this.diskCache == null) {
                synchronized (this) {
                    if (this.diskCache == null) {
                        // The factory must be a DiskLruCacheFactory with a CacheDirectoryGetter,
                        // or these casts throw.
                        DiskLruCacheFactory diskLruCacheFactory = (DiskLruCacheFactory) this.factory;
                        CacheDirectoryGetter directoryGetter = (CacheDirectoryGetter) diskLruCacheFactory.cacheDirectoryGetter;
                        File cacheDir = directoryGetter.context.getCacheDir();
                        DiskLruCacheWrapper wrapper = null;
                        // When a cache name is set, the cache lives in that subdirectory of the
                        // app cache directory.
                        if (cacheDir != null && directoryGetter.diskCacheName != null) {
                            cacheDir = new File(cacheDir, directoryGetter.diskCacheName);
                        }
                        // A disk LRU cache is created only if the directory exists or can be
                        // created.
                        if (cacheDir != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                            wrapper = new DiskLruCacheWrapper(cacheDir, diskLruCacheFactory.diskCacheSize);
                        }
                        this.diskCache = wrapper;
                    }
                    // Falls back to DiskCacheAdapter, so once this block has run getDiskCache
                    // never returns null.
                    if (this.diskCache == null) {
                        this.diskCache = new DiskCacheAdapter();
                    }
                }
            }
            return this.diskCache;
        }
    }
}
