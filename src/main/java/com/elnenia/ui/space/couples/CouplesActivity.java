/*
 * Shows one couple space. onCreate looks up the CoupleInfo from the id and type in the intent,
 * fills the header, and fills a cover image, a diary list, two galleries of related objects and a
 * media gallery. Each section is drawn from DataManager's cache where it has data; otherwise a
 * request is sent with this activity as the callback. Replies arrive in onResponse, which branches
 * on getState() and calls the matching show method. Small listener classes hold this activity and
 * call back into its package-private fields and methods. Image picks go through the shared
 * imagePicker, which receives results from onActivityResult.
 */
package com.elnenia.ui.space.couples;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.FeatureFlags;
import com.elnenia.base.lookup.SpaceTypeLookup;
import com.elnenia.base.protocol.AddSpaceImageFocusProtocol;
import com.elnenia.base.protocol.DiaryListResponse;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.ZmObjectRecordsProtocol;
import com.elnenia.base.protocol.ZmObjectListProtocol;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.base.protocol.SpacePraiseProtocol;
import com.elnenia.base.protocol.SpaceVideoImageListProtocol;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.core.StyleData;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryDataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.CoupleInfo;
import com.elnenia.data.model.Diary;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.data.model.UserInfo;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.ActivityNavigator;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ActionSheetDialog;
import com.elnenia.ui.common.view.PopupActionSheetListener;
import com.elnenia.ui.common.view.RoundedImageView;
import com.elnenia.ui.common.view.ThreeList;
import com.elnenia.ui.common.view.ToastUtil;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImagePicker;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.image.PickResult;
import com.elnenia.ui.image.TitleBarHelper;
import com.elnenia.ui.space.couples.adapter.CouplesListAdapter;
import com.elnenia.ui.space.couples.adapter.DiaryListAdapter;
import com.elnenia.ui.space.couples.adapter.MediaGridAdapter;

import java.util.ArrayList;

public class CouplesActivity extends BaseActivity
{
  /**
   * Set in onCreate and re-read in onResume; if the first lookup is null the activity finishes
   * without building any views.
   */
  CoupleInfo couple;
  DataManager coupleApi;
  CouplesListAdapter albumAdapter;
  CouplesListAdapter photosAdapter;
  MediaGridAdapter mediaAdapter;
  DiaryManager recordStore;
  ViewGroup container;

  private DiaryDataManager couplesStore;
  /**
   * Backing list that photosAdapter is built on; onResponse clears and refills it in place rather
   * than replacing it.
   */
  private ArrayList<ZmObject> albumPhotos;
  private ImageLoader imageLoader;
  private ImageView coverImage;
  private RoundedImageView avatarImage;
  private TextView titleText;
  private TextView nameText;
  private TextView statusText;
  private TextView partnerText;
  private TextView countText;
  private ImageView heartImage;
  private ImageView chatButton;
  private ThreeList commentList;
  private ImageView addPhotoButton;
  private Gallery mediaGallery;
  private TextView emptyText;
  private Gallery photosGallery;
  private Gallery albumGallery;
  private ImageView inviteButton;
  DiaryListAdapter commentAdapter;
  /**
   * These listeners are created during field initialisation, before onCreate runs. Each keeps this
   * activity and calls back into it when its view is tapped.
   */
  private View.OnClickListener introClickListener = new IntroClickListener(this);
  private View.OnClickListener toggleVisibilityListener = new ToggleVisibilityClickListener(this);
  private View.OnClickListener videoImageListener = new VideoImageClickListener(this);
  private View.OnClickListener recommendListener = new RecommendClickListener(this);
  private View.OnClickListener quanziRecommendListener = new QuanziRecommendClickListener(this);
  private View.OnClickListener userProfileListener = new UserProfileClickListener(this);
  private View.OnClickListener contentActionListener = new ContentActionClickListener(this);
  private View.OnClickListener commentListener = new CommentClickListener(this);
  private View.OnClickListener shareListener = new ShareClickListener(this);
  /**
   * Replaced by every pick call, so onActivityResult always forwards to the picker created most
   * recently.
   */
  ImagePicker imagePicker;
  PopupActionSheetListener albumListener = new CouplesMenuItemListener(this);
  StyleData themeHelper;
  private View.OnClickListener addFocusListener = new AddFocusClickListener(this);
  /**
   * Read in onActivityResult: when non-null, its getPath() is the file uploaded with the returned
   * text.
   */
  PickResult pendingComment;
  /**
   * Kept from the launching intent so onResume can repeat the same lookup; both are -1 when the
   * extras are missing.
   */
  long extraId;
  int extraType;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.couples_activity);
    Intent intent = getIntent();
    // With missing extras the lookup uses -1 for both values; a null result sends control to
    // finish() at the end of this method.
    this.extraId = intent.getLongExtra("activity_extra", -1L);
    this.extraType = intent.getIntExtra("activity_extra2", -1);
    this.couple = ((CoupleInfo)DiaryManager.getInstance(this).findDiary(this.extraId, this.extraType));
    if (this.couple != null)
    {
      this.recordStore = DiaryManager.getInstance(this);
      this.coupleApi = DataManager.getInstance(this);
      this.imageLoader = ImageLoader.getInstance();
      this.couplesStore = DiaryDataManager.getInstance(this);
      this.albumPhotos = new ArrayList<ZmObject>();
      this.themeHelper = new StyleData(this);
      // The style must be set before getTypedArray below reads its attributes.
      this.themeHelper.setStyle(R.style.couples_style);
      ZhimaTopbar topbar = getTopbar();
      RelativeLayout rightView = (RelativeLayout)View.inflate(this, R.layout.topbar_right_buttons, null);
      topbar.setRightView(rightView);
      // Right button 2 gets the comment icon and listener; right button 1 gets the menu icon and
      // the share listener.
      topbar.findViewById(R.id.layout_topbar_rightButton2).setOnClickListener(this.commentListener);
      ((ImageView)topbar.findViewById(R.id.img_topbar_rightButton2)).setImageResource(R.drawable.topbar_comment_icon);
      topbar.findViewById(R.id.layout_topbar_rightButton2).setVisibility(View.VISIBLE);
      topbar.findViewById(R.id.layout_topbar_rightButton1).setOnClickListener(this.shareListener);
      ((ImageView)topbar.findViewById(R.id.img_topbar_rightButton1)).setImageResource(R.drawable.topbar_menu_icon);
      topbar.findViewById(R.id.layout_topbar_rightButton1).setVisibility(View.VISIBLE);
      String title = this.couple.getFirstName() + " & " + this.couple.getSecondName();
      TitleBarHelper.setup(this, title, 8, null);
      TypedArray attributes = this.themeHelper.getTypedArray();
      // Attribute index 0 of the couples style is an optional top bar background; if it is absent,
      // the top bar keeps its current background.
      if (attributes.hasValue(0))
        topbar.setBackgroundDrawable(attributes.getDrawable(0));
      this.coverImage = ((ImageView)findViewById(R.id.img_album));
      this.avatarImage = ((RoundedImageView)findViewById(R.id.img_female_photo));
      this.titleText = ((TextView)findViewById(R.id.txt_name));
      this.nameText = ((TextView)findViewById(R.id.txt_zmid));
      this.statusText = ((TextView)findViewById(R.id.txt_signature));
      this.partnerText = ((TextView)findViewById(R.id.txt_owner));
      this.countText = ((TextView)findViewById(R.id.txt_praise));
      this.heartImage = ((ImageView)findViewById(R.id.img_praise));
      this.commentList = ((ThreeList)findViewById(R.id.three_list));
      this.addPhotoButton = ((ImageView)findViewById(R.id.img_multimedia_more));
      this.emptyText = ((TextView)findViewById(R.id.txt_empty_multimedia));
      this.mediaGallery = ((Gallery)findViewById(R.id.gal_multimedia));
      this.inviteButton = ((ImageView)findViewById(R.id.img_quanzi_more));
      this.chatButton = ((ImageView)findViewById(R.id.img_rommended_more));
      this.photosGallery = ((Gallery)findViewById(R.id.gal_rommended));
      this.albumGallery = ((Gallery)findViewById(R.id.gal_self_rommended));
      this.container = ((ViewGroup)findViewById(R.id.layout_multimedia));
      this.commentList.clearDividerBackgrounds((Drawable)null);
      this.commentList.collapseDividers(0);
      findViewById(R.id.img_multimedia_button).setOnClickListener(this.toggleVisibilityListener);
      this.heartImage.setOnClickListener(this.contentActionListener);
      this.countText.setOnClickListener(this.contentActionListener);
      this.partnerText.setOnClickListener(this.userProfileListener);
      this.inviteButton.setOnClickListener(this.quanziRecommendListener);
      this.addPhotoButton.setOnClickListener(this.videoImageListener);
      this.avatarImage.setOnClickListener(this.introClickListener);
      this.chatButton.setOnClickListener(this.recommendListener);
      // Only the owner gets a listener on the cover, which lets them pick a new focus image.
      if (this.couple.isOwner())
        this.coverImage.setOnClickListener(this.addFocusListener);
      this.titleText.setText(this.couple.getFirstName() + " & " + this.couple.getSecondName());
      this.nameText.setText("  " + this.couple.getZmid());
      this.statusText.setText("  " + this.couple.getSignature());
      UserInfo owner = this.couple.getUserInfo();
      // With no owner the name is made INVISIBLE, so it keeps its space. The divider is made
      // visible only in the owner branch.
      if (owner != null)
      {
        String ownerName = "  " + owner.getNickname();
        this.partnerText.setText(ownerName);
        this.partnerText.setVisibility(View.VISIBLE);
        findViewById(R.id.view_owner_line).setVisibility(View.VISIBLE);
      }
      else
      {
        this.partnerText.setVisibility(View.INVISIBLE);
      }
      this.countText.setText("  " + String.valueOf(this.couple.getPraiseCount()));
      this.imageLoader.displayImage(this.couple.getImageUrl(), this.avatarImage, getActivityId(), R.drawable.couple_avatar_default, "100x100fc");
      ViewGroup.LayoutParams layoutParams = this.coverImage.getLayoutParams();
      layoutParams.width = BitmapUtils.screenWidth;
      // Integer division happens first, so a 722 px screen gives 722/4 = 180 and a height of 540,
      // which is a 4:3 cover.
      layoutParams.height = (3 * (BitmapUtils.screenWidth / 4));
      this.coverImage.setLayoutParams(layoutParams);
      // Use cached data where present, otherwise request it from the server
      PagedList<CommentItem> focusImages = this.coupleApi.getComments(this.couple);
      // The cover is the image URL of the first cached item; if there is none, the reply to the
      // request sets it later.
      if (focusImages.isEmpty())
        this.coupleApi.requestComments(this.couple, false, this);
      else
        loadCover(focusImages.getItems().get(0).getImageUrl());
      // Diaries are always requested here, with no check of the cache first.
      this.couplesStore.requestDiaries(this.couple, true, this);
      PagedList<ZmObject> relatedSpaces = this.coupleApi.getZmObjects(this.couple);
      if (relatedSpaces.isEmpty())
        this.coupleApi.requestZmObjectsByObject(this.couple, true, this);
      else
        showAlbum(relatedSpaces.getItems());
      PagedList<SpaceContentImage> contentImages = this.coupleApi.getImages(this.couple);
      if (contentImages.isEmpty())
        this.coupleApi.requestImages(this.couple, true, this);
      else
        showMedia(contentImages.getItems());
      // Records are always requested with a count of 100, and the space type is passed as both of
      // the first two arguments.
      this.coupleApi.requestZmObjectRecords(this.couple.getSpaceType(), this.couple.getSpaceType(), this.couple.getZmObjectId(), 100, this.couple.getCityId(), this.couple.getGeo(), true, this);
    }
    else
    {
      finish();
    }
  }

  /**
   * The 480 and 360 passed to the loader keep the same 4:3 ratio as the cover's layout size.
   */
  private void loadCover(String imageUrl)
  {
    this.imageLoader.displayImage(imageUrl, this.coverImage, getActivityId(), R.drawable.couple_cover_default, 480L, 360L);
  }

  private void showMedia(ArrayList<SpaceContentImage> images)
  {
    // The list is copied so that the null slot added for the owner never goes into the caller's
    // list.
    ArrayList<SpaceContentImage> items = new ArrayList<SpaceContentImage>();
    for (SpaceContentImage image : images)
      items.add(image);
    // A visitor with no images sees the empty text instead of the gallery, and no add button.
    if ((!this.couple.isOwner()) && (items.isEmpty()))
    {
      this.mediaGallery.setVisibility(View.GONE);
      this.emptyText.setVisibility(View.VISIBLE);
      this.addPhotoButton.setVisibility(View.INVISIBLE);
      this.emptyText.setText(R.string.couple_media_empty);
    }
    else
    {
      this.mediaGallery.setVisibility(View.VISIBLE);
      this.addPhotoButton.setVisibility(View.VISIBLE);
      this.emptyText.setVisibility(View.GONE);
      // The owner gets an extra leading slot for adding a new image
      if (this.couple.isOwner())
        items.add(0, null);
      // A size of 1 is either one image for a visitor or the owner's add slot alone; it is
      // left-aligned. Otherwise the gallery is shifted left by a quarter of the screen, for
      // example -180 px on a 720 px screen.
      if (items.size() == 1)
      {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.mediaGallery.getLayoutParams();
        marginParams.leftMargin = 0;
        this.mediaGallery.setLayoutParams(marginParams);
        this.mediaGallery.requestLayout();
      }
      else
      {
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.mediaGallery.getLayoutParams();
        marginParams.leftMargin = (-(BitmapUtils.screenWidth / 4));
        this.mediaGallery.setLayoutParams(marginParams);
        this.mediaGallery.requestLayout();
      }
      // The first call builds the adapter and sets the initial selection; later calls only swap
      // the items, so selectCenter runs only once.
      if (this.mediaAdapter == null)
      {
        this.couple.isOwner();
        this.mediaAdapter = new MediaGridAdapter(this, R.layout.media_grid_item, items);
        this.mediaGallery.setAdapter(this.mediaAdapter);
        selectCenter(this.mediaGallery, this.mediaAdapter, 1);
        this.mediaGallery.setOnItemClickListener(new ContentImageItemClickListener(this));
      }
      else
      {
        this.mediaAdapter.setItems(items);
        this.mediaAdapter.notifyDataSetChanged();
      }
    }
  }

  private void showComments(ArrayList<Diary> diaries)
  {
    ArrayList<Diary> items = new ArrayList<Diary>();
    // An empty result still passes a list with one null entry to the adapter, so the list is never
    // given zero items.
    if (diaries.isEmpty())
    {
      items.add(null);
    }
    else
    {
      for (Diary diary : diaries)
        items.add(diary);
    }
    if (this.commentAdapter == null)
    {
      this.commentAdapter = new DiaryListAdapter(this, R.layout.diary_list_item, items, this.couple);
      this.commentList.setVisibility(View.VISIBLE);
      this.commentAdapter.setClickListener(new CouplesActionClickListener(this));
      this.commentList.setAdapter(this.commentAdapter);
    }
    else
    {
      this.commentAdapter.setItems(items);
      this.commentAdapter.notifyDataSetChanged();
    }
  }

  private void showAlbum(ArrayList<ZmObject> spaces)
  {
    // One item is left-aligned. Otherwise the gallery is shifted left by one item width plus half
    // a gap. Example: 16 dp at density 2 gives 32 px; on a 720 px screen the item width is (720 -
    // 96) / 4 = 156, so the margin is -(16 + 156) = -172.
    if (spaces.size() == 1)
    {
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.albumGallery.getLayoutParams();
      marginParams.leftMargin = 0;
      this.albumGallery.setLayoutParams(marginParams);
      this.albumGallery.requestLayout();
    }
    else
    {
      int spacing = BitmapUtils.dpToPx(this, 16.0F);
      int itemWidth = (BitmapUtils.screenWidth - spacing * 3) / 4;
      ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.albumGallery.getLayoutParams();
      marginParams.leftMargin = (-(spacing / 2 + itemWidth));
      this.albumGallery.setLayoutParams(marginParams);
      this.albumGallery.requestLayout();
    }
    if (this.albumAdapter == null)
    {
      // Unlike photosAdapter, this adapter takes the caller's list directly along with a text
      // colour resource.
      this.albumAdapter = new CouplesListAdapter(this, R.layout.couples_gallery_item, spaces, R.color.couple_remmended_text);
      this.albumGallery.setAdapter(this.albumAdapter);
      selectCenter(this.albumGallery, this.albumAdapter, 0);
      this.albumGallery.setOnItemClickListener(new GridItemClickListener(this));
    }
    else
    {
      this.albumAdapter.setItems(spaces);
      this.albumAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Passes on the boolean "flag" from this activity's own "bundle" extra (false if that extra is
   * absent), and always sets flag to true in the bundle given to the new space.
   */
  void openSpace(ZmObject space)
  {
    Bundle bundleExtra = getIntent().getBundleExtra("bundle");
    boolean flag = bundleExtra != null ? bundleExtra.getBoolean("flag") : false;
    Bundle bundle = new Bundle();
    bundle.putBoolean("flag", true);
    ActivityNavigator.launchSpace(this, space, bundle, flag);
  }

  @Override
  public final void onResponse(ProtocolHandlerBase response)
  {
    // Every request sent with this activity as the callback ends here. The progress dialog is
    // dismissed first, then the state selects both the branch and the protocol class to cast to.
    dismissProgress();
    if (response.isRequestOk())
    {
      if (response.getState() == 59)
      {
        if (response.isResultOk())
        {
          PagedList<CommentItem> focusImages = ((SpaceFocusImagesProtocol)response).getPagedList();
          if (!focusImages.isEmpty())
            loadCover(focusImages.getItems().get(0).getImageUrl());
        }
      }
      else if (response.getState() == 24)
      {
        if (response.isResultOk())
        {
          // The items are copied into albumPhotos so that an existing photosAdapter, built on that
          // list, sees them.
          ArrayList<ZmObject> spaces = ((ZmObjectRecordsProtocol)response).getPagedList().getItems();
          this.albumPhotos.clear();
          for (ZmObject space : spaces)
            this.albumPhotos.add(space);
          if (this.albumPhotos.size() == 1)
          {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.photosGallery.getLayoutParams();
            marginParams.leftMargin = 0;
            this.photosGallery.setLayoutParams(marginParams);
            this.photosGallery.requestLayout();
          }
          else
          {
            int spacing = BitmapUtils.dpToPx(this, 16.0F);
            int itemWidth = (BitmapUtils.screenWidth - spacing * 3) / 4;
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams)this.photosGallery.getLayoutParams();
            marginParams.leftMargin = (-(spacing / 2 + itemWidth));
            this.photosGallery.setLayoutParams(marginParams);
            this.photosGallery.requestLayout();
          }
          if (this.photosAdapter == null)
          {
            this.photosAdapter = new CouplesListAdapter(this, R.layout.couples_gallery_item, this.albumPhotos);
            this.photosGallery.setAdapter(this.photosAdapter);
            selectCenter(this.photosGallery, this.photosAdapter, 0);
            this.photosGallery.setOnItemClickListener(new ProductItemClickListener(this));
            return;
          }
          this.photosAdapter.setItems(spaces);
          this.photosAdapter.notifyDataSetChanged();
          return;
        }
      }
      else if (response.getState() == 22)
      {
        if (response.isResultOk())
          showAlbum(((ZmObjectListProtocol)response).getPagedList().getItems());
      }
      else if (response.getState() == 43)
      {
        if (response.isResultOk())
          ToastUtil.show(getApplicationContext(), R.string.favorite_succeeded);
        else
          ToastUtil.show(getApplicationContext(), response.getResultMessage());
      }
      else if (response.getState() == 15)
      {
        if (response.isResultOk())
        {
          SpacePraiseProtocol praiseProtocol = (SpacePraiseProtocol)response;
          this.countText.setText("  " + String.valueOf(praiseProtocol.getPraiseCount()));
          // Scales from half size to full size about the view's centre (relative-to-self pivots at
          // 0.5) over one second.
          ScaleAnimation scaleAnimation = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, 1, 0.5F, 1, 0.5F);
          scaleAnimation.setDuration(1000L);
          this.heartImage.setImageResource(R.drawable.couple_praised_heart);
          this.heartImage.startAnimation(scaleAnimation);
          ToastUtil.show(this, R.string.praise_succeeded);
        }
        else
        {
          ToastUtil.show(this, response.getResultMessage());
        }
      }
      else if (response.getState() == 106)
      {
        if (response.isResultOk())
        {
          // Clearing the flag here means onRestart will not request diaries again until something
          // sets it.
          FeatureFlags.enabled = false;
          showComments(((DiaryListResponse)response).getPagedList().getItems());
        }
      }
      else if (response.getState() == 61)
      {
        if (response.isResultOk())
          showMedia(((SpaceVideoImageListProtocol)response).getPagedList().getItems());
      }
      else if (response.getState() == 136)
      {
        if (response.isResultOk())
        {
          ToastUtil.show(this, R.string.upload_succeeded);
          // The images are requested again after a successful upload so the media gallery can show
          // the new image through the state 61 branch.
          this.coupleApi.requestImages(this.couple, true, this);
        }
        else
        {
          ToastUtil.show(this, R.string.upload_failed);
        }
      }
      else if (response.getState() == 139)
      {
        if (response.isResultOk())
          loadCover(((AddSpaceImageFocusProtocol)response).getImageUrl());
        else
          ToastUtil.show(this, response.getResultMessage());
      }
    }
    else if (response.getState() == 15)
    {
      // A failed request gives feedback only for state 15; it shows a short toast. Failures in all
      // other states are silent.
      ToastUtil.show(getApplicationContext(), R.string.request_failed, 0);
    }
  }

  @Override
  public final void onRequestStart(ProtocolHandlerBase request)
  {
    try
    {
      // Any exception from showing the dialog is logged here and not thrown back to the caller.
      showProgressById(null, R.string.progress_please_wait);
    }
    catch (Exception exception)
    {
      Logger.getLogger("IdolActivity").error(exception.getMessage(), exception);
    }
  }

  // Small screens shift the initial selection by the given offset
  private static void selectCenter(Gallery gallery, BaseAdapter adapter, int offset)
  {
    // Fewer than two items leaves the selection unchanged. On screens up to 480 px the offset is
    // added, so count 3 with offset 1 selects 2. Wider screens ignore the offset: they select 0
    // for two items and 1 for three or more.
    int count = adapter.getCount();
    if (BitmapUtils.screenWidth <= 480)
    {
      if (count == 2)
        gallery.setSelection(offset + 0);
      else if (count == 3)
        gallery.setSelection(offset + 1);
      else if (count >= 4)
        gallery.setSelection(offset + 1);
    }
    else if (count == 2)
      gallery.setSelection(0);
    else if (count == 3)
      gallery.setSelection(1);
    else if (count >= 4)
      gallery.setSelection(1);
  }

  /**
   * The chosen item and uploadType are handed to PhotoSourcePickListener.
   */
  void showImageSourceSheet(String uploadType)
  {
    // Shows two entries in a fixed order. The listener gets the upload type so it can route the
    // chosen entry to a pick method.
    ActionSheetDialog dialog = new ActionSheetDialog(this);
    dialog.setTitle(R.string.upload_photo_title);
    dialog.setItems(new String[] { "\u62cd\u7167\u4e0a\u4f20", "\u672c\u5730\u4e0a\u4f20" });
    dialog.setOnItemSelectedListener(new PhotoSourcePickListener(this, uploadType));
    dialog.show();
  }

  /**
   * A source other than "camera" or "gallery" still replaces imagePicker but starts nothing.
   */
  void pickContentImage(String source)
  {
    this.imagePicker = new ImagePicker(this);
    this.imagePicker.setCallback(new AlbumTitleEditCallback(this));
    if ("camera".equals(source))
      this.imagePicker.takePhoto();
    else if ("gallery".equals(source))
      this.imagePicker.pickFromGallery();
  }

  // The cover is cropped to 4:3 at 400x300
  void pickCoverImage(String source)
  {
    // A new cropping picker replaces any earlier one; AlbumTitleEditCallback is not used here,
    // FollowCallback is.
    this.imagePicker = new ImagePicker(this);
    this.imagePicker.setAspectX(4);
    this.imagePicker.setAspectY(3);
    this.imagePicker.setOutputWidth(400);
    this.imagePicker.setOutputHeight(300);
    this.imagePicker.setCrop(true);
    this.imagePicker.setCallback(new FollowCallback(this));
    if ("camera".equals(source))
      this.imagePicker.takePhoto();
    else if ("gallery".equals(source))
      this.imagePicker.pickFromGallery();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // If the intent's id and type no longer resolve, the space is opened again by id with the same
    // extras.
    if (DiaryManager.getInstance(this).findDiary(this.extraId, this.extraType) == null)
    {
      Bundle bundle = new Bundle();
      bundle.putLong("activity_extra", this.extraId);
      bundle.putInt("activity_extra2", this.extraType);
      ActivityNavigator.openSpaceById(this, this.extraId, this.extraType, bundle, true);
    }
    if (this.couple != null)
    {
      // The couple is re-read by its own id and type so that changes made elsewhere show up; a
      // null result leaves couple null and skips the redraw.
      this.couple = (CoupleInfo)DiaryManager.getInstance(this).findDiary(this.couple.getZmObjectId(), this.couple.getSpaceType());
      if (this.couple != null)
      {
        this.titleText.setText(this.couple.getFirstName() + " & " + this.couple.getSecondName());
        String title = this.couple.getFirstName() + " & " + this.couple.getSecondName();
        TitleBarHelper.setup(this, title, 8, null);
        this.statusText.setText(this.couple.getSignature());
        this.imageLoader.displayImage(this.couple.getImageUrl(), this.avatarImage, getActivityId(), R.drawable.couple_avatar_default, "100x100fc");
      }
    }
  }

  @Override
  public void onRestart()
  {
    // Runs before onResume when returning to this activity. It redraws diaries and media from the
    // caches, and requests diaries again only when FeatureFlags.enabled is set.
    if (this.couple != null)
    {
      showComments(DiaryDataManager.getInstance(this).getDiaries(this.couple.getZmObjectId(), true).getItems());
      if (FeatureFlags.enabled)
      {
        this.couplesStore.requestDiaries(this.couple, true, this);
        // Cleared right after the request, so one set flag causes only one reload.
        FeatureFlags.enabled = false;
      }
      showMedia(this.coupleApi.getImages(this.couple).getItems());
    }
    super.onRestart();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    // The picker sees every result first, whatever the request code.
    if (this.imagePicker != null)
      this.imagePicker.onActivityResult(requestCode, resultCode, data);
    // Request code 10 with RESULT_OK and a pending pick uploads the picked file along with the
    // returned "content" text, under the name of the space type.
    if ((requestCode == 10) && (resultCode == Activity.RESULT_OK) && (this.pendingComment != null))
    {
      String content = data.getStringExtra("content");
      this.coupleApi.uploadImage(SpaceTypeLookup.getSpaceTypeName(this.couple.getSpaceType()), content, this.couple.getZmObjectId(), this.pendingComment.getPath(), this);
    }
  }
}
