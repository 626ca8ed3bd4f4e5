package com.app.music.notification;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Shared music settings. The instance from getInstance() holds the media controller of the music screen
 * (controller, which song lists play through, and target, which the progress tick reads) and a payload for
 * callbacks. A new NotificationConfig(kind, radius) is also a Glide bitmap transformation that rounds the
 * corners of cover images by radius pixels.
 */
public class NotificationConfig extends BitmapTransformation {
    /**
     * Glide tells transformations apart by this ID and the radius; equals, hashCode and the disk
     * key must all use both.
     */
    private static final String ID = "com.app.music.notification.NotificationConfig";
    private static NotificationConfig instance;

    public Object target;
    public Object controller;
    public Object payload;
    private final int radius;

    /**
     * kind is not kept; only the radius affects the result.
     */
    public NotificationConfig(char kind, int radius) {
        this.radius = radius;
    }

    public static synchronized NotificationConfig getInstance() {
        if (instance == null) {
            // The shared instance has radius 0; it holds the fields and is not used for rounding.
            instance = new NotificationConfig('\0', 0);
        }
        return instance;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equal by radius alone, so Glide's memory cache reuses a cover rounded by the same
        // radius.
        return o instanceof NotificationConfig && ((NotificationConfig) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // The radius goes in as four big-endian bytes: 12 adds 00 00 00 0C, so covers with
        // different radii are cached apart.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
