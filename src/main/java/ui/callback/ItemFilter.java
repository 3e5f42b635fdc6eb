package ui.callback;

import model.ResultInfo;

public interface ItemFilter {
    boolean accept(ResultInfo item);
}
