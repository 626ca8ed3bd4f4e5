// Stand-in for XPopup's popup status enum (not served): where a popup view is between show and dismiss.
package states;

public enum PopupState {
    Showing, Show, Dismissing, Dismiss
}
