/*
 * Loads serialized profile objects from app-private ".vp" files, one for each name in the
 * "vpnlist" string set of the VPNList preferences. They are keyed by the string form of p0. Each
 * call to loadProfiles replaces the map, so entries from earlier calls are dropped.
 */
package app.allowedapps;

import android.content.Context;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class VpnProfileStore {
    public static VpnProfileStore instance;

    public HashMap<String, d.a.a.b_2> profiles = new HashMap<String, d.a.a.b_2>();

    public final void loadProfiles(Context context) {
        profiles = new HashMap<String, d.a.a.b_2>();
        Set<String> vpnlist = context.getSharedPreferences("VPNList", Context.MODE_MULTI_PROCESS).getStringSet("vpnlist", null);
        // A missing set counts as empty and leaves profiles empty.
        if (vpnlist == null) vpnlist = new HashSet<>();
        for (String key : vpnlist) {
            // A missing or unreadable file skips only that name.
            try {
                FileInputStream fis = context.openFileInput(key + ".vp");
                ObjectInputStream ois = new ObjectInputStream(fis);
                d.a.a.b_2 vpnProfile = (d.a.a.b_2) ois.readObject();
                ois.close();
                // Objects with a null m or p0 are skipped, and a later profile whose p0 string
                // matches an earlier one replaces it.
                if (vpnProfile != null && vpnProfile.m != null && vpnProfile.p0 != null) {
                    vpnProfile.m();
                    profiles.put(vpnProfile.p0.toString(), vpnProfile);
                }
            } catch (IOException | ClassNotFoundException e) {
            }
        }
    }

}
