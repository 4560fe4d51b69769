package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dev.dotthree.mojtaba.arashniia.R;

/**
 * Second slide of the intro (Intro): a picture with a title and a line of text.
 */
public class IntroSlideTwo extends Fragment {

    public static Fragment newInstance() {
        return new IntroSlideTwo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_slide_two, container, false);
    }
}
