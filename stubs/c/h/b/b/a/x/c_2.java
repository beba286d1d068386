// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (c.h.b.b.a.x.c_2).
package c.h.b.b.a.x;

public interface c_2 {
    void a(b_2 status);
}
