/*
 * Builds a new Gson-backed Retrofit on each call and reads dream.api.url anew each time, so
 * changing that property affects every later request.
 */
package com.zenvetec.dream.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * The server's address comes from the system property dream.api.url, e.g. http://localhost:8080/.
     */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dream.api.url", "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
