// Stand-in for the download manager library's DownloadManager (obfuscated c.e.a.j) and its
// Builder: downloads each request with OkHttp on a worker thread into the request's path, then
// reports success or failure to the request's callback on the main looper.
package c.e.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;

public class j_2 {
    private static final AtomicInteger ids = new AtomicInteger();
    private final a_2 config;
    private final ExecutorService pool;
    private final Handler main = new Handler(Looper.getMainLooper());

    public j_2(a_2 config) {
        this.config = config;
        this.pool = Executors.newFixedThreadPool(Math.max(1, config.c_4), r -> {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        });
    }

    /** Queues the request and returns its download id. */
    public int a(final k_2 request) {
        final int id = ids.incrementAndGet();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                download(id, request);
            }
        });
        return id;
    }

    private void download(final int id, final k_2 request) {
        try (Response response = config.b.get(request.url)) {
            if (!response.isSuccessful()) {
                fail(id, request, response.code(), "HTTP " + response.code());
                return;
            }
            final long total = response.body().contentLength();
            post(new Runnable() { public void run() { request.callback.d(id, total); } });
            File file = new File(request.path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            long written = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; written += n) out.write(buf, 0, n);
            }
            final long done = written;
            post(new Runnable() { public void run() { request.callback.b(id, done, total); } });
            post(new Runnable() { public void run() { request.callback.e(id, request.path); } });
        } catch (Exception e) {
            fail(id, request, -1, String.valueOf(e));
        }
    }

    private void fail(final int id, final k_2 request, final int code, final String message) {
        if (config.d != null) config.d.a("download " + request.url + " failed: " + message);
        post(new Runnable() { public void run() { request.callback.a(id, code, message); } });
    }

    private void post(Runnable r) {
        main.post(r);
    }

    public static class a_2 {
        public Context a;
        public o b;
        public int c_4;
        public l d;
    }
}
