// Stand-in for Google Mobile Ads' built ad request (c.h.b.b.g.a.nt): keeps the builder's test devices.
package c.h.b.b.g.a;

import java.util.ArrayList;
import java.util.List;

public class nt {
    public final List<String> testDevices;

    public nt(mt builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
