package com.app.music2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import cue.CueList;
import factory.ItemFactory;
import frame.FrameReleaseHelper;
import metadata.MetadataValue;
import player.DeviceInfoValue;
import player.MediaItem;
import player.MediaItemHolder;
import player.MediaMetadataValue;
import player.Player;
import player.PlayerEvents;
import scoring.PlayerException;
import seek.PositionClamp;
import textfield.DropdownMenuEndIconDelegate;
import video.FrameReleaseState;
import video.VideoSize;

@RunWith(RobolectricTestRunner.class)
public class Music2CallbacksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clampPositionConvertsMicrosecondsToSampleWithinBounds() {
        PositionClamp clamp = new PositionClamp();
        clamp.sampleRate = 44100;
        clamp.totalSamples = 30000;
        Music2Callbacks c = new Music2Callbacks(0, clamp);
        assertEquals(22050, c.clampPosition(500000));
        assertEquals(0, c.clampPosition(-1000));
        assertEquals(29999, c.clampPosition(1000000));
    }

    @Test
    public void testItemScoresSupportedUnsupportedAndFailing() {
        // testItem returns 1 when the predicate accepts, 0 when it rejects, and -1 when it throws
        // PlayerException.
        Player player = new Player();
        Music2Callbacks c = new Music2Callbacks(0, player);
        assertEquals(1, c.testItem((scoring.ItemPredicate) p -> p == player));
        assertEquals(0, c.testItem((scoring.ItemPredicate) p -> false));
        assertEquals(-1, c.testItem((scoring.ItemPredicate) p -> {
            throw new PlayerException();
        }));
    }

    @Test
    public void applyReturnsFactoryForType15ElseArgument() {
        ItemFactory factory = new ItemFactory();
        FrameReleaseHelper helper = new FrameReleaseHelper();
        assertSame(factory, new Music2Callbacks(15, factory).apply(helper));
        assertSame(helper, new Music2Callbacks(3, factory).apply(helper));
    }

    @Test
    public void touchExplorationHidesEndIconOnlyForNonEditableField() {
        DropdownMenuEndIconDelegate repo = new DropdownMenuEndIconDelegate();
        repo.endIconView = new View(context);
        Music2Callbacks c = new Music2Callbacks(0, repo);
        // No text field is set yet, and this call must cope with that.
        c.onTouchExplorationStateChanged(true);
        repo.autoCompleteTextView = new AutoCompleteTextView(context);
        c.onTouchExplorationStateChanged(true);
        // An editable field leaves the icon at AUTO (0). A TYPE_NULL field under touch exploration
        // gets NO (2). Turning exploration off restores YES (1).
        assertEquals(0, repo.endIconView.getImportantForAccessibility());
        repo.autoCompleteTextView.setInputType(InputType.TYPE_NULL);
        c.onTouchExplorationStateChanged(true);
        assertEquals(2, repo.endIconView.getImportantForAccessibility());
        c.onTouchExplorationStateChanged(false);
        assertEquals(1, repo.endIconView.getImportantForAccessibility());
    }

    @Test
    public void frameReleaseTimeFollowsDisplayRefreshRate() {
        FrameReleaseState state = new FrameReleaseState();
        Music2Callbacks c = new Music2Callbacks(0, state);
        c.updateFrameReleaseTime(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        assertEquals(16666666, state.refreshIntervalNs);
        assertEquals(13333332, state.releaseOffsetNs);
        // Without a display, both fields fall back to -Long.MAX_VALUE.
        c.updateFrameReleaseTime(null);
        assertEquals(-Long.MAX_VALUE, state.refreshIntervalNs);
        assertEquals(-Long.MAX_VALUE, state.releaseOffsetNs);
    }

    @Test
    public void invokeForwardsTargetToTheEventOfItsType() {
        List<Object> got = new ArrayList<>();
        PlayerEvents events = (PlayerEvents) Proxy.newProxyInstance(PlayerEvents.class.getClassLoader(), new Class<?>[] {PlayerEvents.class},
                (p, m, args) -> got.add(m.getName() + "(" + m.getParameterTypes()[0].getSimpleName() + ") " + args[0]));
        MediaItemHolder holder = new MediaItemHolder();
        holder.mediaItem = new MediaItem();
        holder.mediaItem.mediaMetadata = new MediaMetadataValue();
        Object[] targets = {new MediaMetadataValue(), List.of(), new CueList(), holder, new MetadataValue(), new DeviceInfoValue(), new VideoSize()};
        for (int i = 0; i < targets.length; i++) {
            new Music2Callbacks(i < 6 ? 16 + i : 0, targets[i]).invoke(events);
        }
        assertEquals(List.of("onMediaMetadataChanged(MediaMetadataValue) " + targets[0], "onCues(List) []", "onCues(CueList) " + targets[2],
                "onMediaMetadataChanged(MediaMetadataValue) " + holder.mediaItem.mediaMetadata, "onMetadata(MetadataValue) " + targets[4],
                "onDeviceInfoChanged(DeviceInfoValue) " + targets[5], "onVideoSizeChanged(VideoSize) " + targets[6]), got);
    }

    @Test
    public void performTogglesTheHandlesBottomSheet() {
        CoordinatorLayout root = new CoordinatorLayout(context);
        FrameLayout sheet = new FrameLayout(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, -2);
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        params.setBehavior(behavior);
        root.addView(sheet, params);
        BottomSheetDragHandleView handle = new BottomSheetDragHandleView(context, null);
        sheet.addView(handle);
        assertTrue(new Music2Callbacks(0, handle).perform(handle, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
