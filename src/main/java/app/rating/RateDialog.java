/*
 * Dialog with rate, close and share actions, each handled by one click handler that dispatches on
 * the clicked view's id. The rate action opens the app's store page, writes a preference flag,
 * logs an analytics event and shows a toast. Close writes a different flag. Share sends a
 * plain-text recommendation through a chooser. Every handled action dismisses the dialog
 * afterwards.
 */
package app.rating;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sellanor.turbovpnsecurevpnproxy.R;

public class RateDialog extends Dialog implements View.OnClickListener {

    public RatingBar ratingBar;
    public TextView rateText, closeText, shareText;
    public Context context;

    public RateDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView; Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pop_up_rate);

        ratingBar = findViewById(R.id.rating_bar);

        closeText = findViewById(R.id.txt_close);
        rateText = findViewById(R.id.txt_rate);
        shareText = findViewById(R.id.txt_share_app);

        shareText.setOnClickListener(this);
        ratingBar.setOnClickListener(this);
        rateText.setOnClickListener(this);
        closeText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Only the three text views have cases here, so a click on the rating bar matches nothing
        // and leaves the dialog open.
        switch (v.getId()) {
            case R.id.txt_rate:
                String packagename = context.getPackageName();
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                // The store link is built from this app's own package name, so it keeps working if
                // the package id changes.
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packagename));
                context.startActivity(rateIntent);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean("Rated", false).apply();
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                // The event is logged with an empty Bundle, so it carries no parameters.
                firebaseAnalytics.logEvent("Vpn_Create_Video_No_WaterMark", new Bundle());
                Toast.makeText(context, "Thanks For Rating", Toast.LENGTH_SHORT).show();
                dismiss();

                break;
            case R.id.txt_close:
                SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // The close action writes only this flag and sends no analytics event.
                editor2.putBoolean("cancelAndNotNow", false).apply();
                dismiss();

                break;
            case R.id.txt_share_app:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                String message = "\nLet Me Recommend You This Best Application: \n\n";
                // The text becomes a newline, the recommendation line, a blank line, the store URL
                // ending in this app's package name, and two newlines.
                message = message + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                context.startActivity(Intent.createChooser(sendIntent, "choose one"));

                dismiss();
                break;
        }
    }
}
