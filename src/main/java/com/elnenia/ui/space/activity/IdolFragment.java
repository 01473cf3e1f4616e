/*
 * Shows one idol's profile inside a fragment. onActivityCreated requests page 1 of diary entries
 * for the current location, and onResponse fills the name, info line, avatar and background when
 * the first entry has space type 4. The idol's comments come from the DataManager cache or, when
 * it is empty, from a request whose reply comes back through onResponse. loadAvatar then puts the
 * first comment's image into the large photo. The request starts after onCreateView has run, so
 * the views are set by the time replies are handled, and the fragment shows itself only once an
 * idol entry arrives.
 */
package com.elnenia.ui.space.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.http.ApiConfig;
import com.elnenia.base.lookup.BloodTypeLabels;
import com.elnenia.base.lookup.GenderLookup;
import com.elnenia.base.protocol.RecommendedSpaceListProtocol;
import com.elnenia.base.protocol.ProtocolHandlerBase;
import com.elnenia.base.protocol.SpaceFocusImagesProtocol;
import com.elnenia.base.location.LocationService;
import com.elnenia.base.util.BitmapUtils;
import com.elnenia.data.cache.DataManager;
import com.elnenia.data.cache.DiaryManager;
import com.elnenia.data.model.AccountInfo;
import com.elnenia.data.model.CommentItem;
import com.elnenia.data.model.IdolInfo;
import com.elnenia.data.model.PagedList;
import com.elnenia.data.model.ZmObject;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.activity.BaseFragment;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;

public class IdolFragment extends BaseFragment implements ApiConfig {
	/**
	 * Set only by a state-22 reply whose first item has space type 4. loadAvatar does nothing
	 * while it is null.
	 */
	IdolInfo idol;

	private TextView nameView;
	private TextView infoView;
	private ImageView avatarView;
	private DataManager dataManager;
	private ImageLoader imageLoader;
	private FragmentManager fragmentManager;
	private ImageView photoView;
	private View photoContainer;
	/**
	 * Attached to the whole fragment view in onCreateView.
	 */
	private View.OnClickListener clickListener = new IdolActionClickListener(
			this);

	/**
	 * Used by the system when it recreates this fragment.
	 */
	public IdolFragment() {
	}

	/**
	 * Private, so code creates instances through newInstance. The manager is kept so this fragment can
	 * show itself after its data arrives.
	 */
	private IdolFragment(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public static IdolFragment newInstance(FragmentManager fragmentManager) {
		IdolFragment instance = new IdolFragment(fragmentManager);
		return instance;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.dataManager = DataManager.getInstance(this.getActivity());
		// A fragment rebuilt through the public constructor has no manager, so the one it is
		// attached to is used. Without it, the show transaction in onResponse would have nothing
		// to call.
		if (this.fragmentManager == null) {
			this.fragmentManager = this.getFragmentManager();
		}
		this.getActivity();
		this.imageLoader = ImageLoader.getInstance();

		AccountInfo user = LocationService.getInstance().getCurrentLocation();
		// The reply comes back to onResponse because this fragment is passed as the listener.
		DiaryManager.getInstance(this.getActivity()).fetchDiaryPage(1, -1, -1L,
				user, true, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.idol_fragment_view, null);

		this.nameView = (TextView) fragmentView
				.findViewById(R.id.subject_title);
		this.infoView = (TextView) fragmentView.findViewById(R.id.content);

		this.photoView = (ImageView) fragmentView.findViewById(R.id.photo_image);
		
		this.avatarView = (ImageView) fragmentView.findViewById(R.id.avatar_image_view);
		this.photoContainer = fragmentView.findViewById(R.id.photo_container);
		
		// The photo fills the screen width at a 4:3 ratio. A 1080-pixel-wide screen gives 1080 x
		// 810.
		ViewGroup.LayoutParams lp = this.photoView.getLayoutParams();
		lp.width = BitmapUtils.screenWidth;
		lp.height = BitmapUtils.screenWidth * 3 / 4;
		
		// the container overlaps the lower quarter of the 4:3 photo
		ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) this.photoContainer.getLayoutParams();
		// For a width of 1080: 3240 / 4 = 810, minus 3240 / 16 = 202 (integer division), gives a
		// top margin of 608.
		containerParams.topMargin =BitmapUtils.screenWidth * 3 / 4 -  BitmapUtils.screenWidth * 3 / 16;
		this.photoContainer.setLayoutParams(containerParams);
		this.photoContainer.requestLayout();

		fragmentView.setOnClickListener(this.clickListener);
		return fragmentView;
	}

	@Override
	final public void onRequestStart(ProtocolHandlerBase protocol) {
	}

	@Override
	final public void onResponse(ProtocolHandlerBase protocol) {
		// Only states 59 (comments) and 22 (diary page) are handled. Other states are ignored, and
		// so is a reply that arrives after a re-created screen has let this fragment go.
		if (getActivity() == null) {
			return;
		}
		if (protocol.getState() == 59) {
			if (protocol.isResultOk()) {
				SpaceFocusImagesProtocol target = (SpaceFocusImagesProtocol) protocol;
				PagedList<CommentItem> comments = target.getPagedList();

				// Comments requested in the state-22 branch end up here. Nothing is shown if the
				// idol is still unset.
				this.loadAvatar(comments.getItems());
			}
		} else {
			if (protocol.getState() == 22) {
				if (protocol.isResultOk()) {
					final RecommendedSpaceListProtocol target = (RecommendedSpaceListProtocol) protocol;
					final ArrayList<ZmObject> list = target.getPagedList().getItems();
					// An empty page, or a first entry of another space type, leaves the fragment
					// hidden.
					if (list.size() > 0) {
						final ZmObject diary = list.get(0);
						if (diary.getSpaceType() == 4) {
							this.idol = (IdolInfo) diary;
							IdolInfo idol = this.idol;
							// Cached comments are used at once. An empty cache triggers a request,
							// and its reply re-enters onResponse in the state-59 branch.
							PagedList<CommentItem> comments = this.dataManager.getComments(idol);
							if (comments.isEmpty()) {
								this.dataManager.requestComments(idol,true, this);
							} else {
								this.loadAvatar(comments.getItems());
							}
							String name = this.idol.getName();
							int age = this.idol.getAge();
							String gender = this.idol.getGender();
							String bloodType = BloodTypeLabels.getLabel(this.idol
									.getBloodType());
							String desc = this
									.idol.getDescription();
							// Gender label and age come first, then description and blood-type
							// label, with three spaces between the two pairs.
							String section = String.format("%s/%d岁   %s/%s",
									GenderLookup.getLabel(gender), age, desc,
									bloodType);

							this.nameView.setText(name);
							this.infoView.setText(section);
							// The cast requires the host activity to be a BaseActivity. Its id is
							// passed along with the default photo used as a placeholder.
							this.imageLoader.displayImage(this.idol.getImageUrl(),
									this.avatarView,
									((BaseActivity) this.getActivity())
											.getActivityId(),
									R.drawable.default_photo, "100x100fc");
							// Any gender other than M, including null, gets the girl background.
							// Calling equals on the literal keeps a null gender from throwing.
							if("M".equals(this.idol.getGender())) {
								this.photoView.setImageResource(R.drawable.boy_bg);;
							}else {
								this.photoView.setImageResource(R.drawable.girl_bg);;
							}
							// Shows this fragment only now that its views have content.
							this.fragmentManager.beginTransaction().show(this)
									.commit();
						}
					}

				}
			}

		}
	}

	/**
	 * Puts the first comment's image into the large photo, with the gender background as
	 * placeholder. An empty list or an unset idol leaves the background that onResponse set.
	 */
	private void loadAvatar(ArrayList<CommentItem> comments) {
		if ( !comments.isEmpty() && this.idol != null) {
			CommentItem comment = comments.get(0);
			if("M".equals(this.idol.getGender())) {
				this.getActivity();
				ImageLoader.getInstance().displayImage(comment.getImageUrl(),
						this.photoView, ((BaseActivity) this.getActivity())
								.getActivityId(), R.drawable.boy_bg, "184x138fc");
			}else {
				this.getActivity();
				ImageLoader.getInstance().displayImage(comment.getImageUrl(),
						this.photoView, ((BaseActivity) this.getActivity())
								.getActivityId(), R.drawable.girl_bg, "184x138fc");
			}
		}
	}

}
