// Stand-in for the download manager library's Logger: receives its log lines.
package c.e.a;

public interface l {
    void a(String message);
}
