/*
 * Retrofit callback that fills SplashActivity's static moreAppList from the more-apps response, in
 * shuffled order. The activity given to the constructor is not stored.
 */
package app.ads;

import com.sellanor.turbovpnsecurevpnproxy.activity.SplashActivity;
import com.sellanor.turbovpnsecurevpnproxy.moreapp.moreapp.MoreAppList;

import java.util.Collections;
import java.util.List;

public class MoreAppsCallback implements retrofit2.Callback<MoreAppList> {


    public MoreAppsCallback(SplashActivity activity) {
    }

    @Override
    public void onResponse(retrofit2.Call<MoreAppList> call, retrofit2.Response<MoreAppList> response) {
        // The list changes only when the status is 200, the body is non-null and the data list is
        // non-empty. Any other response leaves the previous contents untouched.
        if (response.raw().code() == 200) {
            MoreAppList moreAppData = response.body();
            if (moreAppData != null) {
                List<MoreAppList.MoreAppData> moreAppData1 = moreAppData.getData();

                if (!moreAppData1.isEmpty()) {

                    //Randomly show more apps list
                    Collections.shuffle(moreAppData1);

                    // Replaces the list, so a second successful response leaves each app once.
                    SplashActivity.moreAppList.clear();
                    SplashActivity.moreAppList.addAll(moreAppData1);
                }

            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<MoreAppList> call, Throwable t) {
        // On failure the call is cancelled and moreAppList keeps whatever it held.
        call.cancel();
    }
}
