/*
 * Click listener that starts JunkCleanActivity from the held JunkHomeActivity. It builds a new
 * explicit intent on each click and uses that activity as the intent's Context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.sellanor.turbovpnsecurevpnproxy.junk.JunkHomeActivity;
import com.sellanor.turbovpnsecurevpnproxy.junk.junkClean.JunkCleanActivity;

public class CleanButtonListener implements View.OnClickListener {

	public final JunkHomeActivity activity;

	@Override
	public void onClick(View v) {

		Intent clean = new Intent(activity, JunkCleanActivity.class);
		activity.startActivity(clean);
	}

	public CleanButtonListener(JunkHomeActivity activity) {
		this.activity = activity;
	}
}
