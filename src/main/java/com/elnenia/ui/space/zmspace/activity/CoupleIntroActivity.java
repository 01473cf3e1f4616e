/*
 * Shows the profile of a couple space with both partners' details. onCreate loads a CoupleInfo by
 * the "activity_extra" id through DiaryManager and sets the title. It puts a custom view on the
 * right of the top bar: its right button is always visible, and its left button is made visible
 * only for the owner. It then binds the views and calls populateViews, which fills them only when
 * the lookup found a couple. Tapping any of the three images opens PreviewActivity with that
 * image's URL. onActivityResult reloads the couple and fills the views again.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.activity.PreviewActivity;

import java.text.SimpleDateFormat;

/**
 * 夫妻主页详细显示
 */
public class CoupleIntroActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept so onActivityResult can reload the same couple.
     */
    long spaceId;
    private ImageView secondImage;
    private ImageView thirdImage;
    private RoundedImageView avatarImage;
    private TextView cityText;
    private TextView genderText;
    private TextView birthDateText;
    private TextView hometownText;
    private TextView occupationText;
    private TextView nicknameText;
    private TextView partnerGenderText;
    private TextView partnerBirthDateText;
    private TextView partnerHometownText;
    private TextView introText;
    /**
     * Null when the lookup finds nothing, in which case populateViews leaves every view unfilled.
     */
    private CoupleInfo couple;
    private TextView nameText;
    private TextView numberText;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.couple_intro);
        this.spaceId = getIntent().getLongExtra("activity_extra", -1L);
        couple = (CoupleInfo) DiaryManager.getInstance(this).getDiaryById(spaceId);


        // The title falls back to null when no couple was found.
        TitleBarHelper.setup(this, couple == null ? null : couple.getTitle(), 8, null);
        ZhimaTopbar topbar = getTopbar();
        topbar.setBackgroundResource(R.color.bg_topbar);

        View mNavigatorBar = View.inflate(this, R.layout.nav_double_right_logo_layou, null);

        RelativeLayout right_text_lay = (RelativeLayout) mNavigatorBar.findViewById(R.id.right_text_lay);
        ImageView rightText = (ImageView) mNavigatorBar.findViewById(R.id.txt_right);
        rightText.setImageResource(R.drawable.more_infor1);
        // The right button uses MyCardClickListener; the left one, set up below with a back icon,
        // uses EditIntroClickListener.
        right_text_lay.setOnClickListener(new MyCardClickListener(this));

        RelativeLayout left_text_lay = (RelativeLayout) mNavigatorBar.findViewById(R.id.left_text_lay);
        ImageView leftText = (ImageView) mNavigatorBar.findViewById(R.id.img_left);
        leftText.setImageResource(R.drawable.more_back);
        left_text_lay.setOnClickListener(new EditIntroClickListener(this));


        right_text_lay.setVisibility(View.VISIBLE);
        // Only an owner gets the left button made visible here; for anyone else its visibility
        // stays as the layout defines it.
        if (couple != null && couple.isOwner()) {
            left_text_lay.setVisibility(View.VISIBLE);
        }

        topbar.setRightVisible(true);
        topbar.setRightView(mNavigatorBar);

        avatarImage = (RoundedImageView) findViewById(R.id.icon);
        numberText = (TextView) findViewById(R.id.number_text);
        nameText = (TextView) findViewById(R.id.name_text);
        secondImage = (ImageView) findViewById(R.id.second_icon);
        cityText = (TextView) findViewById(R.id.city_text);
        genderText = (TextView) findViewById(R.id.gender_text);
        birthDateText = (TextView) findViewById(R.id.brith_date);
        hometownText = (TextView) findViewById(R.id.hometown_text);
        occupationText = (TextView) findViewById(R.id.occupation_text);
        thirdImage = (ImageView) findViewById(R.id.third_icon);
        nicknameText = (TextView) findViewById(R.id.nickname);
        partnerGenderText = (TextView) findViewById(R.id.partner_gender_text);
        partnerBirthDateText = (TextView) findViewById(R.id.partner_brith_date);
        partnerHometownText = (TextView) findViewById(R.id.partner_hometown_text);
        introText = (TextView) findViewById(R.id.intro_text);


        avatarImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        thirdImage.setOnClickListener(this);
        populateViews();
    }

    private void populateViews() {
        if (couple != null) {
            // 头像
            ImageLoader.getInstance().displayImage(couple.getImageUrl(),
                    avatarImage, getActivityId(), R.drawable.normal_avatar,
                    "x360fc");

            final String numberString = couple.getZmid();
            // The number is concatenated into HTML and shown in black after a label and two
            // non-breaking spaces.
            numberText.setText(Html.fromHtml("芝麻号&nbsp;&nbsp;<font color='black'>"
                    + numberString + "</font>"));
            // 姓名
            nameText.setText(couple.getFirstName());
            ImageLoader.getInstance().displayImage(couple.getFirstAvatarUrl(),
                    secondImage, getActivityId(), R.drawable.normal_avatar,
                    "x360fc");

            cityText.setText(couple.getFirstOption());
            // A value of "u" in either case shows as blank; any other value is shown as is.
            genderText.setText(couple.getFirstValue().equalsIgnoreCase("u") ? "" : couple.getFirstValue());
            // A new formatter on each fill, with a four-digit year and two-digit month and day,
            // joined by hyphens.
            birthDateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(couple.getFirstDate()));
            hometownText.setText(couple.getFirstDetail());
            occupationText.setText(couple.getSecondOption());

            ImageLoader.getInstance().displayImage(couple.getSecondAvatarUrl(),
                    thirdImage, getActivityId(), R.drawable.normal_avatar,
                    "x360fc");

            nicknameText.setText(couple.getSecondName());
            partnerGenderText.setText(couple.getSecondValue().equalsIgnoreCase("u") ? "" : couple.getSecondValue());
            partnerBirthDateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(couple.getSecondDate()));
            partnerHometownText.setText(couple.getSecondDetail());
            // Intros longer than 14 characters are cut to their first 14 with no ellipsis; for
            // example, a 20-character intro shows characters 0 through 13.
            if (couple.getIntro().length() > 14) {
                introText.setText(couple.getIntro().substring(0, 14));
            } else {
                introText.setText(couple.getIntro());
            }

        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.icon:
                // Each image opens the preview the same way, differing only in the URL passed,
                // with an empty "type".
                Intent intent = new Intent(this, PreviewActivity.class);
                intent.putExtra("url", couple.getImageUrl());
                intent.putExtra("type", "");
                startActivity(intent);
                break;
            case R.id.second_icon:
                Intent firstAvatarIntent = new Intent(this, PreviewActivity.class);
                firstAvatarIntent.putExtra("url", couple.getFirstAvatarUrl());
                firstAvatarIntent.putExtra("type", "");
                startActivity(firstAvatarIntent);
                break;
            case R.id.third_icon:
                Intent secondAvatarIntent = new Intent(this, PreviewActivity.class);
                secondAvatarIntent.putExtra("url", couple.getSecondAvatarUrl());
                secondAvatarIntent.putExtra("type", "");
                startActivity(secondAvatarIntent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result, whatever the request or result code, so changes made in a
        // launched page appear here.
        couple = (CoupleInfo) DiaryManager.getInstance(this).getDiaryById(spaceId);
        populateViews();
    }
}
