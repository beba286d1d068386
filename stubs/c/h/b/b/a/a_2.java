// Stand-in for Google Mobile Ads' AdError (shrunk name c.h.b.b.a.a_2): an error code and message.
package c.h.b.b.a;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "AdError(" + a + ", " + b + ")";
    }
}
