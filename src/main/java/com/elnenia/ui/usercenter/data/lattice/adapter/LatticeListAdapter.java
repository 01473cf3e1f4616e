/*
 * Fills rows of the lattice list from Product items. createHolder looks up a row's four views
 * once. bindView then fetches that holder through the base class's getHolder and writes the name,
 * price, description and image into it.
 */
package com.elnenia.ui.usercenter.data.lattice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.data.model.Product;
import com.elnenia.ui.activity.BaseActivity;
import com.elnenia.ui.adapter.BaseListAdapter;
import com.elnenia.ui.image.ImageLoader;

import java.util.List;

public final class LatticeListAdapter extends BaseListAdapter {
	

	@Override
    public final Object createHolder(View view, Object item) {
        final LatticeViewHolder holder = new LatticeViewHolder();

        holder.imageView = (ImageView) view
                .findViewById(R.id.im_item_lattice_list_img);
        holder.titleView = (TextView) view
                .findViewById(R.id.tv_item_mall_list_title);
        holder.priceView=(TextView) view
        		.findViewById(R.id.tv_item_mall_list_price);
        holder.nameView=(TextView) view
        		.findViewById(R.id.tv_item_lattice_list_detail);

        return holder;
    }	

	@Override
    public final void bindView(Object item, int position, View contentView) {
        final Product lattice = (Product) item;

        final LatticeViewHolder holder = (LatticeViewHolder) getHolder(
                contentView, lattice);

        holder.titleView.setText(lattice.getName());
        // The price is wrapped between a currency sign and a unit, so a price of 12.5 shows as "￥
        // 12.5 元".
        holder.priceView.setText("￥ "+lattice.getPrice()+" 元");
		holder.nameView.setText(lattice.getDescription());

        // The context must be a BaseActivity, because its activity id is passed to the loader; any
        // other Context throws ClassCastException.
        ImageLoader.getInstance().displayImage(
        		lattice.getImageUrl(),
                holder.imageView,
                ((BaseActivity) context)
                        .getActivityId(),
                R.drawable.img_loading_failed, "70x70fc");
    }
public LatticeListAdapter(Context context, int count, List items) {
    super(context, R.layout.item_lattice_list, items);
}
public final void setItems(List<Product> feiyings) {
    // This replaces the list reference only; nothing here asks the list to redraw.
    super.items = feiyings;
}

}
