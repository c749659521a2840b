/*
 * Lets the user tick the fields wanted for one cart item and returns them to the caller. initView
 * parses the "apply_fields" JSON array, buildNodeTree flattens it into nodes linked by numeric id
 * and parent id, and SimpleTreeAdapter shows them in mListView. Tapping define has
 * filterCheckedNodes rebuild a nested copy in which selected follows each node's checked state.
 * When at least one node is checked, it returns the copy as "tree_bean" together with "my_pos".
 */
package com.evridex.datashopapp.activity.cart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evridex.component.base.BaseActivity;
import com.evridex.datashopapp.R;
import com.evridex.datashopapp.bean.Node;
import com.evridex.datashopapp.utils.StatusBarUtils;
import com.evridex.datashopapp.views.tree.SimpleTreeAdapter;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopApplyFieldsActivity extends BaseActivity {
    @BindView(R.id.define)
    RelativeLayout define;
    @BindView(R.id.mListView)
    ListView mListView;
    private SimpleTreeAdapter mAdapter;
    /**
     * Shared across the recursion and starting at 0, so the first node gets id 1 and 0 can serve
     * as the parent id of top-level nodes.
     */
    private int nodeCounter = 0;
    /**
     * Cart position sent by the caller; -1 when absent, in which case no my_pos is returned.
     */
    private int position;
    /**
     * Set by filterCheckedNodes when any node is checked, and stays true once set.
     */
    private boolean isCheck;

    private final List<Node> nodes = new ArrayList<>();


    private void loadFields(String fileds) {
        com.alibaba.fastjson.JSONArray jsonArrayWrapper = com.alibaba.fastjson.JSON.parseArray(fileds);
        buildNodeTree(jsonArrayWrapper,0);

        mAdapter = new SimpleTreeAdapter<>(mListView, context, nodes, 10);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initHead() {
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.tool_bar_back));
        getCenterTextView().setTextColor(Color.BLACK);
        getCenterTextView().setText("");
        setLeftNavigationIcon(R.mipmap.back_img);
    }

    @Override
    protected void initView() {
        position = getIntent().getIntExtra("my_pos",-1);
        String apply_fields = getIntent().getStringExtra("apply_fields");
        // With no fields, mAdapter stays null and tapping define just closes the screen.
        if(!TextUtils.isEmpty(apply_fields)){
            loadFields(apply_fields);
        }
    }


    // flattens the field tree; ids are numbered in visiting order and each node points to its parent's id
    private void buildNodeTree(com.alibaba.fastjson.JSONArray children,int parentId){
        // Ids follow depth-first order. For example, [{a, children:[{b}]}, {c}] gives a id1 pid0,
        // b id2 pid1, c id3 pid0.
        for (int i = 0; i < children.size(); i++) {
            nodeCounter++;
            JSONObject jsonObject = children.getJSONObject(i);
            Node node = new Node<>();
            node.setName(jsonObject.getString("name"));
            node.setField_type(jsonObject.getString("field_type"));
            node.setShow_type(jsonObject.getString("show_type"));
            node.setLabel(jsonObject.getString("label"));
            node.setDescript(jsonObject.getString("descript"));
            node.setIs_sensituve(jsonObject.getIntValue("is_sensituve"));
            node.setSelected(jsonObject.getIntValue("selected"));
            node.setIs_must(jsonObject.getIntValue("is_must"));
            node.setExample(jsonObject.getString("example"));

            node.setId(nodeCounter);
            node.setpId(parentId);
            nodes.add(node);
            // nodeCounter still equals this node's id here, so the children get it as their parent
            // id before the counter moves on.
            if(!TextUtils.isEmpty(jsonObject.getString("children"))){
                com.alibaba.fastjson.JSONArray children1 = jsonObject.getJSONArray("children");
                buildNodeTree(children1,nodeCounter);
            }
        }
    }

    @OnClick({R.id.define})
    public void onClick() {
        // Finishing without setResult means the caller receives a cancelled result.
        if (mAdapter == null
                || mAdapter.getAllNodes() == null
                || mAdapter.getAllNodes().size() <= 0) {
            finish();
            return;
        }

        List<Node> arrayList = filterCheckedNodes(mAdapter.getAllNodes(), 0);
        // If nothing is checked, the screen stays open and nothing is returned.
        if (isCheck && arrayList.size() > 0){
            Intent i = new Intent();
            // The list is sent as a Serializable extra, and the caller casts it back to
            // List<Node>.
            i.putExtra("tree_bean", (Serializable) arrayList);
            if(position != -1){
                i.putExtra("my_pos",position);
            }
            setResult(RESULT_OK,i);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_apply_fields);
        StatusBarUtils.setStatusBarColor(this, -1);
        ButterKnife.bind(this);
        initHead();
        initView();
    }

    // rebuilds the tree from the flat list, marking checked nodes as selected
    private List<Node> filterCheckedNodes(List<Node> children,int parentId){
        List<Node> list = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            if((Integer)children.get(i).getpId() == parentId){
                Node node = children.get(i);
                Node addNode = new Node<>();
                addNode.setName(node.getName());
                addNode.setField_type(node.getField_type());
                addNode.setShow_type(node.getShow_type());
                addNode.setLabel(node.getLabel());
                addNode.setDescript(node.getDescript());
                addNode.setIs_sensituve(node.getIs_sensituve());
                addNode.setSelected(node.getSelected());
                addNode.setIs_must(node.getIs_must());
                addNode.setExample(node.getExample());
                addNode.setId(node.getId());
                addNode.setpId(node.getpId());
                if(node.isChecked()){
                    isCheck = true;
                    addNode.setSelected(1);
                }else{
                    addNode.setSelected(0);
                }
                List<Node> nodes2 = filterCheckedNodes(children, (Integer) node.getId());
                addNode.setChildren(nodes2);
                list.add(addNode);
            }
        }
        return list;
    }
}
