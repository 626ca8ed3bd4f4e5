package com.app.lanzou.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.app.kjrzhukkak30.databinding.ItemAppListBinding;
import com.app.lanzou.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wallpapers in a two-column grid: the picture "thumb" (else "img"), full width and
 * 240 dp high, without text.
 */
public class WallTwoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public WallTwoAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public void onBindView(ViewBinding binding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
        ImageView image = ((ItemAppListBinding) binding).image;
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 240 dp at density 3.0 gives 720 px; the cast to int drops any fraction.
        params.height = (int) (240 * image.getResources().getDisplayMetrics().density);
        image.setLayoutParams(params);
        // Passing null hides both text lines. thumb is preferred, and img is used only when thumb
        // is absent.
        show(binding, null, null, item.get("thumb") != null ? item.get("thumb") : item.get("img"));
    }
}
