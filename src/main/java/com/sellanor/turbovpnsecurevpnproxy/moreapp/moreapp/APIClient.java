package com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp;

import h.c0;
import h.g0;
import h.i0;
import h.l0.h.f_2;
import h.w;
import h.x;
import h.z;

import i.h_2;

import java.io.IOException;
import java.nio.charset.Charset;

import k.v;

public class APIClient {
    public static v getClient() {
        z.b_2 clientBuilder = new z.b_2();
        // Buffers each response body without consuming it
        w interceptor = new w() {
            @Override
            public g0 intercept(w.a_2 chain) {
                c0 request = ((f_2) chain).e;
                g0 response = ((f_2) chain).a(request);
                APIClient.getResponseString(response);
                return response;
            }
        };
        clientBuilder.d.add(interceptor);
        z client = new z(clientBuilder);
        v.b_2 retrofitBuilder = new v.b_2();
        retrofitBuilder.a("http://203.0.113.10/");
        k.a0.a.a_2 converterFactory = k.a0.a.a_2.c();
        retrofitBuilder.d.add(converterFactory);
        retrofitBuilder.c(client);
        return retrofitBuilder.b();
    }

    public static String getResponseString(g0 response) {
        i0 body = response.q;
        h_2 source = body.K();
        try {
            if (false) {
                throw (IOException) null;
            }
            source.m(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        i.f_2 buffer = source.b();
        Charset charset = Charset.forName("UTF-8");
        x contentType = body.t();
        if (contentType != null) {
            charset = contentType.a(Charset.forName("UTF-8"));
        }
        return charset == null ? " " : buffer.clone().Q(charset);
    }
}
