package ru.valnovia.apps.viju;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * retrofit2.Retrofit under the short name Java callers use: {@link b} is its builder.
 */
public final class ri3 {
    private ri3() {
    }

    /** Retrofit.Builder: c sets the client, a the base URL, d holds the converter factories, b builds. */
    public static final class b {
        public final List<Converter.Factory> d = new ArrayList<>();
        private OkHttpClient client;
        private String baseUrl;

        public b c(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public b a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Retrofit b() {
            Retrofit.Builder builder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            return builder.build();
        }
    }
}
