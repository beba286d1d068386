// Stand-in for the OpenVPN engine's profile class under its shrunk name (d.a.a.b_2 = VpnProfile).
// Serializable, so the app can keep it in "<uuid>.vp" files; it carries the parsed .ovpn config.
package d.a.a;

import java.io.Serializable;
import java.util.HashSet;
import java.util.UUID;

public class b_2 implements Serializable {
    private static final long serialVersionUID = 1L;
    // profile name
    public String m;
    // profile UUID
    public UUID p0;
    // profile version
    public int k0;
    public String config;
    public String userName;
    public String password;
    public HashSet<String> allowedApps = new HashSet<>();

    public b_2(String name) {
        this.m = name;
        this.p0 = UUID.randomUUID();
    }

    // upgradeProfile: profiles of an older version are brought to the current one
    public void m() {
        if (k0 < 1) {
            k0 = 1;
        }
    }
}
