/*
 * Generic class whose setItems takes a list and a compress flag, with an empty body.
 */
package ui.callback;

import java.util.ArrayList;

public class ItemListHolder<T> {
    public void setItems(ArrayList<T> items, boolean isCompress) {
    }
}
