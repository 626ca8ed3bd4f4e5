// Stand-in for a media library's cue group (ExoPlayer is served, but not under the renamed names the code uses): the subtitle cues shown at one time.
package cue;

public class CueList {
}
