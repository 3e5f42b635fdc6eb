package ui.callback;

import android.content.Context;

import java.util.ArrayList;

import model.ResultInfo;

public interface MediaSelectionCallback {
    void onSelectionChanged(Context context,
                            int cameraViewType,
                            int resultCode,
                            int itemType,
                            long mediaId,
                            String absolutePath,
                            boolean selectedState,
                            ArrayList<ResultInfo> items,
                            boolean enabledMask);
}
