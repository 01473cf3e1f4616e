/*
 * Checks whether a package is installed and starts its launch activity, using the context given at
 * construction.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.elnenia.base.log.Logger;

public class PackageHelper {
	private static final String TAG = PackageHelper.class.getSimpleName();
	private Context context;

	public PackageHelper( Context ctx ) {
		this.context = ctx;
	}

	public final boolean isPackageInstalled(String packagename) {
		PackageInfo info = null;
		try {
			// Any exception from the lookup leaves info null, so a missing package gives false.
			info = this.context.getPackageManager().getPackageInfo(packagename, 0);
		} catch (Exception ex) {
		}
		return info != null;
	}

	public final boolean launchPackage(String packagename) {
		boolean isLaunched = true;
		try {
			PackageManager pm = this.context.getPackageManager();
			Intent startActIntent = new Intent();
			// If finding or starting the launch intent throws, the error is logged and false is
			// returned; true means startActivity returned normally.
			startActIntent = pm.getLaunchIntentForPackage(packagename);
			context.startActivity(startActIntent);
		} catch (Exception ex) {
			Logger.getLogger(TAG).error(ex.getMessage(), ex);
			isLaunched = false;
		}
		return isLaunched;
	}
}
