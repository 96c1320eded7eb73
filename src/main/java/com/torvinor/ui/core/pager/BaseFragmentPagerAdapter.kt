/*
 * Pages a mutable list of fragments, with optional titles by position, through
 * FragmentPagerAdapter. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged
 * makes ViewPager re-instantiate every page. instantiateItem then swaps any fragment cached under
 * the page tag for the fragment currently in the list. The default behavior delivers
 * setUserVisibleHint to pages, which feeds the visibility hooks of the base fragments.
 */
package com.torvinor.ui.core.pager

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class BaseFragmentPagerAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    mFragment: ArrayList<Fragment> = ArrayList(),
    mTitle: ArrayList<String> = ArrayList(),
    behavior: Int = FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
) : FragmentPagerAdapter(fm, behavior) {

    /**
     * This is the very list passed to the constructor, so changes the caller makes to it are seen
     * here.
     */
    val fragments = mFragment
    private val titles = mTitle
    private var fragmentManager: FragmentManager = fm
    /**
     * 适合静态Item
     */
    fun replaceFragments(mFragment: List<Fragment>) {
        // Old fragments are removed before the list is swapped so the manager does not keep them;
        // executePendingTransactions then applies the removal before new pages are created.
        if (fragments.isNotEmpty()) {
            val ft = fragmentManager.beginTransaction()
            for (f in fragments) {
                ft.remove(f)
            }
            ft.commitAllowingStateLoss()
        }
        fragmentManager.executePendingTransactions()
        fragments.clear()
        fragments.addAll(mFragment)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * A position with no title yields an empty string because the lookup exception is swallowed.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        var title = ""
        try {
            title = titles[position]
        } catch (e: Exception) {
        }
        return title
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The superclass returns the fragment already tagged for this position or one from
        // getItem, which may be stale after the list changed.
        val fragment = super.instantiateItem(container, position) as Fragment
        val item = fragments[position]
        if (fragment === item) {
            return fragment
        }
        // 缓存的页面与当前数据不一致时，替换为当前数据的 Fragment
        val transaction = fragmentManager.beginTransaction()
        transaction.remove(fragment).commitAllowingStateLoss()
        // The current fragment is added at once under the same tag format, so later lookups by the
        // superclass find it.
        fragmentManager.beginTransaction().add(container.id, item, makeFragmentName(container.id, getItemId(position)))
            .commitNowAllowingStateLoss()
        return item
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page is matched to its fragment's root view by identity.
        return view === (obj as Fragment).view
    }

    private fun makeFragmentName(viewId: Int, id: Long): String {
        // Matches the tag format that FragmentPagerAdapter itself uses, with the container id and
        // the id from getItemId.
        return "android:switcher:$viewId:$id"
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
