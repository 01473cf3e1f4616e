/*
 * Inflates each layout in TEMPLATES as its own live preview inside the jigsaw_templates container
 * and tags it with the layout's resource id. A tap goes to JigsawClickListener, which is given
 * this activity. selectTemplate then returns the chosen id under the "template" extra with
 * RESULT_OK and closes the screen. The back button closes without setting a result, so the caller
 * gets the default canceled result.
 */
package com.elnenia.ui.diary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.elnenia.R;
import com.elnenia.ui.activity.BaseActivity;

/**
 * 选择拼图模板：每个模板视图的tag是模板布局的资源id，选中后交回日记编辑页（"template"）
 */
public class JigsawActivity extends BaseActivity {

    /** 模板布局，按格子数 */
    static final int[] TEMPLATES = { R.layout.jigsaw_template_two, R.layout.jigsaw_template_three,
            R.layout.jigsaw_template_four };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jigsaw);
        ViewGroup list = (ViewGroup) findViewById(R.id.jigsaw_templates);
        JigsawClickListener listener = new JigsawClickListener(this);
        for (int template : TEMPLATES) {
            // 模板本身作为缩略图
            View preview = View.inflate(this, template, null);
            // Boxed as Integer so the listener can read the resource id back from the clicked
            // view's tag.
            preview.setTag(Integer.valueOf(template));
            preview.setOnClickListener(listener);
            list.addView(preview);
        }
        findViewById(R.id.jigsaw_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    static void selectTemplate(JigsawActivity activity, int templateResId) {
        Intent data = new Intent();
        data.putExtra("template", templateResId);
        // The result must be set before finish() for it to reach the calling activity.
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

}
