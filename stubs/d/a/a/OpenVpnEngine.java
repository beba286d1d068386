// Stand-in for the OpenVPN engine. It reads the remote host/port and the per-app list from the
// profile and reports connecting -> connected, byte counts every second and disconnected on stop,
// but moves no traffic: the byte counts stay at what the (absent) tunnel carried, zero.
package d.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class OpenVpnEngine {
    public interface StateListener {
        void onState(String state);

        void onByteCount(long bytesIn, long bytesOut);
    }

    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String DISCONNECTED = "DISCONNECTED";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public b_2 profile;
    public StateListener listener;
    public String remoteHost;
    public int remotePort = 1194;
    public Set<String> allowedApps = new HashSet<>();
    public String state = DISCONNECTED;
    public long bytesIn;
    public long bytesOut;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (CONNECTED.equals(state)) {
                listener.onByteCount(bytesIn, bytesOut);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public void start(b_2 profile, StateListener listener) {
        this.profile = profile;
        this.listener = listener;
        for (String line : profile.config.split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length >= 2 && parts[0].equals("remote") && remoteHost == null) {
                remoteHost = parts[1];
                if (parts.length >= 3) {
                    remotePort = Integer.parseInt(parts[2]);
                }
            }
        }
        allowedApps = new HashSet<>(profile.allowedApps);
        setState(CONNECTING);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CONNECTING.equals(state)) {
                    setState(CONNECTED);
                    handler.post(tick);
                }
            }
        }, 500);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        setState(DISCONNECTED);
    }

    private void setState(String newState) {
        state = newState;
        listener.onState(newState);
    }
}
