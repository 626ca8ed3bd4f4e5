// Stand-in for a tab-menu library's selection listener (not served here): told which entry was picked.
package menu;

public interface MenuActionListener {
    void onMenuAction(MenuHandler menu, int index);
}
