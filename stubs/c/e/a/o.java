// Stand-in for the download manager library's OkHttp downloader (obfuscated c.e.a.o): fetches a
// URL with the given OkHttpClient.
package c.e.a;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class o {
    public final OkHttpClient client;

    public o(OkHttpClient client) {
        this.client = client;
    }

    Response get(String url) throws IOException {
        return client.newCall(new Request.Builder().url(url).build()).execute();
    }
}
