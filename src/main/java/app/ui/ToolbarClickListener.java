/*
 * Click listener that passes the clicked view to the activity's onToolbarClick, which in
 * BaseActivity finishes it.
 */
package app.ui;

import android.view.View;

public class ToolbarClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    @Override
    public void onClick(View view){

        activity.onToolbarClick(view);

    }

    public ToolbarClickListener(BaseActivity activity){

        this.activity = activity;
    }
}
