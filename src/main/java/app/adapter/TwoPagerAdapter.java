package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_en;
import com.dev.dotthree.mojtaba.arashniia.View.Fragments.Frag_fa;

import java.util.ArrayList;

/**
 * Always has exactly two pages. Position 0 builds a Frag_fa with both arguments; any other
 * position builds a Frag_en with only word.
 */
public class TwoPagerAdapter extends FragmentStateAdapter {
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public String definitionJson, word;

    public TwoPagerAdapter(FragmentActivity fragmentActivity, String definitionJson, String word) {
        super(fragmentActivity);
        this.definitionJson = definitionJson;
        this.word = word;
    }

    @Override
    public Fragment createFragment(int position) {

        // A new fragment is created on every call, so page instances are never reused.
        if (position == 0) {
            return new Frag_fa(definitionJson, word);
        } else
            return new Frag_en(word);
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
