/* Stand-in for the pickers library's OnItemPickListener (cn.addapp.pickers): told the picked index and item. */
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
