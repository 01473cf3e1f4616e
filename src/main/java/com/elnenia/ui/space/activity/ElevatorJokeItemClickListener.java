/*
 * Opens the detail screen for a tapped joke row and passes the space's name, ID and home page
 * along with the joke's own ID.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elnenia.data.model.Joke;

final class ElevatorJokeItemClickListener implements OnItemClickListener {
	final ElevatorActivity activity;

	ElevatorJokeItemClickListener(ElevatorActivity ctx) {
		this.activity = ctx;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		Object o = parent.getItemAtPosition(position);

		// An item that is not a Joke does nothing, and so does any tap made before the space info
		// is loaded.
		if (o instanceof Joke && activity.spaceInfo != null) {
			Joke item = (Joke) o;
			Intent it = new Intent(activity, JokeInfoActivity.class);
			// The detail screen is keyed by the joke's computeId(), and the three space fields
			// travel as separate extras.
			it.putExtra("activity_extra", item.computeId());
			it.putExtra("spaceName", activity.spaceInfo.getName());
			it.putExtra("spaceId", activity.spaceInfo.getZmid());
			it.putExtra("spaceHomePage", activity.spaceInfo.getHomePage());
			activity.startActivity(it);
		}

	}
}
