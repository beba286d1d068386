// Stand-in for Google Mobile Ads' internal client API (c.h.b.b.g.a.zq); a plain token.
package c.h.b.b.g.a;

public class zq {
}
