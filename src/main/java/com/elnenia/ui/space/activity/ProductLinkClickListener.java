/*
 * Opens PreviewActivity on the URL of the Article stored in the clicked view's tag. The tag has to
 * be set to an Article before any click, because it is cast and dereferenced without a check.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;

import com.elnenia.data.model.Article;

final class ProductLinkClickListener
    implements android.view.View.OnClickListener
{

    ProductLinkClickListener(ProductInfoActivity productinfoactivity)
    {
        activity = productinfoactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Article article = (Article)view.getTag();
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("url", article.getUrl());
        activity.startActivity(intent);
    }

    final ProductInfoActivity activity;
}
