package com.pridenor.app105421.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app105421.app.GlobalData;

/** Base activity which all activities should extend, hold useful functions and gloal data  **/
public abstract class AppActivity extends Activity {
	protected GlobalData mGlobalData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is the instance App.onCreate created.
		mGlobalData = GlobalData.getInstance();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);	
	}

	/**
	 * Forces the hidding of the keyboard, if displayed.
	 */
	public void hideKeyboard() {
		// Does nothing unless a focused view is attached to a window.
		View view = getWindow().getCurrentFocus();
		if (view != null) {
			IBinder binder = view.getWindowToken();
			if (binder != null) {
				// Resetting the text to its plain String value drops any spans on it, such as
				// composing-text markup.
				if ( view instanceof EditText) { 
					(( EditText ) view ).setText(((EditText) view).getText().toString());
				}
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Attempt to force the display of the keyboard for an important field.
	 */
	protected void showKeyboard() {
		View view = getWindow().getCurrentFocus();
		if (view != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);		
		}
	}

	/**
	 * Attempt to force the display of the keyboard for an important field.
	 */
	protected void showKeyboard(View view) {
		if (view != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);		
		}
	}

	@Override 
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStart(){
		super.onStart();
	}

	@Override
	public void onStop(){
		super.onStop();
	}

	@Override
	public void finish() {
		// Runs from both finish() and onDestroy(). Either call does nothing when no focused view
		// remains.
		hideKeyboard();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		hideKeyboard();
		super.onDestroy();
	}
}
