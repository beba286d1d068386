// Stand-in for Google Mobile Ads' LoadAdError (c.h.b.b.a.m): the error of a failed load; b is the message.
package c.h.b.b.a;

public class m extends a_2 {
    public m(int code, String message) {
        super(code, message);
    }
}
