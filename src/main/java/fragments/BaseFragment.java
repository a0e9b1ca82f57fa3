package fragments;

import androidx.fragment.app.Fragment;

/**
 * The app's fragments' base: Fragment under the name the fragments use.
 */
public class BaseFragment extends Fragment {
}
