package com.elnenia.device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.FileNotFoundException;

/**
 * Device: the media store as Android answers an app whose targetSdkVersion is below 29 (legacy
 * storage), where an insert names the file it registers in "_data". Robolectric's own store
 * (FakeMediaProvider) models the scoped store of later targets and refuses "_data" for every app;
 * this one hands each call on to it and, for a legacy app, registers the path the app gave. A path
 * that is registered already is refused as Android does: the insert answers null.
 */
public final class LegacyMediaStore extends ContentProvider {

	private final FakeMediaProvider store = new FakeMediaProvider();

	/** Puts this store in place of Robolectric's under the media authority. */
	public static void install() {
		Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
	}

	@Override
	public boolean onCreate() {
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		store.attachInfo(getContext(), info);
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String path = values.getAsString(MediaStore.MediaColumns.DATA);
		if (path == null || getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
			return store.insert(uri, values);
		}
		ContentValues rest = new ContentValues(values);
		rest.remove(MediaStore.MediaColumns.DATA);
		Uri row = store.insert(uri, rest);
		ContentValues data = new ContentValues();
		data.put(MediaStore.MediaColumns.DATA, path);
		try {
			store.update(row, data, null, null);
			return row;
		} catch (SQLiteConstraintException e) {
			store.delete(row, null, null);
			return null;
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return store.query(uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return store.getType(uri);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return store.delete(uri, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return store.update(uri, values, selection, selectionArgs);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		return store.openFile(uri, mode);
	}
}
