package com.elnenia.ui.common.view;

import android.os.Handler;

/**
 * Handler() binds to the looper of the constructing thread, so that thread must have one. The byte
 * argument is ignored.
 */
final class SelectionHandler extends Handler implements Runnable
{
    final SpaceAdapterView view;

    private SelectionHandler(SpaceAdapterView view)
    {
        super();
        this.view = view;
    }

    SelectionHandler(SpaceAdapterView view, byte marker)
    {
        this(view);
    }

    @Override
    public void run()
    {
        // Reposting retries on each loop pass until dataChanged is cleared.
        if (view.dataChanged)
        {
            // Data has changed between when this request was posted and
            // now.  We need to wait until the adapter has a consistent
            // view of its item data.
            post(this);
        }
        else
        {
            view.fireOnSelected();
        }
    }
}
