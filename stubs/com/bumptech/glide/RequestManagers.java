// Not part of Glide (Glide 4.12 is served): reads RequestManager's package-private lifecycle, so TaskDispatcher kind 8 can add a manager to it as RequestManager itself does when built off the main thread.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class RequestManagers {
    private RequestManagers() {
    }

    public static Lifecycle lifecycle(RequestManager requestManager) {
        return requestManager.lifecycle;
    }
}
