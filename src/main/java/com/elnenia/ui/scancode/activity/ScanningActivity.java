/*
 * Scans a code from a still image file that acts as the camera. capture() reads the file on a
 * worker thread, decodes it with QrDecoder, and sends decode_succeeded or decode_failed to
 * ScanningHandler. The handler then calls onDecodeSucceeded, which shows the frame, records
 * history and routes the result, or onDecodeFailed, which only changes the hint text.
 * ScanningClickListener closes the screen, opens DecodeImageActivity for an album image, or calls
 * capture() again, so each tap on the scanning layout starts a new read of the same file.
 */
package com.elnenia.ui.scancode.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.b.l;
import com.elnenia.R;
import com.elnenia.data.model.ZmResult;
import com.elnenia.ui.activity.BaseActivity;

import java.io.File;

/**
 * 扫描二维码。摄像头在这里是一张图片文件：取景画面从 intent 的 EXTRA_FRAME_PATH 给出的文件读取，
 * 没有给出时读应用私有目录下的 camera_frame.png。识别成功后记入扫描历史并交给 ScanResultRouter。
 */
public class ScanningActivity extends BaseActivity {

	/** 取景画面图片文件的路径 */
	public static final String EXTRA_FRAME_PATH = "frame_path";

	/** 未指定时的取景画面文件名（在 getFilesDir() 下） */
	public static final String DEFAULT_FRAME_FILE = "camera_frame.png";

	private TextView hintText;
	private ImageView frameView;

	/**
	 * Created during construction, before onCreate, and shared by every capture thread to get
	 * results back to the activity.
	 */
	final Handler handler = new ScanningHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanning);

		hintText = (TextView) findViewById(R.id.txt_scanning_hint);
		frameView = (ImageView) findViewById(R.id.img_scanning_frame);

		findViewById(R.id.btn_scanning_close).setOnClickListener(new ScanningClickListener(this));
		findViewById(R.id.img_decode).setOnClickListener(new ScanningClickListener(this));
		findViewById(R.id.layout_scanning).setOnClickListener(new ScanningClickListener(this));

		// The first scan starts as soon as the views exist. Later scans run only when the user
		// taps the layout.
		capture();
	}

	/**
	 * 读取一帧并在后台识别；结果以 R.id.decode_succeeded / R.id.decode_failed 消息回到主线程。
	 */
	final void capture() {
		hintText.setText(R.string.scanning_hint);
		String path = getIntent().getStringExtra(EXTRA_FRAME_PATH);
		// The intent extra is read again on each capture. Without it, the fixed file under
		// getFilesDir() is used each time.
		final File frame = path != null ? new File(path) : new File(getFilesDir(), DEFAULT_FRAME_FILE);
		new Thread() {
			@Override
			public void run() {
				// A missing file and an undecodable file both give a null bitmap, which then
				// reports the same decode_failed as "no code found".
				Bitmap bitmap = frame.exists() ? BitmapFactory.decodeFile(frame.getPath()) : null;
				l result = bitmap == null ? null : QrDecoder.decode(bitmap);
				Message msg = handler.obtainMessage(result == null ? R.id.decode_failed : R.id.decode_succeeded);
				// On success both the result and the bitmap travel in one Object[]: index 0 holds
				// the result and index 1 holds the bitmap, the order ScanningHandler unpacks. On
				// failure obj stays null.
				msg.obj = result == null ? null : new Object[] { result, bitmap };
				handler.sendMessage(msg);
			}
		}.start();
	}

	final void onDecodeSucceeded(l result, Bitmap bitmap) {
		// Shows the frame that was decoded before the result is routed on.
		frameView.setImageBitmap(bitmap);
		QrDecoder.saveHistory(this, result);
		ScanResultRouter.route(this, new ZmResult(result), bitmap);
	}

	final void onDecodeFailed() {
		hintText.setText(R.string.scanning_not_found);
	}

	final void openAlbum() {
		startActivity(new Intent(this, DecodeImageActivity.class));
	}

	/**
	 * 取景画面的回调
	 */
	static final class ScanningHandler extends Handler {
		final ScanningActivity activity;

		ScanningHandler(ScanningActivity activity) {
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// A result that arrives after finish() has been called is dropped, so no history is
			// written and no routing happens for a closing screen.
			if (activity.isFinishing()) {
				return;
			}
			if (msg.what == R.id.decode_succeeded) {
				Object[] values = (Object[]) msg.obj;
				activity.onDecodeSucceeded((l) values[0], (Bitmap) values[1]);
			} else if (msg.what == R.id.decode_failed) {
				activity.onDecodeFailed();
			}
		}
	}

	/**
	 * 关闭、从相册选图、点取景框重新扫描
	 */
	static final class ScanningClickListener implements View.OnClickListener {
		/**
		 * Three separate listener instances are created in onCreate. All of them dispatch on the
		 * clicked view's id, so any one of them would behave the same.
		 */
		final ScanningActivity activity;

		ScanningClickListener(ScanningActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_scanning_close) {
				activity.finish();
			} else if (id == R.id.img_decode) {
				activity.openAlbum();
			} else if (id == R.id.layout_scanning) {
				activity.capture();
			}
		}
	}
}
