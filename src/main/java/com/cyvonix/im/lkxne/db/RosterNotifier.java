/*
 * A Runnable that, when run, uses the given provider's context to tell content observers of both
 * the roster URI and the groups URI that roster data changed.
 */
package com.cyvonix.im.lkxne.db;

import android.util.Log;

class RosterNotifier implements Runnable {

	final RosterProvider provider;

	RosterNotifier(RosterProvider provider) {
		this.provider = provider;
	}

	 @Override
	public void run() {
		Log.d("Luxim." + RosterProvider.class.getSimpleName(), "notifying change");
		// trigger any content observers
		provider.getContext().getContentResolver()
				.notifyChange(RosterProvider.CONTENT_URI, null);
		provider.getContext().getContentResolver()
				.notifyChange(RosterProvider.GROUPS_URI, null);
	}
}
