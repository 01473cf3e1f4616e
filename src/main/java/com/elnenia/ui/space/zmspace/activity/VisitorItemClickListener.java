/*
 * Opens the card of one visitor when that row is clicked, using a new CardLoader on the adapter's
 * activity with the visitor's user id and false.
 */
package com.elnenia.ui.space.zmspace.activity;

import android.view.View;

import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.image.CardLoader;

final class VisitorItemClickListener implements View.OnClickListener
{
	final VisitorListAdapter owner;
    /**
     * Fixed for each row; VisitorListAdapter creates a new listener each time it binds a row that
     * has a visitor.
     */
    private final UserInfo visitor;
	    
	VisitorItemClickListener(VisitorListAdapter adapter, UserInfo v)
    {
    	super();
    	owner = adapter;
        visitor = v;
    }

    @Override
    public final void onClick(View view)
    {
    	CardLoader loader = new CardLoader(owner.activity);
    	loader.loadCard(visitor.getUserId(), false);
    }
}
