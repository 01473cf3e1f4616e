/*
 * Main-thread handler for download progress messages that UpdateTask posts with what 3 and arg1 as
 * a percent. Below 100 it updates the progress dialog. At 100 or more it renames the temporary APK
 * through FileUtils and, if that succeeds, opens it in the package installer. It then closes the
 * dialog and clears SettingMainActivity's updating flag.
 */
package com.elnenia.data.cache;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elnenia.base.file.FileUtils;
import com.elnenia.ui.setting.activity.SettingMainActivity;

import java.io.File;

final class UpdateHandler extends Handler {

	final UpdateManager manager;
	UpdateHandler(UpdateManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
		// download progress in percent
		case 3:
			// Only multiples of 10 are handled, so 105 or 37 are dropped entirely; 100 first sets
			// the dialog progress and then enters the finish block below, while 110 finishes at
			// once.
			if (msg.arg1 % 10 == 0) {
				// a value above 100 means the download has already finished
				if (msg.arg1 > 100) {
					final String srcFile = this.manager.downloader
							.getDirectoryPath();
					// Strips ".tmp" from the download path, so a path ending update.apk.tmp
					// becomes one ending update.apk, the file the installer opens.
					String desFile = srcFile.replace(".tmp", "");
					boolean flag = FileUtils.renameToUpdate(srcFile);
					if (flag) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						// Needed because the manager's context is the application context, not an
						// Activity.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(
								Uri.fromFile(new File(desFile)),
								"application/vnd.android.package-archive");
						this.manager.context.startActivity(intent);
					}
					this.manager.dialog.dismiss();
					if(this.manager.activity!=null)
						SettingMainActivity.setUpdating(false);
				} 
				else {
					this.manager.dialog.setProgress(msg.arg1);
				}

				if (msg.arg1 == 100) {
					final String srcFile = this.manager.downloader
							.getDirectoryPath();
					String desFile = srcFile.replace(".tmp", "");
					boolean flag = FileUtils.renameToUpdate(srcFile);
					if (flag) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.setDataAndType(
								Uri.fromFile(new File(desFile)),
								"application/vnd.android.package-archive");
						this.manager.context.startActivity(intent);
					}
					this.manager.dialog.dismiss();
					if(this.manager.activity!=null)
						SettingMainActivity.setUpdating(false);
				}

			}
			break;
		default:
			break;
		}

		

	}

}
