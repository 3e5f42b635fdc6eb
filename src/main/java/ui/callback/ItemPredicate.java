package ui.callback;

import model.ResultInfo;

public interface ItemPredicate {
    boolean test(ResultInfo item);
}
