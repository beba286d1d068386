// Stand-in for the download manager library's DownloadCallback (obfuscated c.e.a.a): the calls a
// download makes on its listener, on the main thread.
package c.e.a;

public abstract class a_2 {
    /** Failure: download id, HTTP status (or -1), message. */
    public abstract void a(int id, int code, String message);

    /** Progress: download id, bytes written, total bytes. */
    public abstract void b(int id, long written, long total);

    /** Retry of a download. */
    public abstract void c(int id);

    /** Start: download id, total bytes (-1 when unknown). */
    public abstract void d(int id, long total);

    /** Success: download id, path of the written file. */
    public abstract void e(int id, String path);
}
