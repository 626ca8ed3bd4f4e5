package com.app.kjrzhukkak30;

import android.os.Bundle;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityContainerBinding;
import com.app.lanzou.fragment.AppListFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * The library at "position" of FirstActivity.lanzou, listed by AppListFragment from its routes
 * ("线路") under its pinned rows ("置顶"), or one sub-folder of it ("url"), which has one route and
 * no pinned rows; an app opens its details screen, a sub-folder another folder screen.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityContainerBinding> {
    @Override
    @SuppressWarnings("unchecked")
    public void initActivity(Bundle savedInstanceState) {
        // Falls back to the first library when no position is given.
        int position = getIntent().getIntExtra("position", 0);
        HashMap<String, Object> library = FirstActivity.lanzou.get(position);
        binding.title.setText(String.valueOf(library.get("名称")));
        // Only on first creation, because after recreation the fragment manager restores the
        // fragment it already holds.
        if (savedInstanceState == null) {
            String url = getIntent().getStringExtra("url");
            // A sub-folder gets a one-route list and no pinned rows. The pinned rows go through
            // JSON to turn Gson's generic maps into the typed list.
            AppListFragment fragment = url != null
                    ? new AppListFragment(new ArrayList<>(Collections.singletonList(url)), position, new ArrayList<>())
                    : new AppListFragment((ArrayList<String>) library.get("线路"), position,
                            new Gson().fromJson(new Gson().toJson(library.get("置顶")), new AppDetailsListType().getType()));
            getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
        }
    }
}
