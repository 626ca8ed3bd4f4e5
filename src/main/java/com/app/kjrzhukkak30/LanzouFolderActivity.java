package com.app.kjrzhukkak30;

import android.os.Bundle;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityContainerBinding;
import com.app.lanzou.fragment.AppListFragment;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A lanzou folder ("url") of the library at "position" of FirstActivity.lanzou, listed by
 * AppListFragment; an app opens its details screen, a sub-folder another folder screen.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityContainerBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        int position = getIntent().getIntExtra("position", 0);
        binding.title.setText(String.valueOf(FirstActivity.lanzou.get(position).get("名称")));
        if (savedInstanceState == null) {
            AppListFragment fragment = new AppListFragment(new ArrayList<>(Collections.singletonList(getIntent().getStringExtra("url"))), position, new ArrayList<>());
            getSupportFragmentManager().beginTransaction().replace(binding.container.getId(), fragment).commit();
        }
    }
}
