/*
 * A modal download dialog whose bar and percent label are kept in step by setProgress. The bar's
 * maximum is fixed at 100, so callers pass whole percentages.
 */
package com.elnenia.ui.image;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnenia.R;

/**
 * 下载进度对话框，由 UpdateHandler 按下载进度调用 setProgress(百分比)，完成或失败时关闭。
 */
public class UpdateProgressDialog extends Dialog {
	private final ProgressBar progressBar;
	private final TextView percentView;

	public UpdateProgressDialog(Activity activity, String message) {
		super(activity);
		// The title feature must be requested before setContentView adds content, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_download_progress);
		// Not cancelable, so back presses and outside taps can't dismiss it while the download
		// runs.
		setCancelable(false);
		((TextView) findViewById(R.id.download_message)).setText(message);
		progressBar = (ProgressBar) findViewById(R.id.download_progress);
		progressBar.setMax(100);
		percentView = (TextView) findViewById(R.id.download_percent);
	}

	/**
	 * For example, 42 moves the bar to 42 of 100 and shows "42%"; no clamping is done here.
	 */
	public void setProgress(int percent) {
		progressBar.setProgress(percent);
		percentView.setText(percent + "%");
	}

	public int getProgress() {
		return progressBar.getProgress();
	}
}
