package com.app.kjrzhukkak30;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityListBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;

import java.util.List;

/**
 * The download tasks with their progress, refreshed every second while the screen is shown.
 */
public class DownActivity extends BaseActivity<ActivityListBinding> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::showTasks;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText("下载管理");
    }

    private void showTasks() {
        // Rows are rebuilt from scratch on each tick, so tasks that are gone drop out of the list.
        binding.list.removeAllViews();
        List<DownloadEntity> tasks = Aria.download(this).getTaskList();
        // A null task list leaves the screen empty but keeps the refresh going.
        if (tasks != null) {
            for (DownloadEntity task : tasks) {
                TextView row = new TextView(this);
                row.setText(task.getFileName() + "  " + task.getPercent() + "%");
                row.setPadding(48, 32, 48, 32);
                binding.list.addView(row);
            }
        }
        // Re-arms itself every second; onPause removes the pending run, so no refresh runs while
        // the screen is hidden.
        handler.postDelayed(refresh, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showTasks();
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(refresh);
        super.onPause();
    }
}
