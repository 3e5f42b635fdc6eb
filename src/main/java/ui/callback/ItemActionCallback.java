package ui.callback;

import model.ItemInfo;

public interface ItemActionCallback {
    void onAction(int code, ItemInfo item);
}
