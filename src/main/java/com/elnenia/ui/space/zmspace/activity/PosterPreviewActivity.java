/*
 * Previews a poster: its image comes from a local file or a remote URL, its description text comes
 * from an extra, and three buttons take their backgrounds and labels from the poster record's
 * space type. The record is looked up in the diary cache by "activity_extra", and
 * "activity_extra2" gives the image path. The "is_local_image" flag decides whether that path is
 * read as a file or loaded through ImageLoader. A tap on the edit text view is handled by a
 * listener that holds this activity.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.image.ImageLoader;

import java.io.File;

public class PosterPreviewActivity extends BaseActivity{

    private long posterId;
    private ZmObject posterData;
    private TextView leftButton, middleButton, rightButton, describeView, editText;
    private ImageView posterImage;
    private String imagePath;
    private boolean isLocalImage;
    private int posterType;
    private String describe;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_poster_preview);
        Intent intent = getIntent();
        
        // Defaults to -1 when the intent has no "activity_extra".
        posterId = intent.getLongExtra("activity_extra", -1);
        imagePath = intent.getStringExtra("activity_extra2");
        describe = intent.getStringExtra("poster_describe");
        isLocalImage = intent.getBooleanExtra("is_local_image", false);
        posterData = DiaryManager.getInstance(this).getDiaryById(posterId);
        // The space type chosen here drives the button styling below.
        posterType = posterData.getSpaceType();
        
        this.posterImage = (ImageView) this.findViewById(R.id.poster_image);
        this.describeView = (TextView) this.findViewById(R.id.detail_describe);
        this.editText = (TextView) this.findViewById(R.id.poster_edit);
        leftButton = (TextView) findViewById(R.id.poster_button1);
        middleButton = (TextView) findViewById(R.id.poster_button2);
        rightButton = (TextView) findViewById(R.id.poster_button3);
        
        // The edit text view is the only view here with a click listener.
        editText.setOnClickListener(new PosterPreviewCloseClickListener(this));
        
        if(isLocalImage) {
            // A local path is wrapped as a file URI and set directly, without the image loader.
            this.posterImage.setImageURI(Uri.fromFile(new File(imagePath)));
        } else {
            // Remote images are requested at screen size, with the default cat drawable as
            // placeholder.
            ImageLoader.getInstance().displayImage(imagePath,
                    posterImage, 
                    BitmapUtils.screenWidth, 
                    BitmapUtils.screenHeight, 
                    this.getActivityId(), 
                    R.drawable.default_cat,
                    0L,0L);
        }
        
        describeView.setText(describe);
        
        // Types 5 to 8 each set one background on all three buttons. Type 5 has its own left and
        // middle labels, while types 6, 7 and 8 share labels and differ only in background. Any
        // other type keeps the layout's defaults.
        if (posterType == 5) {
            leftButton.setBackgroundResource(R.drawable.bg_button_left);
            middleButton.setBackgroundResource(R.drawable.bg_button_left);
            rightButton.setBackgroundResource(R.drawable.bg_button_left);
            leftButton.setText(R.string.cat_sleeping);
            middleButton.setText(R.string.cat_searchfood);
            rightButton.setText(R.string.lion_innocent);
        } else if (posterType == 6) {
            leftButton.setBackgroundResource(R.drawable.bg_button_right);
            middleButton.setBackgroundResource(R.drawable.bg_button_right);
            rightButton.setBackgroundResource(R.drawable.bg_button_right);
            leftButton.setText(R.string.lion_roar);
            middleButton.setText(R.string.lion_yes);
            rightButton.setText(R.string.lion_innocent);
        } else if (posterType == 7) {
            leftButton.setBackgroundResource(R.drawable.bg_button_half_left);
            middleButton.setBackgroundResource(R.drawable.bg_button_half_left);
            rightButton.setBackgroundResource(R.drawable.bg_button_half_left);
            leftButton.setText(R.string.lion_roar);
            middleButton.setText(R.string.lion_yes);
            rightButton.setText(R.string.lion_innocent);
        } else if (posterType == 8) {
            leftButton.setBackgroundResource(R.drawable.bg_button_half_right);
            middleButton.setBackgroundResource(R.drawable.bg_button_half_right);
            rightButton.setBackgroundResource(R.drawable.bg_button_half_right);
            leftButton.setText(R.string.lion_roar);
            middleButton.setText(R.string.lion_yes);
            rightButton.setText(R.string.lion_innocent);
        }
    }
}
