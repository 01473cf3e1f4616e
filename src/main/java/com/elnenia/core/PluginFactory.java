/*
 * Turns plugin definitions into view plugins wired to their presenters, and supplies built-in
 * style descriptions as JSON text. Each style item carries the name, position and description keys
 * that PluginDefine.parseJson reads. createPlugin switches on the define's type and builds the
 * matching view. It then constructs a presenter from the activity and that view and installs it
 * with setOwner before returning the view. Every PluginType except unknown has a branch, so
 * unknown is the only type that reaches the final BusinessException.
 */
package com.elnenia.core;

import com.elnenia.base.exception.BusinessException;
import com.elnenia.base.log.Logger;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.space.SpacePlugin;
import com.elnenia.ui.space.card.ProfilePresenter;
import com.elnenia.ui.space.card.SpaceCardView;
import com.elnenia.ui.space.card.SpaceDetailView;
import com.elnenia.ui.space.card.SpaceInfoPresenter;
import com.elnenia.ui.space.panel.GridPanel;
import com.elnenia.ui.space.panel.RecommendGalleryView;
import com.elnenia.ui.space.panel.RecommendHeaderView;
import com.elnenia.ui.space.panel.RecommendListSection;
import com.elnenia.ui.space.panel.SpaceCardSection;
import com.elnenia.ui.space.panel.SpaceFeedPlugin;
import com.elnenia.ui.space.panel.SpaceNavPlugin;
import com.elnenia.ui.space.panel.SpaceTopbarView;
import com.elnenia.ui.space.panel.ZoomPanel;
import com.elnenia.ui.space.couples.CoupleGalleryView;
import com.elnenia.ui.space.couples.CoupleHeaderView;
import com.elnenia.ui.space.couples.CouplesListPresenter;
import com.elnenia.ui.space.couples.CouplesPlugin;
import com.elnenia.ui.space.detail.SpaceDetailPresenter;
import com.elnenia.ui.space.detail.SpaceHeaderView;
import com.elnenia.ui.space.cardpresenter.SpaceCardPresenter;
import com.elnenia.ui.space.cardpresenter.SpaceCompactCardView;

public class PluginFactory {
	private static final String TAG = PluginFactory.class.getSimpleName();

	/**
	 * getCouplesStyle:(获得喜印样式)
	 * 
	 * @return
	 */
	public static String getCouplesStyle() {
		// The three styles below number their items 1 to 6. This one instead uses positions 1, 20,
		// 25, 30 and 50, and it has no app_navigate or self_recommended item.
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		// Apart from items, the keys and the description values are written without quotes, so
		// whatever parses this text must accept unquoted names and strings.
		sb.append("style:\"couples_style\",");
		sb.append("\"items\":[");
		// SpaceTopbarView
		sb.append("{name:\"space_topbar\",position:1,description:喜印空间},");
		// CoupleHeaderView
		sb.append("{name:\"couples_album\",position:20,description:喜印相册},");
		// CoupleGalleryView
		sb.append("{name:\"couples_recommended\",position:25,description:空间推荐},");
		// SpaceDetailView
		sb.append("{name:\"space_diary\",position:30,description:誉玺日志},");
		// SpaceFeedPlugin
		sb.append("{name:\"space_recommended\",position:50,description:圈子}");
		sb.append("]}");
		return sb.toString();
	}
	
	/**
	 * getReputationStyle:(获得誉印的样式)
	 * 
	 * @return
	 */
	public static String getReputationStyle() {
		// The zmcard and zmpet styles have the same six-item layout; they differ only in the album
		// item name and the description texts.
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("style:\"reputation_style\",");
		sb.append("\"items\":[");
		sb.append("{name:\"space_topbar\",position:1,description:誉玺空间},");
		sb.append("{name:\"reputation_album\",position:2,description:誉玺相册},");
		sb.append("{name:\"app_navigate\",position:3,description:应用导航},");
		sb.append("{name:\"self_recommended\",position:4,description:誉玺空间},");
		sb.append("{name:\"space_diary\",position:5,description:誉玺日志},");
		sb.append("{name:\"space_recommended\",position:6,description:圈子}");
		sb.append("]}");
		return sb.toString();
	}
	
	/**
	 * getZmcardStyle:(获得名印磁卡样式)
	 * @return
	 */
	public static String getZmcardStyle(){
		// The second item, zmcard_album, is the only item name that sets this style apart from the
		// reputation and zmpet styles.
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("style:\"zmcard_style\",");
		sb.append("\"items\":[");
		sb.append("{name:\"space_topbar\",position:1,description:名玺空间},");
		sb.append("{name:\"zmcard_album\",position:2,description:名玺相册},");
		sb.append("{name:\"app_navigate\",position:3,description:应用导航},");
		sb.append("{name:\"self_recommended\",position:4,description:名玺空间},");
		sb.append("{name:\"space_diary\",position:5,description:名玺日志},");
		sb.append("{name:\"space_recommended\",position:6,description:圈子}");
		sb.append("]}");
		return sb.toString();
	}
	
	/**
	 * 
	 * getZmpetStyle:(获得名印宠物磁卡样式)
	 * @return
	 */
	public static String getZmpetStyle(){
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		sb.append("style:\"zmpet_style\",");
		sb.append("\"items\":[");
		sb.append("{name:\"space_topbar\",position:1,description:宠物空间},");
		sb.append("{name:\"zmpet_album\",position:2,description:宠物相册},");
		sb.append("{name:\"app_navigate\",position:3,description:应用导航},");
		sb.append("{name:\"self_recommended\",position:4,description:宠物空间},");
		sb.append("{name:\"space_diary\",position:5,description:宠物日志},");
		sb.append("{name:\"space_recommended\",position:6,description:圈子}");
		sb.append("]}");
		return sb.toString();
	}
	
	
	/**
	 * createPlugin:("工厂模式。得到ViewPlugin")
	 * 
	 * @param activity
	 * @param pluginDefine
	 * @return
	 */
	public static PluginBase createPlugin(BaseActivity activity,
			PluginDefine pluginDefine) {
		// Stays null until a switch below matches; each later switch runs only if every earlier
		// one left it null.
		PluginBase viewPluginBase = null;
		// Handles the shared space plugins. Album and couples types fall to default here and are
		// retried by the nested switches.
		switch (pluginDefine.getType()) {
		// Topbar
		case default_topbar:
		case space_topbar:
			SpaceTopbarView stp = null;
			// Both topbar types build a SpaceTopbarView with the define's title. Only the
			// presenter differs: SpacePlugin for default_topbar and SpaceCardSection for
			// space_topbar.
			if (pluginDefine.getType() == PluginType.default_topbar) {
				Logger.getLogger(TAG).debug("创建默认标题栏插件");
				stp = new SpaceTopbarView(activity);
				// The presenter is built from the same activity and view, then set as that view's
				// owner; every branch below follows this pattern.
				stp.setOwner( new SpacePlugin(activity, stp) );
				stp.setTitle(pluginDefine.getTitle());
			} else {
				Logger.getLogger(TAG).debug("创建空间标题栏插件");
				stp = new SpaceTopbarView(activity);
				stp.setOwner( new SpaceCardSection(activity, stp) );
				stp.setTitle(pluginDefine.getTitle());
			}
			viewPluginBase = stp;
			break;

		// Layout
		case default_layout:
			Logger.getLogger(TAG).debug("创建默认布局插件");
			ZoomPanel zp = new ZoomPanel(activity);
			zp.setOwner( new SpacePlazaPlugin(activity, zp) );
			viewPluginBase = zp;
			break;
		// recommended
		case self_recommended:
			Logger.getLogger(TAG).debug("创建上部空间推荐插件");
			RecommendGalleryView rgv = new RecommendGalleryView(activity);
			rgv.setOwner( new RecommendListSection(activity, rgv) );
			viewPluginBase = rgv;
			break;
		case space_recommended:
			Logger.getLogger(TAG).debug("创建底部空间推荐插件");
			RecommendHeaderView rhv = new RecommendHeaderView(activity);
			rhv.setOwner( new SpaceFeedPlugin(activity, rhv) );
			// This case and the two topbar cases are the only ones that copy the define's title
			// onto the view; the define's position is never read in this method.
			rhv.setTitle(pluginDefine.getTitle());
			viewPluginBase = rhv;
			break;
			
		// diary
		case space_diary:
			Logger.getLogger(TAG).debug("创建空间日志插件");
			SpaceDetailView sdv = new SpaceDetailView(activity);
			sdv.setOwner( new SpaceInfoPresenter(activity, sdv) );
			viewPluginBase = sdv;
			break;
		case app_navigate:
			Logger.getLogger(TAG).debug("创建应用导航插件");
			GridPanel gp = new GridPanel(activity);
			gp.setOwner( new SpaceNavPlugin(activity, gp) );
			viewPluginBase = gp;
			break;
		default:
			viewPluginBase = null;
			break;
		}
		
		// Example for zmpet_album: the first switch hits default, and so do the couples,
		// reputation and zmcard switches, so only the fifth switch creates the SpaceHeaderView.
		if (viewPluginBase == null){
			switch(pluginDefine.getType()){
			case couples_album:
				Logger.getLogger(TAG).debug("创建喜印头部插件");
				CoupleHeaderView sv = new CoupleHeaderView(activity);
				sv.setOwner( new CouplesPlugin(activity, sv) );
				viewPluginBase = sv;
				break;
			case couples_recommended:
				Logger.getLogger(TAG).debug("创建喜印上部推荐插件");
				CoupleGalleryView cgv = new CoupleGalleryView(activity);
				cgv.setOwner( new CouplesListPresenter(activity, cgv) );
				viewPluginBase = cgv;
				break;
			default: 
				viewPluginBase = null;
			}
			
			if (viewPluginBase == null){
				switch (pluginDefine.getType()) {
				// 誉玺相册
				case reputation_album:
					Logger.getLogger(TAG).debug("创建玉印头部插件");
					SpaceCardView pv = new SpaceCardView(activity);
					pv.setOwner( new ProfilePresenter(activity, pv) );
					viewPluginBase = pv;
					break;
				default:
					viewPluginBase = null;
				}

				if (viewPluginBase == null){
					switch(pluginDefine.getType()){
					case zmcard_album:
						Logger.getLogger(TAG).debug("创建名印头部插件");
						SpaceCompactCardView sccv = new SpaceCompactCardView(activity);
						sccv.setOwner( new SpaceCardPresenter(activity, sccv) );
						viewPluginBase = sccv;
						break;
					default:
						viewPluginBase = null;
					}
					
					if (viewPluginBase == null){
						switch(pluginDefine.getType()){
						case zmpet_album:
							Logger.getLogger(TAG).debug("创建宠物印头部插件");
							SpaceHeaderView shv = new SpaceHeaderView(activity);
							shv.setOwner( new SpaceDetailPresenter(activity, shv) );
							viewPluginBase = shv;
							break;
						default:
							viewPluginBase = null;
						}
						
						// Reached only for PluginType.unknown, because one of the five switches
						// matches every other constant. The define's toString text is appended to
						// the message.
						if (viewPluginBase == null)
							throw new BusinessException("创建插件失败，插件类型未实现。" + pluginDefine);
					}
				}
			}
		}
		
		return viewPluginBase;
	}
	
}
