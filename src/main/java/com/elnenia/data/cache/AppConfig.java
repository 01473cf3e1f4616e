/*
 * Holds app-wide configuration as a lazily created singleton: the installed version name, the
 * server and REST root URLs kept in PreferenceStore, and the resource path replacements fed to
 * UrlMapper. The constructor reads the version and reloads saved resource paths, so UrlMapper has
 * its replacements from the first getInstance call. Server settings come in through
 * applyServerConfig and are read back by getServerUrl and getRestRootPath. Each request method
 * builds a protocol with the current context and the caller's callback, and syncDictionaries hands
 * a dictionary list to DictUpdateTask.
 */
package com.elnenia.data.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.elnenia.R;
import com.elnenia.base.cache.UrlMapper;
import com.elnenia.base.device.DataObserver;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.prefs.PrefKey;
import com.elnenia.base.prefs.PreferenceStore;
import com.elnenia.base.protocol.ClickHandler;
import com.elnenia.base.protocol.FeedbackProtocol;
import com.elnenia.base.protocol.VersionProtocol;
import com.elnenia.base.protocol.UserInfoProtocol;
import com.elnenia.data.model.AppVersion;
import com.elnenia.data.model.ClientInfo;
import com.elnenia.data.model.DictEntry;
import com.elnenia.data.model.ServerConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppConfig extends BaseStore {
	
	private static AppConfig instance = null;
	
	/**
	 * Created on the first call; later calls return the same object and ignore their context
	 * argument.
	 */
	public static AppConfig getInstance(Context context) {
		if (instance == null) {
			instance = new AppConfig(context);
		}
		return instance;
	}
	
	private String versionName = "";
	
	/**
	 * The context argument is not used; this.context is already set by the BaseStore field
	 * initializers, which run before this body. If the package lookup fails or gives an empty
	 * name, the version falls back to a string resource.
	 */
	private AppConfig(Context context) {
		// 读取版本号信息
		final String PACKAGE_NAME = this.context.getPackageName();
		try {
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
		if (TextUtils.isEmpty(versionName)) {
			versionName = this.context.getString(R.string.version_v40);
		}
		// 加载资源路径信息
		loadResourcePaths();
	}
	
	
	public final String getVersionName() {
		return versionName;
	}
	
	/**
	 * Returns the built-in default until setServerUrl or applyServerConfig stores a value.
	 */
	public final String getServerUrl() {
		return PreferenceStore.getString(this.context, 
				PrefKey.FIXED_SERVER_URL,
				"http://mrest.example/");
	}
	
	public final void setServerUrl(String fixedServerUrl) {
		// Null or empty values are ignored, so the previously stored URL stays.
		if (!TextUtils.isEmpty(fixedServerUrl)) {
			PreferenceStore.putString(this.context, 
					PrefKey.FIXED_SERVER_URL,
					fixedServerUrl);
		}
	}
	
	/**
	 * The default is built from getServerUrl at call time, giving the server URL plus
	 * rest/service/; once applyServerConfig stores a root path, the server URL no longer affects
	 * this result.
	 */
	public final String getRestRootPath() {
		return PreferenceStore.getString(context, 
				PrefKey.SERVER_REST_ROOTPATH,
				getServerUrl() + "rest/service/");
	}
	
	/**
	 * Replaces the context used by every later preference read and protocol call; appContext and
	 * updateManager from BaseStore keep their original values.
	 */
	public final void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * Each entry becomes a {key} token in UrlMapper and is also written as {key}#value, joined by
	 * semicolons; the trailing semicolon is cut before saving so loadResourcePaths can split the
	 * string back.
	 */
	private void saveResourcePaths(Map<String, String> resourcePaths) {
		final UrlMapper mapper = UrlMapper.getInstance();
		final Set<String> keys = resourcePaths.keySet();
		StringBuilder strResourcePaths = new StringBuilder();
		for (Iterator<String> it = keys.iterator(); it.hasNext();) {
			String key = it.next();
			mapper.addReplacement("{" + key + "}", resourcePaths.get(key));
			strResourcePaths.append("{" + key + "}#" + resourcePaths.get(key)).append(";");
		}
		PreferenceStore.putString(context, 
				PrefKey.RESOURCE_PATH,
				strResourcePaths.substring(0, strResourcePaths.length() - 1));
	}
	
	/**
	 * Parses the saved format: {img}#/pics;{vid}#/videos gives the tokens {img} and {vid}. An
	 * entry without # is skipped, and only the text between the first and second # becomes the
	 * value.
	 */
	public final void loadResourcePaths() {
		String strResourcePaths = PreferenceStore.getString(context, 
				PrefKey.RESOURCE_PATH,
				"");
		if (!TextUtils.isEmpty(strResourcePaths)) {
			String[] paths = strResourcePaths.split(";");
			if (paths != null && paths.length > 0) {
				final UrlMapper mapper = UrlMapper.getInstance();
				for (String path : paths) {
					String[] resPath = path.split("#");
					if (resPath != null && resPath.length > 1) {
						mapper.addReplacement(resPath[0], resPath[1]);
					}
				}
			}
		}
	}
	
	public final String getDeviceId() {
		return DataObserver.getDeviceId(context);
	}
	
	/**
	 * The device description is rebuilt on each call, so it reflects the current versionName and
	 * context.
	 */
	public final void requestDeviceInfo(ApiConfig callback) {
		ClientInfo clientInfo = buildDeviceInfo();
		UserInfoProtocol protocol = new UserInfoProtocol(
				context,
				callback);
		protocol.request(clientInfo);
	}
	
	/**
	 * The app version is parsed from versionName, and the three ids come from DataObserver using
	 * the current context.
	 */
	public final ClientInfo buildDeviceInfo() {
		ClientInfo clientInfo = new ClientInfo();
		clientInfo.setPlatform("android");
		clientInfo.setOsVersion(Build.VERSION.SDK);
		clientInfo.setModel(Build.MODEL);
		clientInfo.setAppVersion(parseVersion());
		clientInfo.setHardwareId(DataObserver.getHardwareId(context));
		clientInfo.setSubscriberId(DataObserver.getSubscriberId(context));
		clientInfo.setDeviceId(DataObserver.getDeviceId(context));
		return clientInfo;
	}
	
	/**
	 * Splits versionName on dots: 4.0.2 gives major 4, minor 0, revision 2, and a fourth part, as
	 * in 4.0.2.rc, is kept as build text. A non-numeric third part is stored as revision 0, while
	 * a non-numeric first or second part throws NumberFormatException to the caller.
	 */
	private AppVersion parseVersion() {
		AppVersion version = new AppVersion();
		String[] versionStrings = versionName.split("\\.");
		if (versionStrings != null && versionStrings.length > 0) {
			int major = Integer.parseInt(versionStrings[0]);
			version.setMajorVersion(major);
			if (versionStrings.length > 1) {
				int minor = Integer.parseInt(versionStrings[1]);
				version.setMinorVersion(minor);
				if (versionStrings.length > 2) {
					int rev = 0;
					try {
						rev = Integer.parseInt(versionStrings[2]);
						version.setRevision(rev);
					} catch(NumberFormatException e) {
						rev = 0;
						version.setRevision(rev);
					}
					if (versionStrings.length > 3) {
						String relTag = versionStrings[3];
						version.setBuild(relTag);
					}
				}
			}
		}
		version.setPlatform("android");
		return version;
	}
	
	/**
	 * Sends the platform and the full version name; requestUpdateCheck sends the same request.
	 */
	public final void requestAppVersion(ApiConfig callback) {
		VersionProtocol protocol = new VersionProtocol(context, callback);
		protocol.request("android", versionName);
	}
	
	/**
	 * Rebuilds major.minor.revision and compares it with versionName as text: 4.0.2 against 4.0.2
	 * is unchanged, while a local name with a build part such as 4.0.2.rc always counts as
	 * changed, as does an empty local name.
	 */
	public final boolean isVersionChanged(AppVersion version) {
		if (!TextUtils.isEmpty(versionName)) {
			String versionString = version.getMajorVersion() + "." + version.getMinorVersion() + "." + version.getRevision();
			return !versionName.equals(versionString);
		} 
		return true;
	}
	
	public final void requestUpdateCheck(ApiConfig callback) {
		VersionProtocol protocol = new VersionProtocol(context, callback);
		protocol.request("android", versionName);
	}
	
	public final void requestVersionInfo(ApiConfig callback) {
		ClickHandler protocol = new ClickHandler(context, callback);
		protocol.request();
	}
	
	public final void sendFeedback(String feedback, ApiConfig callback) {
		FeedbackProtocol protocol = new FeedbackProtocol(context, callback);
		protocol.sendFeedback(feedback);
	}
	/**
	 * A null config changes nothing. The REST root is stored only when non-empty and gets a
	 * trailing slash, so a path ending in service becomes service/. The ping interval goes to
	 * PingService unconditionally, and the server URL passes through setServerUrl, which drops an
	 * empty value.
	 */
	public final void applyServerConfig(ServerConfig serverConfig) {
		if (serverConfig != null) {
			String restRootPath = serverConfig.getRestRootPath();
			if (!TextUtils.isEmpty(restRootPath)) {
				if (!restRootPath.endsWith("/")) {
					restRootPath += "/";
				}
				PreferenceStore.putString(context, 
						PrefKey.SERVER_REST_ROOTPATH, 
						restRootPath);
			}
			int pingInterval = serverConfig.getPingInterval();
			PingService.getInstance(context).setPingInterval(pingInterval);
			String serverUrl = serverConfig.getServerUrl();
			setServerUrl(serverUrl);
		}
	}
	
	/**
	 * The task runs as an AsyncTask, so this returns before any dictionary is checked.
	 */
	public final void syncDictionaries(List<DictEntry> dictList) {
		new DictUpdateTask(this).execute(dictList);
	}
}
