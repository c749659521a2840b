/*
 * Links the given nodes into parent and child, flattens each tree depth-first into allNodes, and
 * lists in visibleNodes only the nodes whose ancestors are all expanded. Row taps, caught by the
 * listener set on the passed ListView, flip expansion and recompute visibleNodes. Checkbox clicks
 * go through setChecked, which updates descendants and ancestors. getView builds a fresh row on
 * every call, indented by level, and does not reuse convertView.
 */
package com.evridex.datashopapp.views.tree;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evridex.datashopapp.bean.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形勾选列表：由 id/pId 平铺的 Node 建树，层级小于 defaultExpandLevel 的先展开；
 * 点一行展开/收起，勾选框勾上时连同下级和上级一起勾上，取消时连同下级一起取消，
 * 上级的下级都没勾时上级也取消。初始勾选取自 selected == 1。T 为 Node 的 id 类型。
 */
public class SimpleTreeAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<Node> allNodes = new ArrayList<>();
    private final List<Node> visibleNodes = new ArrayList<>();

    public SimpleTreeAdapter(ListView tree, Context context, List<Node> datas, int defaultExpandLevel) {
        this.context = context;
        // Links are cleared first so that nodes reused from an earlier tree keep no old children
        // or parent.
        for (Node node : datas) {
            node.getChildren().clear();
            node.setParent(null);
        }
        // Every node is compared with every other, so the cost is n². A child whose pId matches no
        // id stays a root. If ids repeat, the child is added to each matching node and keeps the
        // last match as its parent.
        for (Node node : datas) {
            for (Node child : datas) {
                if (child.getpId() != null && child.getpId().equals(node.getId())) {
                    node.getChildren().add(child);
                    child.setParent(node);
                }
            }
        }
        // Roots are walked in input order, so allNodes holds each tree in preorder with every
        // child listed after its parent; refreshVisible keeps that order.
        for (Node node : datas) {
            if (node.getParent() == null) {
                addTree(node, 0, defaultExpandLevel);
            }
        }
        refreshVisible();
        tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes visibleNodes, the same list getItem reads.
                Node node = visibleNodes.get(position);
                if (!node.isLeaf()) {
                    node.setExpand(!node.isExpand());
                    refreshVisible();
                    notifyDataSetChanged();
                }
            }
        });
    }

    private void addTree(Node node, int level, int defaultExpandLevel) {
        node.setLevel(level);
        // With defaultExpandLevel 1, roots (level 0) start open and level-1 nodes start closed, so
        // roots and their children are visible.
        node.setExpand(level < defaultExpandLevel);
        // A null selected counts as unchecked.
        node.setChecked(node.getSelected() != null && node.getSelected() == 1);
        allNodes.add(node);
        for (Object child : node.getChildren()) {
            addTree((Node) child, level + 1, defaultExpandLevel);
        }
    }

    private void refreshVisible() {
        visibleNodes.clear();
        for (Node node : allNodes) {
            Node parent = node.getParent();
            // Climbs while ancestors are expanded; reaching null means every ancestor is open. A
            // root has no parent, so it is always visible.
            while (parent != null && parent.isExpand()) {
                parent = parent.getParent();
            }
            if (parent == null) {
                visibleNodes.add(node);
            }
        }
    }

    /**
     * Ancestors are recomputed from the bottom up, and each ends checked exactly when at least one
     * of its children is. Checking a leaf therefore checks its whole chain, and unchecking a
     * parent's last checked child unchecks that parent.
     */
    private void setChecked(Node node, boolean checked) {
        checkDown(node, checked);
        Node parent = node.getParent();
        while (parent != null) {
            boolean anyChecked = false;
            for (Object child : parent.getChildren()) {
                anyChecked |= ((Node) child).isChecked();
            }
            parent.setChecked(anyChecked);
            parent = parent.getParent();
        }
        notifyDataSetChanged();
    }

    private void checkDown(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.getChildren()) {
            checkDown((Node) child, checked);
        }
    }

    /**
     * Returns the live list, so callers read the check states from the same Node objects.
     */
    public List<Node> getAllNodes() {
        return allNodes;
    }

    @Override
    public int getCount() {
        return visibleNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Node node = visibleNodes.get(position);
        LinearLayout row = new LinearLayout(context);
        // 8 dp in pixels. The left padding grows by 16 dp per level, e.g. level 2 gives 8*(2*2+1)
        // = 40 dp.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding * (node.getLevel() * 2 + 1), padding, padding, padding);
        CheckBox check = new CheckBox(context);
        check.setChecked(node.isChecked());
        // A non-focusable checkbox leaves row clicks to the ListView.
        check.setFocusable(false);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(node, !node.isChecked());
            }
        });
        TextView name = new TextView(context);
        // Branches end in " +" when collapsed and " -" when expanded.
        name.setText(node.isLeaf() ? node.getName() : node.getName() + (node.isExpand() ? " -" : " +"));
        row.addView(check);
        row.addView(name);
        return row;
    }
}
