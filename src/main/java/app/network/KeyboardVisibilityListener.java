package app.network;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.sellanor.turbovpnsecurevpnproxy.activity.MainKeyboardHandler;

import java.util.HashMap;

/**
 * Detects the soft keyboard from how far the visible window frame is shorter than the root view.
 */
public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public interface KeyboardCallback {
	}
	
	public View contentView;
	public float density;
	
	/**
	 * Null until the first layout pass, so the first check always counts as a change.
	 */
	public Boolean keyboardOpen;
	public KeyboardCallback listener;
	
	public static HashMap<KeyboardCallback, KeyboardVisibilityListener> instances = new HashMap<>();
	
	public KeyboardVisibilityListener(Activity activity, KeyboardCallback listener) {
		this.keyboardOpen = null;
		this.listener = listener;
		
		// Set the content view: the first child view of the android.R.id.content view
		ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
		// The content frame must already have a child, so setContentView must run before this
		// constructor.
		this.contentView = group.getChildAt(0);
		
		// Register the global layout listener
		this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		
		// Save the screen density so pixels can be converted to density-independent pixels
		this.density = activity.getResources().getDisplayMetrics().density;
	}

	@Override
	public void onGlobalLayout() {
		Rect bounds = new Rect();
		contentView.getWindowVisibleDisplayFrame(bounds);
		int rootViewHeight = contentView.getRootView().getHeight();
		int viewableScreenHeight = bounds.bottom - bounds.top;
		// The difference is in dp. A 2400px root with 1500px visible at density 3.0 gives 300dp,
		// which counts as open.
		float heightDiff = (rootViewHeight - viewableScreenHeight) / density;

		final boolean isKeyboardOpen = heightDiff > 200;
		// Acts only when the state changes. Repeated layouts with the same state do nothing.
		if (this.listener != null && (this.keyboardOpen == null || this.keyboardOpen != isKeyboardOpen)) {
			this.keyboardOpen = isKeyboardOpen;
			// The listener must be a MainKeyboardHandler. Any other callback type fails
			// this cast.
			MainKeyboardHandler handler = (MainKeyboardHandler) this.listener;
			// When the keyboard opens, toggle the soft input of the owning activity
			if (isKeyboardOpen) {
				((InputMethodManager) handler.activity.getSystemService("input_method")).toggleSoftInput(3, 0);
			}
		}
	}
}
