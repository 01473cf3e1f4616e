/*
 * Shows one SpaceContentImage full screen in a zoomable PhotoView, with its caption, a play button
 * for videos and a panel for a recommended space. The image loads through ImageLoader into a
 * PhotoLoadCallback, which onDestroyView cancels. Taps toggle the activity's top bar and this
 * fragment's bottom bar together with slide animations, and onHiddenChanged sets the bottom bar's
 * visibility to match the top bar's. The photo comes from newInstance, or after re-creation from
 * MultimediaPreviewActivity by page position.
 */
package com.elnenia.ui.space.couples;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.data.model.ContentImageType;
import com.elnenia.data.model.SpaceContentImage;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.common.view.ZhimaTopbar;
import com.elnenia.ui.image.ImageLoader;
import com.elnenia.ui.space.activity.MultimediaPreviewActivity;

import uk.co.senab.photoview.PhotoView;

public class PhotoFragment extends Fragment
{
  static final String TAG = PhotoFragment.class.getSimpleName();
  SpaceContentImage photo;
  private PhotoView photoView;
  private ImageView playButton;
  private TextView captionText;
  private ViewGroup infoPanel;
  private ImageView userAvatar;
  private TextView userName;
  private TextView userDesc;
  /**
   * Package-private so the tap and animation listener classes in this package can reach them.
   */
  ProgressBar progressBar;
  ViewGroup controlsBar;
  private ImageLoader imageLoader;
  private PhotoLoadCallback photoLoader;
  private View.OnClickListener playClickListener = new VideoOpenClickListener(this);
  private uk.co.senab.photoview.g photoViewListener = new PhotoFragmentTapListener(this);
  private View.OnClickListener toggleClickListener = new PhotoFragmentClickListener(this);
  private View.OnClickListener avatarClickListener = new ItemDetailClickListener(this);

  /**
   * Argument key for the page position; it is the only state in the arguments, since the photo
   * itself is not saved there.
   */
  private static final String ARG_POSITION = "position";

  /**
   * Used when the system re-creates the fragment. onCreateView then takes the photo back from
   * the preview's list by the page position kept in the arguments.
   */
  public PhotoFragment()
  {
  }

  private PhotoFragment(SpaceContentImage photo)
  {
    this.photo = photo;
  }

  /**
   * The way code creates the fragment, since that constructor is private.
   */
  public static Fragment newInstance(SpaceContentImage photo, int position)
  {
    Fragment fragment = new PhotoFragment(photo);
    Bundle args = new Bundle();
    args.putInt(ARG_POSITION, position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    getActivity();
    this.imageLoader = ImageLoader.getInstance();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    // Runs after onCreateView, so every view field is already set and photo is non-null.
    super.onActivityCreated(savedInstanceState);
    this.photoView.setTag(this.photo);
    this.photoLoader = new PhotoLoadCallback(this, this.photoView, this.photo);
    this.imageLoader.loadImage(this.photo.getImageUrl(), "", this.photoLoader);
    // TextUtils.isEmpty treats a null title like an empty one, so both hide the caption.
    if (TextUtils.isEmpty(this.photo.getTitle()))
    {
      this.captionText.setVisibility(View.GONE);
    }
    else
    {
      this.captionText.setVisibility(View.VISIBLE);
      this.captionText.setText(this.photo.getTitle());
    }
    ZmObject space = this.photo.getRecommendSpace();
    if (space == null)
    {
      this.infoPanel.setVisibility(View.GONE);
    }
    else
    {
      this.infoPanel.setVisibility(View.VISIBLE);
      this.userName.setText(space.getName());
      this.userDesc.setText(space.getDescription());
      this.imageLoader.displayImage(space.getImageUrl(), this.userAvatar, ((BaseActivity)getActivity()).getActivityId(), R.drawable.image_placeholder, "100x100fc");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // photo is null only when the system re-created the fragment through the public constructor;
    // the preview activity then supplies the item for the stored position.
    if (this.photo == null)
      this.photo = ((MultimediaPreviewActivity)getActivity()).getMediaItem(getArguments().getInt(ARG_POSITION));
    View view = inflater.inflate(R.layout.couple_photo_fragment, null);
    this.photoView = ((PhotoView)view.findViewById(R.id.img_photo));
    this.progressBar = ((ProgressBar)view.findViewById(R.id.pbr));
    this.playButton = ((ImageView)view.findViewById(R.id.img_play));
    this.captionText = ((TextView)view.findViewById(R.id.txt_description));
    this.controlsBar = ((ViewGroup)view.findViewById(R.id.layout_bottom));
    this.infoPanel = ((ViewGroup)view.findViewById(R.id.layout_support_item));
    this.userAvatar = ((ImageView)this.infoPanel.findViewById(R.id.img_multimedia_support_photo));
    this.userName = ((TextView)this.infoPanel.findViewById(R.id.txt_multimedia_support_title));
    this.userDesc = ((TextView)this.infoPanel.findViewById(R.id.txt_multimedia_support_content));
    view.setOnClickListener(this.toggleClickListener);
    this.photoView.a(this.photoViewListener);
    this.playButton.setOnClickListener(this.playClickListener);
    this.userAvatar.setOnClickListener(this.avatarClickListener);
    // Called with true during creation to start the bottom bar at the top bar's current visibility
    // and set the play button for videos.
    onHiddenChanged(true);
    return view;
  }

  /**
   * A GONE top bar means the controls are hidden, so this slides the top bar down and the bottom
   * bar up; otherwise both slide away and the play button hides. The bottom bar is animated only
   * when its visibility differs from the target, so a repeated tap does not replay the animation.
   */
  public final void toggleControls()
  {
    ZhimaTopbar topbar = ((BaseActivity)getActivity()).getTopbar();
    if (topbar == null)
      return;
    if (topbar.getVisibility() == View.GONE)
    {
      ZhimaTopbar shownTopbar = ((BaseActivity)getActivity()).getTopbar();
      if ((shownTopbar != null) && (shownTopbar.getVisibility() == View.GONE))
      {
        Animation topbarAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_top_down);
        shownTopbar.startAnimation(topbarAnimation);
        topbarAnimation.setAnimationListener(new ShowTopbarAnimationListener(this, shownTopbar));
      }
      showPlayButton();
      if (this.controlsBar.getVisibility() == View.GONE)
      {
        Animation barAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_up);
        this.controlsBar.startAnimation(barAnimation);
        barAnimation.setAnimationListener(new ShowViewAnimationListener(this));
      }
    }
    else
    {
      ZhimaTopbar hiddenTopbar = ((BaseActivity)getActivity()).getTopbar();
      if (hiddenTopbar != null)
      {
        Animation topbarAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_top_up);
        hiddenTopbar.startAnimation(topbarAnimation);
        topbarAnimation.setAnimationListener(new HideTopbarAnimationListener(this, hiddenTopbar));
      }
      hidePlayButton();
      if (this.controlsBar.getVisibility() == View.VISIBLE)
      {
        Animation barAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.translate_bottom_down);
        this.controlsBar.startAnimation(barAnimation);
        barAnimation.setAnimationListener(new HideViewAnimationListener(this));
      }
    }
  }

  @Override
  public void onDestroyView()
  {
    // Cancels the image load and any running animation on the top bar or bottom bar, since their
    // callbacks refer to views owned by this fragment.
    super.onDestroyView();
    if (this.photoLoader != null)
      this.photoLoader.cancel();
    ZhimaTopbar topbar = ((BaseActivity)getActivity()).getTopbar();
    if (topbar != null)
    {
      Animation topbarAnimation = topbar.getAnimation();
      if (topbarAnimation != null)
        topbarAnimation.cancel();
    }
    Animation barAnimation = this.controlsBar.getAnimation();
    if (barAnimation != null)
      barAnimation.cancel();
  }

  @Override
  public void onHiddenChanged(boolean hidden)
  {
    super.onHiddenChanged(hidden);
    if (hidden)
    {
      ZhimaTopbar topbar = ((BaseActivity)getActivity()).getTopbar();
      if (topbar != null)
      {
        Logger.getLogger(TAG).debug("onHiddenChanged run");
        // The bottom bar copies the top bar's visibility value exactly, including GONE and
        // INVISIBLE.
        this.controlsBar.setVisibility(topbar.getVisibility());
        if (this.photo.getType() == ContentImageType.VIDEO)
          showPlayButton();
        else
          hidePlayButton();
      }
    }
  }

  private void hidePlayButton()
  {
    this.playButton.setVisibility(View.GONE);
  }

  /**
   * The type check lets toggleControls call this for any photo; only videos ever show the button.
   */
  private void showPlayButton()
  {
    if (this.photo.getType() == ContentImageType.VIDEO)
      this.playButton.setVisibility(View.VISIBLE);
  }
}
