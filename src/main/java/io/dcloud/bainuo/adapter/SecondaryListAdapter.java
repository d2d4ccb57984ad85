/*
 * Turns a list of DataTree groups into one flat RecyclerView list in which each group row is
 * followed by its sub rows while that group is expanded. Two parallel lists share state by index:
 * dataTrees holds the groups and groupItemStatus one expanded flag per group. Every position
 * lookup walks the groups from the start, so getItemCount, getItemViewType and onBindViewHolder
 * derive the same layout from those flags. Subclasses supply holder creation, binding and clicks;
 * notifyNewData loads a new tree with every group collapsed.
 */
package io.dcloud.bainuo.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The casts to GVH and SVH in the click handlers are unchecked, so groupItemViewHolder and
 * subItemViewHolder must return holders of those types.
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 分组项的展开与收起状态
    private List<Boolean> groupItemStatus = new ArrayList<>();
    // 多级列表树数据
    private List<DataTree> dataTrees = new ArrayList<>();

    /**
     * 刷新适配器
     */
    public void notifyNewData(List dataTrees) {
        // The list is stored by reference; after changing its groups in place, call this again so
        // the flags match the new group count.
        setDataTrees(dataTrees);
    }

    /**
     * Replaces the tree and its flags with one collapsed flag per group, then redraws the whole list.
     */
    private final void setDataTrees(List dataTrees) {
        // The tree must be set before the flags are rebuilt, since initGroupItemStatus sizes them
        // from this.dataTrees.
        this.dataTrees = dataTrees;
        initGroupItemStatus(groupItemStatus);
        notifyDataSetChanged();
    }

    /**
     * 初始化分组项
     */
    private void initGroupItemStatus(List<Boolean> groupItemStatus) {
        // One collapsed flag per group of the new tree. Flags are matched to groups by index only.
        groupItemStatus.clear();
        for (int index = 0; index < dataTrees.size(); index++) {
            groupItemStatus.add(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemStatus.VIEW_TYPE_GROUPITEM:
                // 分组项的ViewHolder
                return groupItemViewHolder(parent);
            case ItemStatus.VIEW_TYPE_SUBITEM:
                // 子项的ViewHolder
                return subItemViewHolder(parent);
        }
        return null;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // 获取当前项的状态信息
        final ItemStatus itemStatus = getItemStatusByPosition(position);
        // 获取分组的子项集合
        final DataTree dt = dataTrees.get(itemStatus.getGroupItemIndex());
        // 是否属于分组项
        if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
            // 绑定分组的ViewHolder
            onGroupItemBindViewHolder(holder, itemStatus.getGroupItemIndex());
            // The listener holds group and sub indices, not positions, so it stays right when rows
            // above are inserted or removed without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 获取分组项的展开与收起状态
                    int groupItemIndex = itemStatus.getGroupItemIndex();
                    Boolean isExpand = groupItemStatus.get(groupItemIndex);
                    // The callback gets the state before the toggle, false when expanding. The
                    // flag is flipped before notifying so getItemCount already counts the new
                    // rows. Example: a collapsed group at position 3 with 2 sub items inserts
                    // positions 4 and 5.
                    if (!isExpand) {
                        // 分组项的点击事件
                        onGroupItemClick(false, (GVH) holder, groupItemIndex);
                        // 反转分组项的展开与收起状态
                        groupItemStatus.set(groupItemIndex, true);
                        // 展开分组项的子项
                        notifyItemRangeInserted(holder.getAdapterPosition() + 1, dt.getSubItems().size());
                    } else {
                        // Collapsing removes the same number of rows directly after the group row.
                        onGroupItemClick(true, (GVH) holder, groupItemIndex);
                        // 反转分组项的展开与收起状态
                        groupItemStatus.set(groupItemIndex, false);
                        // 关闭分组项的子项
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1, dt.getSubItems().size());
                    }
                }
            });
        } else if (itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
            // 绑定分组项子项的ViewHolder
            onSubItemBindViewHolder(holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 分组项的子项点击事件
                    onSubItemClick((SVH) holder, itemStatus.getGroupItemIndex(), itemStatus.getSubItemIndex());
                }
            });
        }
    }

    /**
     * 获取列表项数
     */
    @Override
    public final int getItemCount() {
        // Each group counts 1, plus its sub item count when expanded; sub sizes [2, 3] with only
        // group 0 expanded give 1+2+1 = 4. Both lists must be the same size, and every expanded
        // group needs a non-null subItems list.
        int groupSize = groupItemStatus.size();
        if (groupSize == 0) {
            return 0;
        }
        int itemCount = 0;
        for (int index = 0; index < dataTrees.size(); index++) {
            Boolean isExpand = groupItemStatus.get(index);
            if (isExpand) {
                // 获取分组项子项的数量
                itemCount += dataTrees.get(index).getSubItems().size() + 1;
            } else {
                ++itemCount;
            }
        }
        return itemCount;
    }

    /**
     * 获取列表项类型 决定列表项要绑定的Holder
     *
     * @param position 列表项位置
     */
    @Override
    public final int getItemViewType(int position) {
        // 获取列表项的状态信息
        ItemStatus itemStatus = getItemStatusByPosition(position);
        // 获取ViewType获取列表项类型
        return itemStatus.getViewType();
    }

    /**
     * 通过position获取列表项的状态信息
     *
     * @param position 列表项位置
     */
    private ItemStatus getItemStatusByPosition(int position) {
        // count tracks the flat position of group i's row. Trace with sub sizes [2, 3], group 0
        // expanded: for position 2, count goes from 0 to 3 past group 0, then 3 > 2, so the row is
        // sub item 2 - (3 - 2) = 1 of group 0.
        ItemStatus itemStatus = new ItemStatus();
        int i = 0;
        int count = 0;
        while (i < groupItemStatus.size()) {
            // An exact hit is a group row; its subItemIndex stays at -1.
            if (count == position) {
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(i);
                break;
            }
            // 分组项位置的值一定小于position值
            else if (count <= position) {
                // 分组项的个数加1
                ++count;
                int groupItemIndex = i;
                // 判断当前位置的分组项是否展开
                if (groupItemStatus.get(groupItemIndex)) {
                    // 累加分组项子项个数
                    count += dataTrees.get(groupItemIndex).getSubItems().size();
                }
                i = i + 1;
            }
            // 最后一个分组的子项count值一定大于position值
            else {
                // count has passed position, so the row lies in the previous group's expanded
                // block, which starts at count minus that group's size.
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
                // 分组项索引
                int groupItemIndex = i - 1;
                itemStatus.setGroupItemIndex(groupItemIndex);
                // 分组项的子项索引
                int subItemIndex = position - (count - dataTrees.get(groupItemIndex).getSubItems().size());
                itemStatus.setSubItemIndex(subItemIndex);
                break;
            }
        }
        // The groups ran out without a hit, so the position falls among the last group's sub rows.
        // With sizes [2, 3] both expanded (7 rows), position 5 ends with count 7, giving sub item
        // 5 - (7 - 3) = 1 of group 1.
        if (i >= groupItemStatus.size()) {

            int groupItemIndex = i - 1;
            itemStatus.setGroupItemIndex(groupItemIndex);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            int subItemIndex = position - (count - dataTrees.get(groupItemIndex).getSubItems().size());

            itemStatus.setSubItemIndex(subItemIndex);
        }
        return itemStatus;
    }

    /**
     * 分组项的ViewHolder
     */
    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    /**
     * 绑定分组项的View
     *
     * @param groupItemIndex 分组项索引
     */
    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupItemIndex);

    /**
     * 分组的子项的ViewHolder
     */
    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    /**
     * 绑定子项的View
     *
     * @param groupItemIndex 所属分组项索引
     * @param subItemIndex   子项索引
     */
    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, final int groupItemIndex, final int subItemIndex);

    /**
     * 分组项的点击事件
     *
     * @param isExpand       index项是否展开
     * @param holder         点击view的ViewHolder
     * @param groupItemIndex 分组项索引
     */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, final int groupItemIndex);

    /**
     * 分组项的子项点击事件
     *
     * @param holder         点击view的ViewHolder
     * @param groupItemIndex 所属分组项索引
     * @param subItemIndex   子项索引
     */
    public abstract void onSubItemClick(SVH holder, final int groupItemIndex, final int subItemIndex);

    /**
     * 列表项状态信息
     */
    private static class ItemStatus {

        public ItemStatus() {
        }

        /**
         * 分组项的ViewType
         */
        public static final int VIEW_TYPE_GROUPITEM = 0;
        /**
         * 分组项子项的ViewType
         */
        public static final int VIEW_TYPE_SUBITEM = 1;

        /**
         * 列表项的类型 0:分组项 1:子项
         */
        private int viewType;
        /**
         * 分组项的索引
         */
        private int groupItemIndex = 0;
        /**
         * 分组项的子项索引
         */
        private int subItemIndex = -1;

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }

    /**
     * The single-argument constructors leave the other field null; a null subItems list fails once
     * its group is expanded or counted while expanded.
     */
    public static final class DataTree<K, V> {

        /**
         * 分组项
         */
        private K groupItem;
        /**
         * 分组项的子项集合
         */
        private List<V> subItems;

        public DataTree(K groupItem) {
            this.groupItem = groupItem;
        }

        public DataTree(List<V> subItems) {
            this.subItems = subItems;
        }

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }
    }
}
