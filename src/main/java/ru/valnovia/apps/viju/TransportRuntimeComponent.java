/*
 * Builds the event transport runtime's object graph by hand in its constructor. It creates one
 * provider per part and passes earlier providers into later ones, so the statement order follows
 * the dependencies. The context enters as a fixed instance, while the clocks, database name,
 * schema version and store config come from singleton holders shared by several factories. The
 * executor, backend registry, event store and runtime providers are wrapped in CachingProvider
 * unless they already are one; the rest are stored as built. Each provider is kept in a public
 * field.
 */
package ru.valnovia.apps.viju;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class TransportRuntimeComponent extends RuntimeComponent {

    public Provider<Executor> executorProvider;

    public Provider<Context> contextProvider;

    public Provider creationContextFactoryProvider;

    public Provider backendRegistryProvider;

    public Provider schemaManagerProvider;

    public Provider<String> packageNameProvider;

    public Provider<SqlEventStore> eventStoreProvider;

    public Provider<com.google.android.datatransport.runtime.scheduling.jobscheduling.c> schedulerConfigProvider;

    public Provider<WorkScheduler> workSchedulerProvider;

    public Provider<DefaultScheduler> defaultSchedulerProvider;

    public Provider<EventUploader> uploaderProvider;

    public Provider<WorkInitializer> workInitializerProvider;

    public Provider<TransportRuntime> runtimeProvider;

    public TransportRuntimeComponent(Context context, ComponentAccess access) {
        Provider executorFactory = ExecutorFactory.SingletonHolder.INSTANCE;
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // The instanceof check keeps a provider from being wrapped twice; the same pattern guards
        // the backend registry, event store and runtime.
        this.executorProvider = !(executorFactory instanceof CachingProvider) ? new CachingProvider<>(executorFactory) : executorFactory;
        // A null context fails here with a NullPointerException before any factory exists.
        Objects.requireNonNull(context, "instance cannot be null");
        InstanceFactory contextFactory = new InstanceFactory<>(context);
        this.contextProvider = contextFactory;
        WallTimeClockProvider wallClock = WallTimeClockProvider.SingletonHolder.INSTANCE;
        UptimeClockProvider uptimeClock = UptimeClockProvider.SingletonHolder.INSTANCE;
        // The trailing int tells uses of a shared factory class apart: ContextBoundFactory gets 0
        // here and 1 for the schema manager, and ConfigFactory, RuntimeFactory and
        // SchedulingFactory are split the same way.
        ContextBoundFactory creationContextFactory = new ContextBoundFactory(contextFactory, wallClock, uptimeClock, 0);
        this.creationContextFactoryProvider = creationContextFactory;
        Provider backendRegistry = new BackendRegistryFactory(contextFactory, creationContextFactory);
        this.backendRegistryProvider = !(backendRegistry instanceof CachingProvider) ? new CachingProvider<>(backendRegistry) : backendRegistry;
        Provider<Context> appContext = this.contextProvider;
        DatabaseNameProvider databaseName = DatabaseNameProvider.SingletonHolder.INSTANCE;
        SchemaVersionProvider schemaVersion = SchemaVersionProvider.SingletonHolder.INSTANCE;
        ContextBoundFactory schemaManager = new ContextBoundFactory(appContext, databaseName, schemaVersion, 1);
        this.schemaManagerProvider = schemaManager;
        ConfigFactory packageName = new ConfigFactory(appContext, 1);
        this.packageNameProvider = packageName;
        StoreConfigProvider storeConfig = StoreConfigProvider.SingletonHolder.INSTANCE;
        // The event store needs the schema manager and package name, so it must come after both.
        // Its cached provider is then shared by the scheduler, uploader and initializer.
        Provider eventStore = new RuntimeFactory(wallClock, uptimeClock, storeConfig, schemaManager, packageName, 2);
        if (!(eventStore instanceof CachingProvider)) {
            eventStore = new CachingProvider<>(eventStore);
        }
        this.eventStoreProvider = eventStore;
        ConfigFactory schedulerConfig = new ConfigFactory(wallClock, 0);
        this.schedulerConfigProvider = schedulerConfig;
        Provider<Context> schedulingContext = this.contextProvider;
        SchedulingFactory workScheduler = new SchedulingFactory(schedulingContext, eventStore, schedulerConfig, uptimeClock, 0);
        this.workSchedulerProvider = workScheduler;
        Provider<Executor> executor = this.executorProvider;
        Provider registry = this.backendRegistryProvider;
        // The same event store provider fills two parameters.
        RuntimeFactory defaultScheduler = new RuntimeFactory(executor, registry, workScheduler, eventStore, eventStore, 1);
        this.defaultSchedulerProvider = defaultScheduler;
        // The uploader takes the event store in three positions, along with the registry,
        // scheduler, executor and both clocks.
        EventUploaderFactory uploader = new EventUploaderFactory(schedulingContext, registry, eventStore, workScheduler, executor,
                eventStore, wallClock, uptimeClock, eventStore);
        this.uploaderProvider = uploader;
        SchedulingFactory workInitializer = new SchedulingFactory(executor, eventStore, workScheduler, eventStore, 1);
        this.workInitializerProvider = workInitializer;
        // Built last because it needs the default scheduler, uploader and work initializer.
        Provider runtime = new RuntimeFactory(wallClock, uptimeClock, defaultScheduler, uploader, workInitializer, 0);
        this.runtimeProvider = !(runtime instanceof CachingProvider) ? new CachingProvider<>(runtime) : runtime;
    }
}
