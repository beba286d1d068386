package app.junk.clean;

import android.content.Intent;

import app.files.storage.StorageInfo;

import com.daasuu.cat.CountAnimationTextView;
import com.sellanor.turbovpnsecurevpnproxy.R;
import com.sellanor.turbovpnsecurevpnproxy.junk.apps.JunkCompleteActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

/**
 * Holds the activity for the count-animation callback set on the size view. When the count ends
 * it opens the results screen with the freed size.
 */
public class JunkCleanCountListener implements CountAnimationTextView.a_2 {
    public final JunkCleanActivity activity;

    public JunkCleanCountListener(JunkCleanActivity junkCleanActivity) {
        this.activity = junkCleanActivity;
    }

    @Override
    public void onAnimationEnd(Object animatedValue) {
        Intent intent = new Intent(activity, JunkCompleteActivity.class);
        intent.putExtra("KEY_EXTRA_TITAL", "Junk Clean results");
        intent.putExtra("KEY_EXTRA_SUB_TITAL", StorageInfo.formatSize((long) (activity.initialJunkSize - activity.totalJunkSize)) + " Junk files Clean");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_top_start, R.anim.slide_top_end);
        activity.finish();
    }
}
