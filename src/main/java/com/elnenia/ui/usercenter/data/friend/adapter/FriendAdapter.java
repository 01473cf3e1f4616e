/*
 * Binds UserInfo items to friend list rows through a holder made once per row view. Each row shows
 * the name, a gender label from GenderLookup, an address built from the region name, and an avatar
 * that ImageLoader loads with the host activity's id. setData only swaps the item list, so callers
 * must call notifyDataSetChanged afterwards, as FriendListActivity does.
 */
package com.elnenia.ui.usercenter.data.friend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.base.log.Logger;
import com.elnenia.base.lookup.GenderLookup;
import com.elnenia.data.cache.RegionService;
import com.elnenia.data.model.UserInfo;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FriendAdapter extends BaseListAdapter {
   private static final String TAG = FriendAdapter.class.getSimpleName();

   public FriendAdapter(Context context, int resourceId, List items) {
      super(context, R.layout.friend_list_item, items);
   }

   public final void setData(ArrayList<UserInfo> friends) {
      this.items = friends;
   }

   @Override
   public final Object createHolder(View convertView, Object obj) {
      FriendViewHolder holder = new FriendViewHolder(this);
      holder.avatarView = (ImageView)convertView.findViewById(R.id.img_photo);
      holder.nameView = (TextView)convertView.findViewById(R.id.txt_name);
      holder.genderView = (TextView)convertView.findViewById(R.id.txt_gender);
      holder.addressView = (TextView)convertView.findViewById(R.id.txt_address);
      return holder;
   }

   @Override
   public final void bindView(Object item, int position, View convertView) {
      UserInfo info = (UserInfo)item;
      FriendViewHolder holder = (FriendViewHolder)this.getHolder(convertView, info);
      holder.nameView.setText(info.getName());
      holder.genderView.setText(GenderLookup.getLabel(info.getGender()));

      // If building the address throws, for example because split is called on a null region name,
      // the error is logged and the address view is cleared.
      try {
         StringBuilder joinedAddress = new StringBuilder();
         String address = RegionService.getInstance(this.context).getRegionName(info.getRegionId());
         // Splits the region name on dashes; for example, "A-B-C" gives the parts A, B and C.
         String[] parts = address.split("-");
         int length = parts.length;

         // Joins the region parts again with "-".
         for(int i = 0; i < length; ++i) {
            String part = parts[i];
            // The builder is empty until some text is added, so a dash goes before each later
            // part; a leading empty part adds nothing, so "-A-B" becomes "A-B".
            if(TextUtils.isEmpty(joinedAddress.toString())) {
               joinedAddress.append(part);
            } else {
               joinedAddress.append("-").append(part);
            }
         }

         // The joined address is shown after a fixed label string.
         holder.addressView.setText("\u5730\u5740:" + joinedAddress.toString());
      } catch (Exception e) {
         holder.addressView.setText("");
         Logger.getLogger(TAG).error(e.getMessage(), e);
      }

      // Casts the context to BaseActivity to pass its activity id, a placeholder drawable and a
      // size string to the image loader; a context of any other type makes the cast throw.
      ImageLoader.getInstance().displayImage(info.getAvatarUrl(), holder.avatarView, ((BaseActivity)this.context).getActivityId(), R.drawable.image_placeholder, "100x100fc");
   }
}
