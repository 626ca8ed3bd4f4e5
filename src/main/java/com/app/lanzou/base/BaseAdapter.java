package com.app.lanzou.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The app's list adapter base for the lanzou lists, whose rows all have one form: an image, a
 * name and a line of details (item_app_list). Subclasses fill a row with show.
 */
public abstract class BaseAdapter<T> extends com.app.kjrzhukkak30.base.BaseAdapter<T> {
    public BaseAdapter(ArrayList<T> list) {
        super(list);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        // Every lanzou list uses the same row layout, whatever the view type.
        return ItemAppListBinding.class;
    }

    @Override
    public int getItemViewType(int position, T item) {
        // All items share one view type, matching the single layout above.
        return 0;
    }

    /** Shows a row; a null name or details line is hidden, a null image left empty. */
    protected void show(ViewBinding binding, Object name, Object info, Object image) {
        ItemAppListBinding row = (ItemAppListBinding) binding;
        // Both visibility and text are set, so a bound row never keeps an earlier item's values.
        row.name.setVisibility(name == null ? View.GONE : View.VISIBLE);
        row.name.setText(name == null ? "" : String.valueOf(name));
        row.info.setVisibility(info == null ? View.GONE : View.VISIBLE);
        row.info.setText(info == null ? "" : String.valueOf(info));
        if (image == null) {
            // Clearing the drawable stops an earlier item's picture from staying in a row that has
            // no image.
            row.image.setImageDrawable(null);
        } else {
            // Any image value is loaded as its string form.
            Glide.with(context).load(String.valueOf(image)).centerCrop().into(row.image);
        }
    }
}
