/*
 * Builds a space page out of plugins once the space object is known, either from the DiaryManager
 * cache or from a fetch answered in onResponse. buildPlugins picks a style JSON by space type,
 * parses its plugin definitions, sorts them, and adds a default layout plugin first and the
 * content plugins after it to a PluginHost. Each plugin's owner presenter is kept in a list, and
 * resume, activity results and destroy are forwarded to every one. transitionType, set from
 * outside, picks the exit animation in onPause.
 */
package com.elnenia.ui.space.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.elnenia.R;
import com.elnenia.base.exception.NetworkToast;
import com.elnenia.base.log.Logger;
import com.elnenia.base.protocol.SpaceFetchProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.core.PluginBase;
import com.elnenia.core.PluginDefine;
import com.elnenia.core.PluginFactory;
import com.elnenia.core.PluginHost;
import com.elnenia.core.PluginType;
import com.elnenia.core.StyleData;
import com.elnenia.core.presenter.BasePresenter;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 插件页面: 机构 (6), 名片 (7) 和宠物 (8) 空间. The page is built from the style of the space type:
 * each plugin definition gives a view and its presenter, placed in a PluginHost by position.
 */
public class ViewPluginBaseActivity extends BaseActivity {
	private static final String TAG = ViewPluginBaseActivity.class.getSimpleName();

	/**
	 * Read from the intent's extras, with -1 when an extra is missing, and used only to look up or
	 * fetch the space.
	 */
	private long objectId;
	private int objectType;
	ZmObject space;
	private PluginHost pluginHost;
	private StyleData styleData;
	/**
	 * One presenter per plugin added, in the order added, so the layout plugin's presenter is
	 * first.
	 */
	private final List<BasePresenter> presenters = new ArrayList<BasePresenter>();
	/**
	 * The screen a swipe or zoom is opening: 101 diary list, 102 media, 103 search, 105 plaza. It
	 * picks the animation when this page goes away and is cleared on return.
	 */
	private int transitionType = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_plugin_base_activity);

		Intent intent = getIntent();
		objectId = intent.getLongExtra("activity_extra", -1);
		objectType = intent.getIntExtra("activity_extra2", -1);

		// A cached space lets the page build at once, with no request or progress dialog.
		space = DiaryManager.getInstance(this).findDiary(objectId, objectType);
		if (space != null) {
			buildPlugins();
		} else {
			// The page is built when the state 9 response arrives.
			showProgressById("", R.string.please_wait);
			DiaryManager.getInstance(this).fetchDiary(objectId, objectType, this);
		}
	}

	/**
	 * Builds the plugins of the space type, attaches them and binds the space to every presenter.
	 */
	private void buildPlugins() {
		String style;
		// Type 6 and 7 have their own styles; any other value, 8 included, falls through to the
		// pet style.
		switch (space.getType()) {
		case 6:
			style = PluginFactory.getReputationStyle();
			break;
		case 7:
			style = PluginFactory.getZmcardStyle();
			break;
		default:
			style = PluginFactory.getZmpetStyle();
			break;
		}

		List<PluginDefine> defines = new ArrayList<PluginDefine>();
		styleData = new StyleData(this);
		// On a JSON error the error is logged and the definitions parsed before it are kept. If
		// "style" or "items" is missing, no content plugin is defined and the page holds only the
		// layout plugin.
		try {
			JSONObject jo = new JSONObject(style);
			styleData.setStyle(getResources().getIdentifier(jo.getString("style"), "style",
					getPackageName()));
			JSONArray items = jo.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				PluginDefine define = PluginDefine.parseJson(items.getJSONObject(i));
				// Items that parseJson cannot turn into a definition come back null and are
				// skipped.
				if (define != null) {
					defines.add(define);
				}
			}
		} catch (JSONException e) {
			Logger.getLogger(TAG).error(e.getMessage(), e);
		}
		// Plugins are added in the comparator's order, not in the order of the JSON items.
		Collections.sort(defines, new VehicleItemComparator(this));

		pluginHost = new PluginHost(this);
		// The styles name no layout, so the content plugins are placed in the default one.
		PluginDefine layoutDefine = new PluginDefine();
		layoutDefine.setType(PluginType.default_layout);
		addPlugin(layoutDefine);
		for (PluginDefine define : defines) {
			addPlugin(define);
		}
		// Attaching happens only after every plugin is added, and before the host's view is taken.
		pluginHost.attachPlugins();

		ViewGroup container = (ViewGroup) findViewById(R.id.plugin_container);
		// The container is emptied first so that it holds only the host's view.
		container.removeAllViews();
		container.addView(pluginHost.getView());

		// Data is bound last, once the views are attached, and each presenter gets the same space
		// and owner flag.
		for (BasePresenter presenter : presenters) {
			presenter.bindData(space, space.isOwner());
		}
	}

	/**
	 * Style data is set before the plugin goes into the host. Its owner is recorded so that
	 * lifecycle calls reach it.
	 */
	private void addPlugin(PluginDefine define) {
		PluginBase plugin = PluginFactory.createPlugin(this, define);
		plugin.setStyleData(styleData);
		pluginHost.addPlugin(plugin);
		presenters.add(plugin.getOwner());
	}

	public final void setTransitionType(int type) {
		transitionType = type;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on each return, so a later exit that has not set a type uses the default
		// animation.
		transitionType = 0;
		for (BasePresenter presenter : presenters) {
			presenter.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Replaces the default animation BaseActivity asks for.
		switch (transitionType) {
		case 101:
			overridePendingTransition(R.anim.activity_below_in, R.anim.activity_above_out);
			break;
		case 102:
			overridePendingTransition(R.anim.activity_above_in, R.anim.activity_below_out);
			break;
		case 103:
			overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			break;
		case 105:
			overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (BasePresenter presenter : presenters) {
			presenter.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDestroy() {
		// Presenters are torn down before the style data is released and before the base class.
		for (BasePresenter presenter : presenters) {
			presenter.onDestroy();
		}
		if (styleData != null) {
			styleData.release();
		}
		super.onDestroy();
	}

	@Override
	public final void onRequestStart(ProtocolHandlerBase request) {
	}

	@Override
	public final void onResponse(ProtocolHandlerBase response) {
		dismissProgress();
		// Only state 9 is handled; any other response just dismisses the progress dialog.
		if (response.getState() == 9) {
			// A failed request, a rejected result or a reply without a space all end the screen
			// with a network check toast, since the page has nothing to build.
			if (response.isRequestOk() && response.isResultOk()
					&& ((SpaceFetchProtocol) response).getZmObject() != null) {
				space = ((SpaceFetchProtocol) response).getZmObject();
				buildPlugins();
			} else {
				NetworkToast.checkNetworkAndToast(getApplicationContext());
				finish();
			}
		}
	}
}
