/*
 * Builds a Retrofit instance for the configured API base URL that decodes JSON with Gson. It runs
 * over an OkHttp client whose interceptor reads each response body fully into memory before
 * passing the response on. getResponseString decodes that buffered body as text, using the charset
 * from the Content-Type header or UTF-8 when none is declared.
 */
package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import ads.config.AdConfig;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {
    public static Retrofit getClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Buffers each response body without consuming it
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);
                APIClient.getResponseString(response);
                return response;
            }
        };
        // Added to the application interceptor list, so it runs once per call around the whole
        // network exchange.
        clientBuilder.interceptors().add(interceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(AdConfig.apiBaseUrl);
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        return retrofitBuilder.build();
    }

    public static String getResponseString(Response response) {
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        try {
            // Requesting Long.MAX_VALUE bytes makes the source read the entire body into its
            // buffer. A read error is only logged, and whatever was already buffered is used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null) {
            // If the header names no charset, the UTF-8 argument is returned as the default.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        // Reading from a clone leaves the source's buffer untouched, so Retrofit can still parse
        // the same bytes afterwards.
        return charset == null ? " " : buffer.clone().readString(charset);
    }
}
