package com.elnenia.ui.space.couples;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.elnenia.ui.image.IntentUtils;

final class VideoOpenClickListener implements View.OnClickListener {
    final PhotoFragment fragment;

    VideoOpenClickListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(this.fragment.photo.getVideoUrl())) {
            // The nested catches form the fallback chain. Any exception from starting an intent,
            // such as ActivityNotFoundException when no app matches, moves on to the next step.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(this.fragment.photo
                        .getContentUrl()), "video/*");
                this.fragment.startActivity(intent);
            } catch (Exception e) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Without a MIME type, any activity that handles the URI itself can match.
                    intent.setData(Uri.parse(this.fragment.photo
                            .getContentUrl()));
                    this.fragment.startActivity(intent);
                } catch (Exception e2) {
                    IntentUtils.openUrl(this.fragment.getActivity(),
                            this.fragment.photo.getContentUrl());
                }
            }
        } else {
            IntentUtils.openUrl(this.fragment.getActivity(),
                    this.fragment.photo.getVideoUrl());
        }
    }
}
