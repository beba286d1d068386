// Stand-in for Google Mobile Ads' ad request builder (c.h.b.b.g.a.mt): d is its test-device list.
package c.h.b.b.g.a;

import java.util.ArrayList;
import java.util.List;

public class mt {
    public final List<String> d = new ArrayList<>();
}
