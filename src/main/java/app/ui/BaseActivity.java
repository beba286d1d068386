/*
 * Base activity that adds onToolbarClick; ToolbarClickListener routes toolbar clicks to it, and
 * here it closes the activity with finish().
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void onToolbarClick(View view) {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }
}
