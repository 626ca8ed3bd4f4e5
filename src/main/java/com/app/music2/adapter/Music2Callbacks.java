/*
 * One class serves as many kinds of listener: each instance holds a fixed int type and one target
 * object, and each interface method casts target to the class it needs. Methods with several
 * branches pick one by type. The others ignore type and work only when the instance was built with
 * a target of the right class. Callers therefore must pair type and target correctly, because a
 * wrong pairing fails with a ClassCastException when the method runs, not when the object is
 * created.
 */
package com.app.music2.adapter;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.Fragment;

import com.app.kjrzhukkak30.base.ClickListener;
import com.app.music.activity.MusicActivity;
import com.app.music2.activity.Music2Activity;
import com.app.music2.fragment.RankFragmentCallback;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.HashMap;
import java.util.List;

import seek.ActionListener;
import seek.PositionClamp;

import callback.Function;

import menu.MenuHandler;
import menu.MenuActionListener;

import widget.ViewUtils;

import factory.ItemFactory;

import video.FrameReleaseState;
import video.VideoSize;

import scoring.AdapterListener;
import scoring.ItemPredicate;
import scoring.PlayerException;

import player.Player;
import player.PlayerEvents;
import player.MediaMetadataValue;
import player.MediaItemHolder;
import player.DeviceInfoValue;

import util.ListenerHandler;
import util.MathUtil;

import frame.FrameReleaseHelper;

import metadata.MetadataValue;

import cue.CueList;

import textfield.DropdownMenuEndIconDelegate;

public final class Music2Callbacks implements ClickListener, AccessibilityViewCommand, ActionListener, MenuActionListener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, AdapterListener, Function, ListenerHandler {
    /**
     * Chooses the branch in onItemClick (0 or any other), apply (15), onMenuAction (4) and invoke
     * (16 to 21, any other value meaning video size).
     */
    public final int type;
    /**
     * Never reassigned; each method casts it again on every call.
     */
    public final Object target;

    public Music2Callbacks(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public long clampPosition(long timeUs) {
        PositionClamp positionClamp = (PositionClamp) this.target;
        // Converts microseconds to a sample index: timeUs * sampleRate / 1,000,000, kept within 0 to
        // totalSamples - 1. Example: 500,000 µs at 44,100 Hz gives sample 22,050. The product
        // overflows a long once timeUs * sampleRate passes about 9.2e18.
        return MathUtil.clamp((timeUs * positionClamp.sampleRate) / 1000000L, 0L, positionClamp.totalSamples - 1);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        RankFragmentCallback rankFragmentCallback;
        Music2HeaderCallback music2HeaderCallback;
        // Type 0 is what Music2HeaderCallback passes for a rank tile. Every other type treats
        // target as a RankFragmentCallback and data as a playlist map.
        switch (this.type) {
            case 0:
                music2HeaderCallback = (Music2HeaderCallback) this.target;
                HashMap rank = (HashMap) data;
                Music2PlayListAdapter music2PlayListAdapter = music2HeaderCallback.adapter;
                ((Music2Activity) music2PlayListAdapter.context).getBinding().viewPager.setCurrentItem(0);
                ((Music2Activity) music2PlayListAdapter.context).musicListFragment.getBangList(String.valueOf(rank.get("rankId")));
                return;
            default:
                rankFragmentCallback = (RankFragmentCallback) this.target;
                HashMap playlist = (HashMap) data;
                // A click on position 0 does nothing.
                if (position != 0) {
                    Fragment fragment = rankFragmentCallback.fragment;
                    ((MusicActivity) fragment.requireActivity()).getBinding().viewPager.setCurrentItem(0);
                    ((MusicActivity) fragment.requireActivity()).musicListFragment.getMusicList(String.valueOf(playlist.get("id")));
                    return;
                }
                return;
        }
    }

    @Override
    public int testItem(Object obj) {
        Player player = (Player) this.target;
        ItemPredicate itemPredicate = (ItemPredicate) obj;
        // Three outcomes: 1 when the predicate supports the player, 0 when it does not, and -1
        // when the check throws PlayerException.
        int score = -1;
        try {
            score = itemPredicate.supports(player) ? 1 : 0;
        } catch (PlayerException unused) {
            // a failing check keeps the lowest score
        }
        return score;
    }

    @Override
    public Object apply(Object obj) {
        // Type 15 ignores obj and returns the target. Any other type returns obj itself, which
        // must be a FrameReleaseHelper.
        switch (this.type) {
            case 15:
                return (ItemFactory) this.target;
            default:
                return (FrameReleaseHelper) obj;
        }
    }

    @Override
    public void onMenuAction(MenuHandler menuHandler, int index) {
        // Type 4 forwards to the Music2Activity handler; every other type forwards to the
        // MusicActivity handler.
        switch (this.type) {
            case 4:
                Music2Activity.handleMenuAction((Music2Activity) this.target, menuHandler, index);
                return;
            default:
                MusicActivity.handleMenuAction((MusicActivity) this.target, menuHandler, index);
                return;
        }
    }

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) this.target;
        AutoCompleteTextView autoCompleteTextView = delegate.autoCompleteTextView;
        // Only a non-editable dropdown is changed. While touch exploration is on, the end icon is
        // hidden from accessibility, and it is exposed again when exploration turns off.
        if (autoCompleteTextView == null || ViewUtils.isEditable(autoCompleteTextView)) {
            return;
        }
        ViewCompat.setImportantForAccessibility(delegate.endIconView, enabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The command counts as handled only when the sheet could actually be expanded or
        // collapsed.
        return ((BottomSheetDragHandleView) this.target).expandOrCollapseBottomSheetIfPossible();
    }

    public void updateFrameReleaseTime(Display display) {
        FrameReleaseState frameReleaseState = (FrameReleaseState) this.target;
        if (display != null) {
            // Example: at 60 Hz the interval is 1e9 / 60, truncated to 16,666,666 ns, and the
            // offset is 80% of it, 16,666,666 * 80 / 100 = 13,333,332 ns.
            long refreshIntervalNs = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseState.refreshIntervalNs = refreshIntervalNs;
            frameReleaseState.releaseOffsetNs = (refreshIntervalNs * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Both fields get the same fixed value, so no interval left from an earlier display
        // survives.
        frameReleaseState.refreshIntervalNs = -9223372036854775807L;
        frameReleaseState.releaseOffsetNs = -9223372036854775807L;
    }

    @Override
    public void invoke(Object obj) {
        // Each branch hands the stored target to one PlayerEvents callback. The obj argument is
        // always the listener being notified.
        PlayerEvents playerEvents = (PlayerEvents) obj;
        switch (this.type) {
            case 16:
                playerEvents.onMediaMetadataChanged((MediaMetadataValue) this.target);
                return;
            case 17:
                playerEvents.onCues((List) this.target);
                return;
            case 18:
                playerEvents.onCues((CueList) this.target);
                return;
            case 19:
                // Type 19 does not hold metadata directly; it reads it from the media item of the
                // held holder.
                playerEvents.onMediaMetadataChanged(((MediaItemHolder) this.target).mediaItem.mediaMetadata);
                return;
            case 20:
                playerEvents.onMetadata((MetadataValue) this.target);
                return;
            case 21:
                playerEvents.onDeviceInfoChanged((DeviceInfoValue) this.target);
                return;
            default:
                playerEvents.onVideoSizeChanged((VideoSize) this.target);
                return;
        }
    }
}
