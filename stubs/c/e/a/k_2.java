// Stand-in for the download manager library's DownloadRequest (obfuscated c.e.a.k) and its Builder:
// where to fetch from, where to write, and whom to tell.
package c.e.a;

import java.util.concurrent.TimeUnit;

public class k_2 {
    public final String url;
    public final String path;
    public final a_2 callback;

    public k_2(b_2 builder, Object unused) {
        this.url = builder.url;
        this.path = builder.path;
        this.callback = builder.i;
    }

    public static class b_2 {
        String url;
        String path;
        /** Retry count, priority, allowed network types (kept; the stand-in does not use them). */
        public int b;
        public int f;
        public int h;
        public long retryIntervalMs;
        public long progressIntervalMs;
        public a_2 i;

        public b_2 d(String url) {
            this.url = url;
            return this;
        }

        public b_2 c(long interval, TimeUnit unit) {
            this.retryIntervalMs = unit.toMillis(interval);
            return this;
        }

        public b_2 b(long interval, TimeUnit unit) {
            this.progressIntervalMs = unit.toMillis(interval);
            return this;
        }

        public b_2 a(String path) {
            this.path = path;
            return this;
        }
    }
}
