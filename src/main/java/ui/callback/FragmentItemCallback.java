package ui.callback;

import androidx.fragment.app.Fragment;

import model.ResultInfo;

public interface FragmentItemCallback {
    void onItemSelected(Fragment fragment, ResultInfo item, int position);
}
