package ru.valnovia.apps.viju;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

/**
 * Builds the own event API's client: its token on each request (DsmlAuthInterceptor) and a new
 * token on a 401 (DsmlAuthenticator).
 */
public final class ApiModule$provideOkHttpClient$1 implements Function0<OkHttpClient> {
    private final DsmlAuthInterceptor authInterceptor;
    private final DsmlAuthenticator authenticator;

    public ApiModule$provideOkHttpClient$1(DsmlAuthInterceptor authInterceptor, DsmlAuthenticator authenticator) {
        this.authInterceptor = authInterceptor;
        this.authenticator = authenticator;
    }

    @Override
    public OkHttpClient invoke() {
        return new OkHttpClient.Builder()
                .addInterceptor(authInterceptor)
                .authenticator(authenticator)
                .build();
    }
}
