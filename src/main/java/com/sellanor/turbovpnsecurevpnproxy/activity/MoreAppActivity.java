/*
 * Lists other apps from SplashActivity.moreAppList in a three-column staggered grid. It also
 * requests a native banner ad whose listener is given this activity. When the list is null or
 * empty the recycler view gets no adapter and the no-data text keeps its layout visibility.
 */
package com.sellanor.turbovpnsecurevpnproxy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import app.list.MoreAppAdapter;
import app.ads.MoreAppNativeAdListener;

import com.facebook.ads.NativeBannerAd;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.util.List;

public class MoreAppActivity extends AppCompatActivity {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int defaultValue;
    public NativeBannerAd nativeBannerAd;
    public StaggeredGridLayoutManager layoutManager;
    public String adPlacement = "small_native";
    public LinearLayout adContainer;
    public c.h.b.b.a.b0.b_2 bannerAdView;
    public LinearLayout emptyAdsLayout;
    public LinearLayout smallBannerLayout;
    public RecyclerView recyclerView;
    public TextView noDataText;

    static {
        defaultValue = 0;
    }

    /**
     * Public, void and taking a View, which is the signature Android's android:onClick layout
     * attribute requires.
     */
    public void onBackPressedClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        this.recyclerView = (RecyclerView) findViewById(R.id.moreApp_recyclerView);
        this.noDataText = (TextView) findViewById(R.id.text_view_no_data);
        List<MoreAppList.MoreAppData> list = SplashActivity.moreAppList;
        if (list != null && !list.isEmpty()) {
            // Span count 3 and orientation 1, which is VERTICAL, so the items flow in three
            // columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, 1);
            this.layoutManager = staggeredGridLayoutManager;
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            this.recyclerView.setAdapter(new MoreAppAdapter(this, SplashActivity.moreAppList));
            // 8 is View.GONE; the text is hidden only when there are items to show.
            this.noDataText.setVisibility(8);
        }
        this.smallBannerLayout = (LinearLayout) findViewById(R.id.small_banner_layout);
        this.emptyAdsLayout = (LinearLayout) findViewById(R.id.ivEmptyAdsView);
        String placementId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID_";
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, placementId);
        this.nativeBannerAd = nativeBannerAd;
        MoreAppNativeAdListener listener = new MoreAppNativeAdListener(this);
        // The load is asynchronous; its result goes to the listener, which holds this activity.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(listener).build());
    }
}
