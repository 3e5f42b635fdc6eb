/*
 * Reports a media selection change in a single call. The call carries the Context, the camera view
 * type, the result and item type codes, the media id, the absolute path, the selected state, the
 * current item list and a mask flag.
 */
package ui.callback;

import android.content.Context;

import java.util.ArrayList;

import com.luck.picture.lib.entity.LocalMedia;

public interface MediaSelectionCallback {
    void onSelectionChanged(Context context,
                            int cameraViewType,
                            int resultCode,
                            int itemType,
                            long mediaId,
                            String absolutePath,
                            boolean selectedState,
                            ArrayList<LocalMedia> items,
                            boolean enabledMask);
}
