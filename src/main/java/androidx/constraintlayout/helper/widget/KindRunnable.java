/*
 * Runs one deferred action chosen by an integer kind code, so a single Runnable type can be posted
 * for many different targets. The constructor stores the kind and a payload. run switches on kind,
 * casts the payload to the type that kind expects and makes one call on it. These calls include
 * flushing, starting a worker, delivering a pending result, ticking a countdown and updating
 * activity UI. Kinds above 16 or below 0 quit the payload as a HandlerThread. Kind 0 falls through
 * to a Carousel update.
 */
package androidx.constraintlayout.helper.widget;

import android.os.HandlerThread;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.core.state.KindAction;

import com.app.kjrzhukkak30.FirstActivity;
import com.app.kjrzhukkak30.FirstActivityHolder;
import com.app.kjrzhukkak30.GameSearchActivity;
import com.app.kjrzhukkak30.NewsActivity;
import com.app.kjrzhukkak30.RandomBeautiesActivity;
import com.app.kjrzhukkak30.ShortVideoActivity;
import com.app.music.notification.NotificationConfig;
import com.app.music.notification.TypedHolder;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.Iterator;

import countdown.CountdownState;

import popup.DropdownPopupState;
import popup.AlertHolder;

import items.ItemFactory;
import items.ItemTask;

import results.PendingRequest;
import results.ResultListener;
import results.ResultState;

import workers.Worker;

import flush.Flusher;

import listeners.ListenerEntry;
import listeners.ListenerRegistry;
import listeners.ListenerResult;

import web.SourceWebView;

public final class KindRunnable
implements Runnable {
    /**
     * Picks the branch in run. The payload's runtime type must match it, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    /**
     * The object the action works on. Its required type depends on kind. Kind 11 checks it for
     * null and then skips the call.
     */
    public final Object payload;

    public KindRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Used by kind 14. It returns without action while the request has no result. A non-null value
     * goes to each listener through a copy of the list taken under the request's lock, so a
     * listener that changes the list during onResult does not break the iteration. A null value
     * sends state.error to request.fail instead.
     */
    private final void deliverResult() {
        PendingRequest request = (PendingRequest)this.payload;
        ResultState state = request.result;
        if (state == null) {
            return;
        }
        Object value = state.value;
        if (value != null) {
            synchronized (request) {
                Iterator<ResultListener> iterator = new ArrayList(request.listeners).iterator();
                while (iterator.hasNext()) {
                    iterator.next().onResult(value);
                }
                return;
            }
        }
        request.fail(state.error);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                ((HandlerThread)this.payload).quit();
                return;
            }
            case 16: {
                ((Flusher)this.payload).flush();
                return;
            }
            case 15: {
                ((Worker)this.payload).start();
                return;
            }
            case 14: {
                this.deliverResult();
                return;
            }
            case 13: {
                ((SourceWebView)this.payload).loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                return;
            }
            case 12: {
                // The count is lowered under the lock, and action follows only at zero or below.
                // From 3 it becomes 2 and returns. From 1 it becomes 0 and complete runs. From 0
                // it becomes -1 and fail gets an IllegalStateException. A cancelled countdown is
                // not touched.
                CountdownState countdownState = (CountdownState)this.payload;
                synchronized (countdownState.lock) {
                    if (countdownState.cancelled) {
                        return;
                    }
                    long l = countdownState.remaining;
                    countdownState.remaining = --l;
                    if (l > 0L) {
                        return;
                    }
                    if (countdownState.remaining < 0L) {
                        countdownState.fail(new IllegalStateException());
                        return;
                    }
                    countdownState.complete();
                    return;
                }
            }
            case 11: {
                Runnable runnable = (Runnable)this.payload;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 10: {
                // Submits the factory's task with code 1028 and a kind-29 KindAction. Next it
                // marks every listener entry as notified and dispatches the current result only
                // for entries still pending. Finally it empties the registry and sets done.
                ItemFactory factory = (ItemFactory)this.payload;
                ItemTask task = factory.getTask();
                factory.submit(task, 1028, new KindAction(task, 29));
                ListenerRegistry registry = factory.registry;
                Iterator iterator = registry.listeners.iterator();
                while (iterator.hasNext()) {
                    ListenerEntry entry = (ListenerEntry)iterator.next();
                    entry.notified = true;
                    if (!entry.pending) continue;
                    ListenerResult result = entry.source.getResult();
                    Object object = entry.value;
                    registry.dispatcher.dispatch(object, result);
                }
                registry.listeners.clear();
                registry.done = true;
                return;
            }
            case 9: {
                // The current showing state is written both through setPopupShowing and into
                // wasShowing, so the two agree.
                DropdownPopupState dropdownState = (DropdownPopupState)this.payload;
                boolean showing = dropdownState.popup.isPopupShowing();
                dropdownState.setPopupShowing(showing);
                dropdownState.wasShowing = showing;
                return;
            }
            case 8: {
                ((AlertHolder)this.payload).setVisible(true);
                return;
            }
            case 7: {
                BannerViewPager.showNextPage((BannerViewPager)this.payload);
                return;
            }
            case 6: {
                InputConfirmPopupView.focusInput((InputConfirmPopupView)this.payload);
                return;
            }
            case 5: {
                // The payload is a holder whose own payload field is the activity, and that
                // activity's context shows the short toast.
                Toast.makeText(((ShortVideoActivity)((TypedHolder)this.payload).payload).context, "\u89c6\u9891\u5904\u7406\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                Toast.makeText(((RandomBeautiesActivity)((NotificationConfig)this.payload).payload).context, "\u89c6\u9891\u64ad\u653e\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                NewsActivity.loadNews((NewsActivity)this.payload);
                return;
            }
            case 2: {
                GameSearchActivity.refreshSearch((GameSearchActivity)this.payload);
                return;
            }
            case 1: {
                // Each run lowers the stored count by one, shows the button and labels it with the
                // new count followed by fixed text. Once the count is below 2 it cancels the timer
                // and calls onCountdownFinished. For example, 2 becomes 1, so the button shows 1
                // and the countdown finishes.
                FirstActivity firstActivity = ((FirstActivityHolder)this.payload).activity;
                FirstActivity.setCountdown(firstActivity, FirstActivity.getCountdown(firstActivity) - 1);
                firstActivity.binding.materialbutton1.setVisibility(View.VISIBLE);
                firstActivity.binding.materialbutton1.setText(FirstActivity.getCountdown(firstActivity) + " | \u8df3\u8fc7");
                if (FirstActivity.getCountdown(firstActivity) < 2) {
                    FirstActivity.getTimer(firstActivity).cancel();
                    FirstActivity.onCountdownFinished(firstActivity);
                }
                return;
            }
            case 0: 
        }
        // Only kind 0 reaches this call, by falling through. Every other case returns first.
        Carousel.updateItems((Carousel)this.payload);
    }
}
