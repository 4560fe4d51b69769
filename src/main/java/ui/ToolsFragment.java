package ui;

import androidx.fragment.app.Fragment;

/**
 * Tools tab of Ac_Main. No control of the main screen shows it.
 */
public class ToolsFragment extends Fragment {

    public static Fragment newInstance() {
        return new ToolsFragment();
    }
}
