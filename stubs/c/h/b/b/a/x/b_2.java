// Stand-in for Google Mobile Ads' InitializationStatus (c.h.b.b.a.x.b_2); carries nothing.
package c.h.b.b.a.x;

public class b_2 {
}
