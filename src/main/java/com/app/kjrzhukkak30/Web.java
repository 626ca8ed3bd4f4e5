package com.app.kjrzhukkak30;

/**
 * The download page of an app ("url", "image") opened from its details screen: the browser screen.
 */
public class Web extends BrowserActivity {
}
