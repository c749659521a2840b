/*
 * A square dialog holding a red CircularProgressDrawable. The spinner animates from show until
 * dismiss, and also stops when the dialog's view is detached from the window.
 */
package com.evridex.component.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.evridex.component.R;

public class LoadingDialog extends Dialog {

	private ImageView imageView;
	private CircularProgressDrawable progressDrawable;

	public LoadingDialog(Context context) {
		super(context, R.style.CustomDialog);
		setContentView(R.layout.wait_progress);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// Converts 72 dp to pixels for the screen density; for example, density 3.0 gives 216 px.
		// The same value sets both width and height.
		int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, context.getResources().getDisplayMetrics());
		params.width = params.height = height;
		// Only horizontal centering is requested, so vertical placement follows the window's
		// defaults.
		window.setGravity(Gravity.CENTER_HORIZONTAL);
		window.setAttributes(params);

		imageView = (ImageView) findViewById(R.id.iv);
		progressDrawable = new CircularProgressDrawable(context);
		progressDrawable.setColorSchemeColors(new int[]{Color.RED});
		// Zero selects the drawable's large size.
		progressDrawable.setStyle(0);
		imageView.setImageDrawable(progressDrawable);
		// 0xff is fully opaque.
		progressDrawable.setAlpha(0xff);
	}

	@Override
	public void show() {
		super.show();
		// Starts the animation after the dialog is shown.
		progressDrawable.start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Stops the animation once the dialog is dismissed, so it does not keep running while
		// hidden.
		progressDrawable.stop();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (progressDrawable != null)
			progressDrawable.stop();
	}
}
