package com.evridex.datashopapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A node of the field tree that ShopApplyFieldsActivity shows: the field's own values (name,
 * field_type, ..., selected), its id and its parent's id (pId, 0 for a root), and the children.
 * The tree view's state (level, expanded, checked, parent) is transient: it is not sent or passed
 * on. No @Data: parent and children point at each other, so toString and hashCode would
 * never end.
 */
@Getter
@Setter
public class Node<T> implements Serializable {
    private T id;
    private T pId;
    private String name;
    private String field_type;
    private String show_type;
    private String label;
    private String descript;
    private Integer is_sensituve;
    private Integer selected;
    private Integer is_must;
    private String example;
    private List<Node> children = new ArrayList<>();

    private transient Node parent;
    private transient int level;
    private transient boolean expand;
    private transient boolean checked;

    // Lombok would name these getPId/setPId; the callers write getpId/setpId.
    public T getpId() {
        return pId;
    }

    public void setpId(T pId) {
        this.pId = pId;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
