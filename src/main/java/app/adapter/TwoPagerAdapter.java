package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_en;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_fa;

import java.util.ArrayList;

/**
 * Always has exactly two pages. Position 0 builds a Frag_fa with both arguments; any other
 * position builds a Frag_en with only secondArg.
 */
public class TwoPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String firstArg, secondArg;

    public TwoPagerAdapter(FragmentActivity fragmentActivity, String firstArg, String secondArg) {
        super(fragmentActivity);
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Fragment createFragment(int position) {

        // A new fragment is created on every call, so page instances are never reused.
        if (position == 0) {
            return new Frag_fa(firstArg, secondArg);
        } else
            return new Frag_en(secondArg);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
