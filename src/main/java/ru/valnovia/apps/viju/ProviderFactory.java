/*
 * One provider class builds either an auth API or an account store, chosen by the kind passed at
 * construction. Both dependencies are resolved again on every get call, and each call builds a new
 * object: with kind 0 a mock auth service when the condition check passes, otherwise a
 * Retrofit-created AuthApi; with any other kind an AccountStore over the user and subscription
 * DAOs.
 */
package ru.valnovia.apps.viju;

import java.util.Objects;

public final class ProviderFactory implements InstanceProvider {
    public final int kind;
    public final GridConfig module;
    /**
     * The type parameter fits kind 0 only; for other kinds this provider supplies the user DAO
     * instead.
     */
    public final InstanceProvider<ConditionCheck> firstDependency;
    public final InstanceProvider<RetrofitClient> secondDependency;

    public ProviderFactory(GridConfig module, InstanceProvider firstProvider, InstanceProvider secondProvider, int i) {
        kind = i;
        // Both branches store the same values, so kind alone decides what get returns.
        if (i != 1) {
            this.module = module;
            this.firstDependency = firstProvider;
            this.secondDependency = secondProvider;
            return;
        }
        this.module = module;
        this.firstDependency = firstProvider;
        this.secondDependency = secondProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                {
                    GridConfig gridConfig = this.module;
                    ConditionCheck conditionCheck = firstDependency.get();
                    RetrofitClient retrofit = secondDependency.get();
                    Objects.requireNonNull(gridConfig);
                    Intrinsics.g(conditionCheck, "isMockBuildProvider");
                    Intrinsics.g(retrofit, "retrofit");
                    AuthApi authService;
                    // Evaluated on each get, not once at construction.
                    if (conditionCheck.check()) {
                        authService = new MockAuthService();
                    } else {
                        Object created = retrofit.create(AuthApi.class);
                        Intrinsics.f(created, "{\n        retrofit.creat\u2026uthApi::class.java)\n    }");
                        authService = (AuthApi) created;
                    }
                    return authService;
                }
            default:
                {
                    GridConfig gridConfig = this.module;
                    UserDao userDao = (UserDao) firstDependency.get();
                    SubscriptionDao subscriptionDao = (SubscriptionDao) secondDependency.get();
                    Objects.requireNonNull(gridConfig);
                    Intrinsics.g(userDao, "userDao");
                    Intrinsics.g(subscriptionDao, "subscriptionDao");
                    return new AccountStore(userDao, subscriptionDao);
                }
        }
    }
}
