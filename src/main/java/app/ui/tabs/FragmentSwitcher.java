/*
 * Keeps a fixed list of fragments added to one container and shows only the selected one by hiding
 * the rest, so switching tabs reuses the same fragment instances.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 根据Fragment编号动态显示和隐藏子Fragment
 */
public class FragmentSwitcher {

    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<Fragment> fragments;

    private int selectedIndex; // 当前选中的fragment index

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        addAllFragments();
    }

    // 把所有的Fragment都add到容器中, 默认选中第一个
    private void addAllFragments() {
        for (Fragment fragment : fragments) {
            // Each fragment is added already hidden, in its own transaction, before selectTab(0)
            // shows the first; commit throws if the host's state has already been saved.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        //默认选中第一个
        selectTab(0);
    }

    // 选择某个item显示
    public void selectTab(int index) {
        // Uses one transaction per fragment; an index outside the list hides them all, yet
        // selectedIndex is still set to it.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // 显示选择的fragment
                transaction.show(fragment);
            } else {
                // 其它的隐藏
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        selectedIndex = index;
    }
}
