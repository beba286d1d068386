// Stand-in for Google Mobile Ads' internal registry (c.h.b.b.g.a.br): br.a.c is the client API.
package c.h.b.b.g.a;

public class br {
    public static final br a = new br();
    public final zq c = new zq();
}
