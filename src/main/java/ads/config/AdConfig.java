package ads.config;

/**
 * Ad unit ids and remote switches. Splash fills them from the app-info answer of get.php.
 */
public class AdConfig {
    /**
     * Empty until Splash fills them from the app-info answer; nothing in this class checks that a
     * unit id is set before use.
     */
    public static String appOpenAdUnit = "";
    public static String splashAppOpenAdUnit = "";
    public static String interstitialAdUnit = "";
    public static String nativeAdUnit = "";
    public static String nativeBannerAdUnit = "";
    public static String bannerAdUnit = "";
    /**
     * These switches are text, not booleans: only the exact value "yes" turns one on.
     */
    public static String stopVpnWorking = "no";
    public static String stopInterAdAfterClick = "no";
    public static boolean appOpenReady;
    /**
     * InterstitialAdManager.loadAd sets this as soon as it sends a request, before any ad has
     * arrived.
     */
    public static boolean interstitialReady;

    // Server addresses; the system properties point a run at another host.
    public static String apiBaseUrl = System.getProperty("vpn.api.url", "http://203.0.113.10/");
    public static String serversUrl = System.getProperty("vpn.servers.url", "https://api.example:2105/servers/v2/");
}
