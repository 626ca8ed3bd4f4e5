// Stand-in for XPopup's loading popup styles (not served; hidden name kept): a spinner or a progress bar.
package com.lxj.xpopup.impl;

public enum u62bu64au63au647 {
    Spinner, ProgressBar
}
