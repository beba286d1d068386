package app.ui;

import android.os.Bundle;
import android.view.View;

import b.b.c.j_2;

public class BaseActivity extends j_2 {

    /**
     * By default a toolbar click closes the activity. Subclasses override this for other
     * behaviour.
     */
    public void onToolbarClick(View view) {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
