package ui.callback;

import android.content.Context;

import model.ResultInfo;

public interface ActionHandler {
    boolean handle(Context context, ResultInfo item);

    void onAction(int actionCode);
}
