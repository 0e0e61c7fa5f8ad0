/*
 * Serves many dependencies through one provider type. Each constructor records a fixed id, a
 * module object and an upstream o63 provider, and get() switches on that id to build the matching
 * object from the value fetched upstream. Qualifier arguments only pick the constructor overload,
 * and so the id; none is stored. In every branch the module is only null-checked and not otherwise
 * used. Id 1 assembles and validates the whole ProductXDatabase, id 16 returns the fetched view
 * model as is, and every other branch wraps the fetched value in a newly built object; nothing is
 * cached between calls.
 */
package ru.valnovia.apps.viju;

import android.app.ActivityManager;
import android.content.Context;

import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import ru.vellanix.apps.tv1000play.middleware.database.core.ProductXDatabase;

public final class DependencyProvider implements o63 {
    /**
     * Set by whichever constructor ran, from 0 to 24. get() branches on it, and any id other than
     * 0 to 23 falls to the default branch that builds a VideoMomentSaver.
     */
    public final int providerId;
    /**
     * Held as Object so one field can carry any module type; get() casts it back to the type its
     * id implies, and each constructor pairs its id with the matching module type.
     */
    public final Object module;
    /**
     * Its value is cast per branch: ids 0, 3, 6 and 10 use it as a Context, while the other
     * branches cast it to the type they need, so the upstream provider passed in must return that
     * type or get() throws ClassCastException.
     */
    public final o63<Context> provider;

    /**
     * The overloads differ only in parameter types and the id they store, so overload resolution
     * at the call site alone decides which object get() later builds.
     */
    public DependencyProvider(AppModule2 module, o63 provider) {
        this.providerId = 0;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(CollectionModule module, o63 provider) {
        this.providerId = 1;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider) {
        this.providerId = 2;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(AppModule module, o63 provider) {
        this.providerId = 3;
        this.module = module;
        this.provider = provider;
    }

    /**
     * The qualifier parameter is never read; it only gives this overload a signature distinct from
     * the two-argument one for the same module type.
     */
    public DependencyProvider(CollectionModule module, o63 provider, Qualifier1 qualifier) {
        this.providerId = 4;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier1 qualifier) {
        this.providerId = 5;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier2 qualifier) {
        this.providerId = 6;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(ContentModule module, o63 provider) {
        this.providerId = 7;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(CollectionModule module, o63 provider, Qualifier2 qualifier) {
        this.providerId = 8;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(ContentModule module, o63 provider, Qualifier1 qualifier) {
        this.providerId = 9;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(AppModule module, o63 provider, Qualifier1 qualifier) {
        this.providerId = 10;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(CollectionModule module, o63 provider, Qualifier3 qualifier) {
        this.providerId = 11;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier3 qualifier) {
        this.providerId = 12;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Both qualifier parameters are unused; the pair gives yet another distinct signature for an
     * mw0 module.
     */
    public DependencyProvider(mw0 module, o63 provider, Qualifier1 qualifier, Qualifier1 qualifier2) {
        this.providerId = 13;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier1 qualifier, Qualifier2 qualifier2) {
        this.providerId = 14;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(AppModule module, o63 provider, Qualifier2 qualifier) {
        this.providerId = 15;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(CollectionModule module, o63 provider, Qualifier1 qualifier, Qualifier1 qualifier2) {
        this.providerId = 16;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier1 qualifier, Qualifier3 qualifier2) {
        this.providerId = 17;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(AppModule module, o63 provider, Qualifier3 qualifier) {
        this.providerId = 18;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(AppModule2 module, o63 provider, Qualifier1 qualifier) {
        this.providerId = 19;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(GridConfig module, o63 provider) {
        this.providerId = 20;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(ContentModule module, o63 provider, Qualifier2 qualifier) {
        this.providerId = 21;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(mw0 module, o63 provider, Qualifier2 qualifier, Qualifier1 qualifier2) {
        this.providerId = 22;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(SearchModule module, o63 provider) {
        this.providerId = 23;
        this.module = module;
        this.provider = provider;
    }

    public DependencyProvider(ContentModule module, o63 provider, Qualifier3 qualifier) {
        this.providerId = 24;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Each branch casts the module, fetches one value upstream, null-checks the module, passes
        // the fetched value with its label to mw0.g, and then builds its result.
        switch (this.providerId) {
            case 0: {
                AppModule2 appModule2 = (AppModule2) this.module;
                Context context = this.provider.get();
                Objects.requireNonNull(appModule2);
                mw0.g(context, "context");
                return new ClientInfo(context);
            }
            case 1: {
                CollectionModule collectionModule = (CollectionModule) this.module;
                Context context = this.provider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(context, "context");
                // Gathers the seven hand-written migrations into a registry that the config below
                // carries.
                BaseDatabase.MigrationRegistry migrationRegistry = new BaseDatabase.MigrationRegistry();
                SchemaMigration[] migrations = {new PrimaryMigration(0), new SecondaryMigration(0), new TertiaryMigration(0),
                        new StandaloneMigration(), new PrimaryMigration(1), new SecondaryMigration(1), new TertiaryMigration(1)};
                HashSet versions = new HashSet<>();
                for (int i = 0; i < 7; i++) {
                    SchemaMigration migration = migrations[i];
                    versions.add(migration.startVersion);
                    versions.add(migration.endVersion);
                }
                migrationRegistry.addMigrations(migrations);
                // The same IO executor is passed as both the query and the transaction executor of
                // the config.
                Executor executor = TaskExecutors.ioExecutor;
                SqliteHelperFactory helperFactory = new SqliteHelperFactory();
                ActivityManager activityManager;
                // When the activity service is unavailable, the condition in the journal-mode
                // choice is false, so mode 2 is picked just as for a low-RAM device.
                DatabaseConfig config;
                // Low-RAM devices get journal mode 2, all others journal mode 3
                config = new DatabaseConfig(context, "productx-database", helperFactory, migrationRegistry, null, false,
                        (activityManager = (ActivityManager) context.getSystemService("activity")) != null
                        && !activityManager.isLowRamDevice() ? 3 : 2, executor, executor, null, true, false, null, null, null, null,
                        null, null);
                // Load the generated "<Name>_Impl" class of the database
                String packageName = ProductXDatabase.class.getPackage().getName();
                String canonicalName = ProductXDatabase.class.getCanonicalName();
                // The package prefix is stripped and any remaining dots become underscores before
                // _Impl is appended. ProductXDatabase is top-level, so the class loaded is
                // ProductXDatabase_Impl in the same package; an empty package keeps the whole
                // canonical name.
                String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                        .replace('.', '_') + "_Impl";
                Object instance;
                // Loads the class with initialization through the database class's own loader and
                // calls its no-argument constructor; each reflective failure is rethrown as an
                // unchecked RuntimeException naming the class.
                try {
                    instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                            ProductXDatabase.class.getClassLoader()).newInstance();
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException("cannot find implementation for "
                            + ProductXDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot access the constructor"
                            + ProductXDatabase.class.getCanonicalName());
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to create an instance of "
                            + ProductXDatabase.class.getCanonicalName());
                }
                BaseDatabase database = (BaseDatabase) instance;
                // The open helper is built first because later steps unwrap it and turn
                // write-ahead logging on or off on it.
                database.openHelper = database.createOpenHelper(config);
                // Each required spec class must match an instance in config.autoMigrationSpecs.
                // The search runs from the last entry back, so when several instances match, the
                // last one listed wins, and its index is marked in usedSpecs.
                Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
                BitSet usedSpecs = new BitSet();
                Iterator iterator = requiredSpecs.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // Reset to -1 on every pass, so a spec class with no match leaves it negative
                    // and triggers the exception below.
                    int index = -1;
                    if (!hasNext) {
                        break;
                    }
                    Class specClass = (Class) iterator.next();
                    for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                        if (specClass.isAssignableFrom(config.autoMigrationSpecs.get(i).getClass())) {
                            usedSpecs.set(i);
                            index = i;
                            break;
                        }
                    }
                    if (index < 0) {
                        throw new IllegalArgumentException("A required auto migration spec (" + specClass.getCanonicalName()
                                + ") is missing in the database configuration.");
                    }
                    database.autoMigrationSpecs.put(specClass, config.autoMigrationSpecs.get(index));
                }
                // Any supplied spec not claimed by a required class is rejected. With no required
                // specs and an empty config list, both loops pass without effect.
                for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                    if (!usedSpecs.get(i)) {
                        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                    }
                }
                // A generated auto migration is added only when the registry has no entry keyed by
                // its start version, so a hand-written migration with the same start version takes
                // precedence.
                for (SchemaMigration migration : database.getAutoMigrations(database.autoMigrationSpecs)) {
                    if (!Collections.unmodifiableMap(config.migrationRegistry.migrationsByVersion).containsKey(migration.startVersion)) {
                        config.migrationRegistry.addMigrations(migration);
                    }
                }
                // A PrepackagedOpenHelper in the helper chain receives the config, whose registry
                // by now also holds the auto migrations added just above.
                PrepackagedOpenHelper prepackagedHelper = database.unwrapOpenHelper(PrepackagedOpenHelper.class, database.openHelper);
                if (prepackagedHelper != null) {
                    prepackagedHelper.config = config;
                }
                if ((AutoClosingOpenHelper) database.unwrapOpenHelper(AutoClosingOpenHelper.class, database.openHelper) != null) {
                    Objects.requireNonNull(database.autoCloser);
                    throw null;
                }
                // Journal mode 3 enables write-ahead logging
                boolean writeAheadLogging = config.journalMode == 3;
                database.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
                database.callbacks = null;
                database.queryExecutor = config.queryExecutor;
                // Transactions run through a SequentialExecutor wrapped around the configured
                // transaction executor, while queries use the query executor directly.
                database.transactionExecutor = new SequentialExecutor(config.transactionExecutor);
                database.mainThreadQueriesAllowed = false;
                // Type converters are matched like auto-migration specs: for each DAO, each
                // required converter class is searched from the last supplied converter back, the
                // match's index is marked, and a missing converter throws naming the DAO.
                Map requiredConverters = database.getRequiredTypeConverters();
                BitSet usedConverters = new BitSet();
                for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                    Class daoClass = (Class) entry.getKey();
                    for (Class converterClass : (List<Class>) entry.getValue()) {
                        int i = config.typeConverters.size() - 1;
                        while (true) {
                            if (i < 0) {
                                i = -1;
                                break;
                            }
                            if (converterClass.isAssignableFrom(config.typeConverters.get(i).getClass())) {
                                usedConverters.set(i);
                                break;
                            }
                            i--;
                        }
                        // i is -1 only when the search found no converter that fits.
                        if (i < 0) {
                            throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                    + daoClass.getCanonicalName() + " is missing in the database configuration.");
                        }
                        database.typeConverters.put(converterClass, config.typeConverters.get(i));
                    }
                }
                // Every supplied converter must be used by at least one DAO; an unused one is
                // rejected, and its string form appears in the message.
                for (int i = config.typeConverters.size() - 1; i >= 0; i--) {
                    if (!usedConverters.get(i)) {
                        Object converter = config.typeConverters.get(i);
                        throw new IllegalArgumentException("Unexpected type converter " + converter
                                + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                    }
                }
                // Reached only after every check has passed; a missing or unexpected spec or
                // converter aborts construction with an IllegalArgumentException.
                return (ProductXDatabase) database;
            }
            // This branch and the ones after it share one shape: the fetched value is cast,
            // labelled for mw0.g and passed to a constructor.
            case 2: {
                mw0 intrinsicsModule = (mw0) this.module;
                PreferencesManager preferencesManager = (PreferencesManager) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(preferencesManager, "preferencesManager");
                return new SettingsStore(preferencesManager);
            }
            case 3: {
                AppModule appModule = (AppModule) this.module;
                Context context = this.provider.get();
                Objects.requireNonNull(appModule);
                mw0.g(context, "context");
                return new FileDownloader(context);
            }
            case 4: {
                CollectionModule collectionModule = (CollectionModule) this.module;
                AuthPreferences authPreferences = (AuthPreferences) this.provider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(authPreferences, "authPreferences");
                return new TextProvider(authPreferences);
            }
            case 5: {
                mw0 intrinsicsModule = (mw0) this.module;
                ModelRegistry reader = (ModelRegistry) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(reader, "reader");
                return new FlagsStore(reader);
            }
            case 6: {
                mw0 intrinsicsModule = (mw0) this.module;
                Context context = this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(context, "context");
                return new LocationProvider(context);
            }
            case 7: {
                ContentModule contentModule = (ContentModule) this.module;
                DualSource dispatchersProvider = (DualSource) this.provider.get();
                Objects.requireNonNull(contentModule);
                mw0.g(dispatchersProvider, "dispatchersProvider");
                return new ContentChanger(dispatchersProvider);
            }
            case 8: {
                CollectionModule collectionModule = (CollectionModule) this.module;
                RequestFactory screenFactory = (RequestFactory) this.provider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(screenFactory, "screenFactory");
                return new DeferredDeepLinkRouter(screenFactory);
            }
            case 9: {
                ContentModule contentModule = (ContentModule) this.module;
                PreferencesManager preferencesManager = (PreferencesManager) this.provider.get();
                Objects.requireNonNull(contentModule);
                mw0.g(preferencesManager, "preferencesManager");
                return new QuizPreferences(preferencesManager);
            }
            case 10: {
                AppModule appModule = (AppModule) this.module;
                Context context = this.provider.get();
                Objects.requireNonNull(appModule);
                mw0.g(context, "context");
                return new ResourceProvider(context);
            }
            case 11: {
                CollectionModule collectionModule = (CollectionModule) this.module;
                DualSource dispatchersProvider = (DualSource) this.provider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(dispatchersProvider, "dispatchersProvider");
                return new PushRegistration(dispatchersProvider);
            }
            // Returns the result of SetFactory.of applied to a new PushTokenUpdater, not the
            // updater itself, so callers of this id receive whatever that call produces.
            case 12: {
                mw0 intrinsicsModule = (mw0) this.module;
                MessageSender updatePushTokenUseCase = (MessageSender) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(updatePushTokenUseCase, "updatePushTokenUseCase");
                return SetFactory.of(new PushTokenUpdater(updatePushTokenUseCase));
            }
            case 13: {
                mw0 intrinsicsModule = (mw0) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(router, "router");
                return new BrandedNavigator(router);
            }
            case 14: {
                mw0 intrinsicsModule = (mw0) this.module;
                Analytics2 analytic = (Analytics2) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(analytic, "analytic");
                return new AnalyticsTracker(analytic);
            }
            case 15: {
                AppModule appModule = (AppModule) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(appModule);
                mw0.g(router, "router");
                return new FlowHolder(router);
            }
            // Builds nothing: the view model fetched from the upstream provider is returned as is,
            // so the caller gets whichever instance that provider yields.
            case 16: {
                CollectionModule collectionModule = (CollectionModule) this.module;
                GenresViewModel viewModel = (GenresViewModel) this.provider.get();
                Objects.requireNonNull(collectionModule);
                mw0.g(viewModel, "viewModel");
                return viewModel;
            }
            case 17: {
                mw0 intrinsicsModule = (mw0) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(router, "router");
                return new ListDelegate(router);
            }
            case 18: {
                AppModule appModule = (AppModule) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(appModule);
                mw0.g(router, "router");
                return new RequestGenerator(router);
            }
            case 19: {
                AppModule2 appModule2 = (AppModule2) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(appModule2);
                mw0.g(router, "router");
                return new ScreenFactory(router);
            }
            case 20: {
                GridConfig gridConfig = (GridConfig) this.module;
                PreferencesManager manager = (PreferencesManager) this.provider.get();
                Objects.requireNonNull(gridConfig);
                mw0.g(manager, "manager");
                return new SubscriptionManager(manager);
            }
            case 21: {
                ContentModule contentModule = (ContentModule) this.module;
                VideoListView router = (VideoListView) this.provider.get();
                Objects.requireNonNull(contentModule);
                mw0.g(router, "router");
                return new TabsScreenPresenter(router);
            }
            case 22: {
                mw0 intrinsicsModule = (mw0) this.module;
                ContentApi contentRepository = (ContentApi) this.provider.get();
                Objects.requireNonNull(intrinsicsModule);
                mw0.g(contentRepository, "contentRepository");
                return new ContentLoader(contentRepository);
            }
            case 23: {
                SearchModule searchModule = (SearchModule) this.module;
                SemanticSearchApi searchApi = (SemanticSearchApi) this.provider.get();
                Objects.requireNonNull(searchModule);
                mw0.g(searchApi, "searchApi");
                return new SearchRepository(searchApi);
            }
            // Reached for id 24, the ContentModule overload with Qualifier3; being the default
            // case, it would also receive any id outside 0 to 23 and cast the module to
            // ContentModule.
            default: {
                ContentModule contentModule = (ContentModule) this.module;
                ContentRepository3 videoMomentRepository = (ContentRepository3) this.provider.get();
                Objects.requireNonNull(contentModule);
                mw0.g(videoMomentRepository, "videoMomentRepository");
                return new VideoMomentSaver(videoMomentRepository);
            }
        }
    }
}
