// Stand-in for Google Mobile Ads' empty ad loader (c.h.b.b.g.a.au), wrapped by zt.
package c.h.b.b.g.a;

public class au {
}
