/*
 * Supplies two tabs to a FragmentPagerAdapter: position 0 builds Frag_fa with both package names,
 * and any other position builds Frag_en with only the English name. Titles come from pageTitles at
 * the same index, so getCount returning 2 must match that array's length.
 */
package app.adapter;

import com.dev.dotthree.mojtaba.arashniia.R;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_en;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_fa;

public class LessonPagerAdapter extends FragmentPagerAdapter {

    // Tab Titles
    public static final int[] pageTitles = new int[] {
            R.string.tab_text_1,
            R.string.tab_text_2
    };

    public final Context context;
    public String packageFaName, packageEnName;

    public LessonPagerAdapter(
            Context context,
            FragmentManager fm,
            String packageFaName,
            String packageEnName) {
        super(fm);

        this.context = context;
        this.packageFaName = packageFaName;
        this.packageEnName = packageEnName;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; FragmentPagerAdapter asks only for positions below
        // getCount.
        if (position == 0)
            return new Frag_fa(packageFaName, packageEnName);
        else
            return new Frag_en(packageEnName);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getResources().getString(pageTitles[position]);
    }
}
