package com.elnenia.core;

/**
 * unknown has no case in PluginFactory.createPlugin, which throws BusinessException for it.
 */
public enum PluginType {
	default_topbar, /*SpaceTopbarView,*/ default_layout,/*ZoomPanel,*/
	space_topbar,/*SpaceTopbarView*/ space_diary,/*SpaceDetailView*/ self_recommended,/*RecommendGalleryView*/
	space_recommended,/*RecommendHeaderView*/ app_navigate,/*GridPanel*/ zmcard_album, /*SpaceCompactCardView*/couples_album, //喜印
	
	couples_recommended,
	reputation_album, //玉印 
	zmpet_album, /*宠物印*/
	unknown /*不认识的*/
}
