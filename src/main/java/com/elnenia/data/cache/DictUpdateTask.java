/*
 * Checks each dictionary entry on a background thread against the timestamp stored in
 * PreferenceStore for its type and, when the entry is newer, starts that dictionary's reload with
 * the entry's timestamp and a listener. Types other than 191, 901 and 43 are skipped, and an entry
 * equal to or older than the stored value sends no request.
 */
package com.elnenia.data.cache;

import android.os.AsyncTask;

import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.data.model.DictEntry;

import java.util.List;

public final class DictUpdateTask extends AsyncTask<List<DictEntry>, Integer, Object> {
	final AppConfig owner;
	
	public DictUpdateTask(AppConfig owner) {
		this.owner = owner;
	}

	@Override
	protected final Object doInBackground(List<DictEntry>... params) {
		// Only the first list passed to execute is processed.
		List<DictEntry> dictList = params[0];
		for (DictEntry dict : dictList) {
			switch (dict.getType()) {
			case 191:
				// 空间字典同步
				long weddingSpaceTimestamp = PreferenceStore.getLong(
						owner.context, 
						PrefKey.DICT_SPACE_TIMESTAMP, 
						(long)0);
				// A missing key reads as 0, so any positive timestamp starts the first load.
				if (dict.getTimestamp() > weddingSpaceTimestamp) {
					CategoryCache.getInstance(owner.context).requestCategories(
							dict.getTimestamp(), 
							new SpaceTimestampListener());
				}
				break;
			case 901:
				// 城市字典同步
				long regionTimestamp = PreferenceStore.getLong(
						owner.context, 
						PrefKey.DICT_CITY_TIMESTAMP, 
						(long)0);
				if (dict.getTimestamp() > regionTimestamp) {
					RegionService.getInstance(owner.context).loadRegions(dict.getTimestamp(), new DictTimestampListener());
				}
				break;
			case 43:
				// 偶像职业字典同步
				long idolSypaceTimestamp = PreferenceStore.getLong(
						owner.context, 
						PrefKey.DICT_IDOL_JOB_TIMESTAMP, 
						(long)0);
				if (dict.getTimestamp() > idolSypaceTimestamp) {
					AppDataManager.getInstance(owner.context).requestOffcialIdolList(dict.getTimestamp(), new IdolJobDictListener());
				}
				break;
			}
		}
		return null;
	}
}
