/*
 * A presenter that passes its activity and plugin to BasePresenter, and whose bindData does
 * nothing for any item or owner flag.
 */
package com.elnenia.ui.space;

import com.elnenia.core.PluginBase;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;

public final class SpacePlugin extends BasePresenter {

    public SpacePlugin(BaseActivity activity, PluginBase plugin) {
        super(activity, plugin);
    }

    @Override
    public final void bindData(ZmObject item, boolean isOwner) {

    }
}
