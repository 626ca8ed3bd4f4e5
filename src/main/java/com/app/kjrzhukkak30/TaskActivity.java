package com.app.kjrzhukkak30;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.app.kjrzhukkak30.base.BaseActivity;
import com.app.kjrzhukkak30.databinding.ActivityTaskBinding;

import java.io.File;
import java.io.IOException;

/**
 * The task that the downloads of some libraries need ("任务" "开启"): shows it ("任务标题",
 * "任务内容"); its button opens the task page ("任务链接") and records the task as done in the
 * file named by the title, which AppDetailsActivity checks.
 */
public class TaskActivity extends BaseActivity<ActivityTaskBinding> {
    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.title.setText(String.valueOf(FirstActivity.config.get("任务标题")));
        binding.content.setText(String.valueOf(FirstActivity.config.get("任务内容")));
        binding.button.setOnClickListener(v -> {
            try {
                // Named by the task title, so a changed "任务标题" no longer matches earlier records.
                // A file that already exists still counts as success.
                new File(getFilesDir(), String.valueOf(FirstActivity.config.get("任务标题"))).createNewFile();
            } catch (IOException e) {
                Toast.makeText(context, "任务记录失败", Toast.LENGTH_SHORT).show();
                // If recording fails, the task page stays closed and this screen remains.
                return;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get("任务链接")))));
            finish();
        });
    }
}
