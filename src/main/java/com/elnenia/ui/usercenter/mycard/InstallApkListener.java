package com.elnenia.ui.usercenter.mycard;

import android.content.Intent;
import android.net.Uri;

import com.elnenia.ui.common.view.DeleteConfirmListener;

import java.io.File;

/**
 * "立即安装" of the install dialog: hands the downloaded package to the system installer.
 * Cancelling ("下次安装") leaves the package for the next start.
 */
final class InstallApkListener implements DeleteConfirmListener
{
    InstallApkListener(MyCodeActivity activity, File apk)
    {
        this.activity = activity;
        this.apk = apk;
    }

    @Override
    public final void onConfirm()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    @Override
    public final void onCancel()
    {
    }

    final MyCodeActivity activity;
    private final File apk;
}
