// Stand-in for androidx.databinding's DataBinderMapper under its shrunk name (b.m.a_2); the app
// binds no views through data binding, so a mapper only lists the mappers it depends on.
package b.m;

import java.util.Collections;
import java.util.List;

public abstract class a_2 {
    // collectDependencies
    public List<a_2> a() {
        return Collections.emptyList();
    }
}
