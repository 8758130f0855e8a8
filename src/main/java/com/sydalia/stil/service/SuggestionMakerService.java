/*
 * A short-lived service: each start picks a suggestion, shows it and then asks to stop.
 */
package com.sydalia.stil.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import com.sydalia.stil.helpers.StilUiHelper;
import com.sydalia.stil.loader.SuggestionManager;

/**
 * Started by the daily alarm: picks the next suggestion, opens the popup with it and stops.
 */
public class SuggestionMakerService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SuggestionManager.nextSuggestion(this, PreferenceManager.getDefaultSharedPreferences(this),
				getResources(), getAssets());
		StilUiHelper.openPopupDialog(this);
		// stopSelf(startId) stops the service only if no later start request has arrived since
		// this one.
		stopSelf(startId);
		// Like the notifier, it is not restarted when the process is killed: the next alarm
		// starts it again.
		return Service.START_NOT_STICKY;
	}
}
