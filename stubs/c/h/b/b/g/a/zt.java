// Stand-in for Google Mobile Ads' fallback ad loader (c.h.b.b.g.a.zt) over an empty au: loads nothing.
package c.h.b.b.g.a;

public class zt implements lr {
    public final au delegate;

    public zt(au delegate) {
        this.delegate = delegate;
    }

    @Override
    public void d0(nt request) {
    }
}
