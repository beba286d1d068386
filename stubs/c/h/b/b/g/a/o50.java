// Stand-in for Google Mobile Ads' mediation adapter creator (c.h.b.b.g.a.o50); a plain token.
package c.h.b.b.g.a;

public class o50 {
}
