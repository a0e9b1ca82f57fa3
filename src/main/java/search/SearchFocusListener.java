package search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import oss.gallerynew.android.ui.mainnavigation.SearchFragment;

/**
 * The search field's focus: the keyboard shows while the field has it and goes when it loses it.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager keyboard = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            keyboard.showSoftInput(view.findFocus(), 0);
        } else {
            keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
