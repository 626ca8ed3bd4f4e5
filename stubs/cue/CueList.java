// Stand-in for a media library's cue group (not served here): the subtitle cues shown at one time.
package cue;

public class CueList {
}
