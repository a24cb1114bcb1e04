/*
 * Supplies the intro ViewPager2 with a new fragment per position whenever FragmentStateAdapter
 * asks for one.
 */
package teldeza

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalbenix.fenlalia.intro.IntroBridgesFragment
import com.jalbenix.fenlalia.intro.IntroPage1
import com.jalbenix.fenlalia.intro.IntroPage2
import com.jalbenix.fenlalia.intro.IntroPage3

/** The intro's pages: three pages of text, then the bridge search (page 3). */
class IntroPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Must stay in step with createFragment: with 4 pages positions run 0 to 3, and 3 falls to the
     * else branch, the bridge search.
     */
    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IntroPage1()
        1 -> IntroPage2()
        2 -> IntroPage3()
        else -> IntroBridgesFragment()
    }
}
