/*
 * Shows shopping-cart rows in a RecyclerView and keeps three per-position collections in step with
 * them. The collections are a caller-supplied map of checked states, a list of subtotal strings
 * and a list of "may be checked" flags. Application rows (no service) are priced as price times
 * duration. Service rows are priced from the spec matching the row's spec id: a type-1 spec gives
 * a fixed price with a use count, and a type-2 spec gives price times duration. The selection
 * methods change the map, tell the listener, empty the derived lists and rebind every row so that
 * binding rebuilds those lists. Quantity buttons and the spec dialog build a ShopCartUpdateBean
 * and pass it to CartActionListener.onCartUpdate.
 */
package com.evridex.datashopapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.bean.request.ShopCartUpdateBean;
import com.evridex.datashopapp.bean.response.CartListBean;
import com.evridex.datashopapp.utils.DialogUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.datashopapp.views.ParseUtils;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @class describe 购物车适配器
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    /**
     * Rows in display order, held as the caller passed them. A row's index here is also its key in
     * checkedMap and its index in subtotals and checkedFlags.
     */
    private final List<CartListBean.ValidDTO> cartItems;
    /**
     * 各项小计总价
     */
    private final List<String> subtotals = new ArrayList<>();
    /**
     * Checked state keyed by row position, supplied and shared by the caller. toggleItem expects
     * the position to be present already, because it unboxes the current value before flipping it.
     */
    private final HashMap<Integer, Boolean> checkedMap;
    /**
     * Per position, true only when the row's subtotal parsed above zero at its last bind. It is
     * filled only in onBindViewHolder, so rows not yet bound have no entry or a null entry.
     * selectAll uses it to decide which entries may become checked.
     */
    private List<Boolean> checkedFlags = new ArrayList<>();
    private final Context context;
    // 接口类
    private final CartActionListener listener;
    private final boolean editable; // 是否允许编辑
    /**
     * Spec chosen in the dialog. showSpecDialog resets it to the row's current spec and the radio
     * handlers overwrite it. The confirm button compares it with the row's spec to decide whether
     * to send an update.
     */
    private Integer specId; // 规格ID
    /**
     * Money string of the spec radio last clicked. It is set only by the dialog's radio handlers
     * and is written into subtotals after the listener accepts a dialog update.
     */
    private String selectedMoney; // 当前选择规格金额

    /**
     * Only stores references. Subtotals and flags stay empty until rows are bound.
     */
    public CartAdapter(Context context,
                       List<CartListBean.ValidDTO> cartItems,
                       HashMap<Integer, Boolean> checkedMap, CartActionListener listener, boolean editable) {
        this.context = context;
        this.cartItems = cartItems;
        this.checkedMap = checkedMap;
        this.listener = listener;
        this.editable = editable;
    }

    /**
     * @return void
     * @description 清空集合数据
     */
    public void clearLists() {
        // Emptying both derived lists makes the next bind pass rebuild them row by row from the
        // current data. The size checks only skip clearing lists that are already empty.
        if (subtotals.size() > 0) {
            subtotals.clear();
        }
        if (checkedFlags.size() > 0) {
            checkedFlags.clear();
        }
    }

    /**
     * Stores a row's value at the row's own position, whatever order the rows are bound in.
     */
    private static <T> void setAt(List<T> list, int position, T value) {
        // Pads with nulls so that a row bound out of order can still be stored at its own index.
        // Example: with size 2 and position 4, three nulls are added at indices 2 to 4 and index 4
        // is then set. The nulls at 2 and 3 remain until those rows are bound, and readers treat
        // them as empty or false.
        while (list.size() <= position) {
            list.add(null);
        }
        list.set(position, value);
    }

    /**
     * Returns the live list, so the caller sees every later rebind and clear.
     */
    public List<String> getSubtotals() {
        return subtotals;
    }

    public HashMap<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    /**
     * Live list; entries may be null for positions that have not been bound.
     */
    public List<Boolean> getCheckedFlags() {
        return checkedFlags;
    }

    /**
     * @return void
     * @description 取消购物车列表所有选中
     */
    public void cancelSelection() {
        // Unchecks every checked entry in place; unchecked entries are left as they are.
        for (Map.Entry<Integer, Boolean> entry : checkedMap.entrySet()) {
            if (entry.getValue()) {
                entry.setValue(!entry.getValue());
            }
        }
        // The listener, the derived lists and the rebind run in the same order as in toggleItem
        // and selectAll.
        listener.onSelectionChanged(false);
        clearLists(); // 清空集合数据
        notifyDataSetChanged();
    }

    /**
     * @return void
     * @description 全选/反选
     */
    public void selectAll() {
        // 获取 Map 中的 entrySet
        Set<Map.Entry<Integer, Boolean>> entries = checkedMap.entrySet();

        // 判断是否存在未选中项
        boolean hasSelected = false;
        // Looks for any unchecked entry. If one exists, the next loop checks every eligible row;
        // if every entry is already checked, all of them are set to false instead, so repeated
        // calls toggle.
        for (Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry<Integer, Boolean> entry = iterator.next();
            if (!entry.getValue()) {
                hasSelected = true; // 发现未选中的项
                break; // 找到一个就退出循环
            }
        }

        // 根据 hasSelected 设置状态
        for (Map.Entry<Integer, Boolean> entry : entries) {
            // An entry can become true only when checkedFlags holds TRUE at its key. Keys past the
            // end of the list, null flags and false flags force the entry to false. Example: a map
            // {0:false, 1:false} with flags [true, false] becomes {0:true, 1:false}.
            if (entry.getKey() < checkedFlags.size() && Boolean.TRUE.equals(checkedFlags.get(entry.getKey()))) { // 是否允许选中
                entry.setValue(hasSelected);
            } else {
                entry.setValue(false);
            }

        }
        listener.onSelectionChanged(false);
        // The flags list is rebuilt by the rebind that notifyDataSetChanged triggers.
        if (subtotals.size() > 0) {
            clearLists(); // 勾选标记随重新绑定再生成
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null item list shows as zero rows instead of failing.
        return cartItems != null ? cartItems.size() : 0;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // still passed so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, parent, false);
        return new CartViewHolder(context, view);
    }

    /**
     * @return void
     * @description 选择/取消当前项
     */
    public void toggleItem(int position) {
        // Flips the stored state; a position with no entry throws on unboxing. This is the only
        // caller that passes true to onSelectionChanged.
        checkedMap.put(position, !checkedMap.get(position)); // 切换选择状态
        listener.onSelectionChanged(true);
        // The derived lists are emptied so the full rebind rebuilds subtotals and flags for every
        // row.
        clearLists(); // 清空集合数据
        notifyDataSetChanged(); // 通知适配器刷新 UI
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // The row's own item; the lambdas below capture it and the bind-time position.
        final CartListBean.ValidDTO dto = cartItems.get(position);
        // Chooses the layout: true shows the spec label with the subtotal and use count, false
        // shows the quantity stepper.
        boolean isSpec = false;
        // Use count of the matched type-1 spec; it stays 0 when no type-1 spec matches.
        int spec_count = 0;
        // Unit price of the matched type-2 spec. Null means the stepper and checkbox logic fall
        // back to javaMoney.
        String MONEY = null;
        CartListBean.ValidDTO cartItem = dto;
        if (editable) { // 可编辑
            // The checkbox state is set only when the map has this position; otherwise a recycled
            // holder keeps the state it was last bound with.
            if (checkedMap.get(position) != null) {
                holder.checkBox.setChecked(checkedMap.get(position));
            }
        } else { // 不可编辑
            // Read-only mode hides selection, disables the stepper and spec picker, and greys the
            // title and organisation text.
            holder.checkBox.setVisibility(View.GONE);
            holder.increaseButton.setEnabled(false);
            holder.decreaseButton.setEnabled(false);
            holder.specText.setEnabled(false);
            holder.titleView.setTextColor(context.getResources().getColor(R.color._square_text));
            holder.orgNameView.setTextColor(context.getResources().getColor(R.color._square_text));
        }
        // 区分数据概要与数据服务
        String javaMoney = null;
        // An item without a service is treated as an application row.
        if (dto.getService() == null) { // 数据概要
            CartListBean.ValidDTO.AppDto appDto = dto.getApplication();
            holder.titleView.setText(appDto.getApp_name());
            holder.orgNameView.setText(appDto.getOrg_name());
            holder.opennessIcon.setVisibility(View.GONE);
            // 加载应用图像图片
            DrawableTypeRequest<String> builder = Glide.with(context).load(ApiUrls.backupBaseUrl + appDto.getLogo());
            builder.placeholder(R.drawable.placeholder); // 设置临时显示的图片
            builder.thumbnail(0.2f); // 先显示缩略图的比例
            builder.crossFade();
            builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
            builder.error(R.mipmap.common_load_fail); // 设置加载失败显示的图片
            builder.into(holder.coverImage); // 把服务器返回的图片资源通过ImageView传到页面上显示
            // javaMoney is set only on this branch, so service rows reach the stepper logic with
            // it null.
            javaMoney = appDto.getPrice(); // 服务价格

            if (editable) { // 可编辑
                // Subtotal is unit price times duration, stored as the double's string form.
                // Example: "2.5" with duration 4 stores "10.0".
                setAt(subtotals, position, "" + ParseUtils.parseDouble(javaMoney) * dto.getDuration());
            } else {
                // Read-only application rows store "0.00"; their total text later comes from
                // getTotal_money instead.
                setAt(subtotals, position, "0.00");
            }
            isSpec = false;
        } else { // 数据服务
            holder.titleView.setText(dto.getService().getName());
            // An empty organisation name falls back to the sectors name.
            holder.orgNameView.setText(TextUtils.isEmpty(dto.getService().getOrganization_name())
                    ? dto.getService().getSectors_name() : dto.getService().getOrganization_name());
            int openness = dto.getService().getOpenness();
            // Openness codes 1, 2 and 3 pick an icon. Any other value clears the icon so a
            // recycled holder does not show the previous row's badge.
            switch (openness) {
                case 1:
                    holder.opennessIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_openness_all));
                    break;
                case 2:
                    holder.opennessIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_openness_shared));
                    break;
                case 3:
                    holder.opennessIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_openness_condition));
                    break;
                default:
                    holder.opennessIcon.setImageDrawable(null);
                    break;
            }
            // 加载服务图片
            DrawableTypeRequest<String> builder = Glide.with(context).load(ApiUrls.backupBaseUrl + dto.getService().getCover());
            builder.placeholder(R.drawable.placeholder); // 设置临时显示的图片
            builder.thumbnail(0.2f); // 先显示缩略图的比例
            builder.crossFade();
            builder.transform(new BitmapTransformation[]{new RoundedCornersTransformation(context)});
            builder.error(R.mipmap.common_load_fail); // 设置加载失败显示的图片
            builder.into(holder.coverImage); // 把服务器返回的图片资源通过ImageView传到页面上显示

            // A type-1 match stores the spec's money string as the subtotal without multiplying by
            // duration, and sets isSpec. The loop does not break, so the last matching entry wins.
            if (dto.getService().getRequest_spcs_info().getSpcs_type_1() != null) { // 判断是否有规格类型1
                List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_1 =
                        dto.getService().getRequest_spcs_info().getSpcs_type_1();
                for (int i = 0; i < spcs_type_1.size(); i++) {
                    CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO dto1 = spcs_type_1.get(i);
                    if (dto1.getId().equals(dto.getSpec_id())) { // 判断是否为当前选中规格
                        setAt(subtotals, position, dto1.getMoney());
                        spec_count = dto1.getSpcs_count();
                        isSpec = true;
                    }
                }
            }
            // A type-2 match is priced as money times duration and clears isSpec. It runs after
            // the type-1 loop, so a type-2 match takes priority when both lists hold the row's
            // spec id.
            if (dto.getService().getRequest_spcs_info().getSpcs_type_2() != null) { // 判断是否有规格类型2
                List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_2 =
                        dto.getService().getRequest_spcs_info().getSpcs_type_2();
                for (int i = 0; i < spcs_type_2.size(); i++) {
                    CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO dto2 = spcs_type_2.get(i);
                    if (dto2.getId().equals(dto.getSpec_id())) { // 判断是否为当前选中规格
                        MONEY = dto2.getMoney(); // 价格
                        setAt(subtotals, position, "" + ParseUtils.parseDouble(MONEY) * dto.getDuration());
                        isSpec = false;
                    }
                }
            }

            // With no spec lists at all the row is priced "0.00" and shown as a spec label, which
            // leaves its checkbox disabled. When the lists exist but none matches, nothing is
            // stored for this position on this bind.
            if (dto.getService().getRequest_spcs_info().getSpcs_type_1() == null
                    && dto.getService().getRequest_spcs_info().getSpcs_type_2() == null) {
                setAt(subtotals, position, "0.00");
                isSpec = true;
            }
        }

        if (isSpec) { // 显示规格
            holder.quantityLayout.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.VISIBLE);
            if (position < subtotals.size()) {
                // The label is the subtotal followed directly by the use count, with no separator.
                holder.specText.setText(("" + subtotals.get(position) + "" + spec_count + ""));
                // A row can be selected only when its stored subtotal is neither "0.00" nor empty.
                if ("0.00".equals(subtotals.get(position)) || TextUtils.isEmpty(subtotals.get(position))) {
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                } else {
                    holder.checkBox.setClickable(true);
                    holder.checkBox.setEnabled(true);
                }
            } else {
                // The row's position is not yet in subtotals, so only the count is shown and
                // selection stays disabled.
                holder.specText.setText(("" + spec_count + ""));
                holder.checkBox.setClickable(false);
                holder.checkBox.setEnabled(false);
            }
        } else { // 显示数量
            holder.quantityLayout.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.GONE);
            // Either an application row or a service row with no type-2 match; the unit price
            // shown is javaMoney.
            if (MONEY == null) {
                holder.specText.setText("" + javaMoney + "");
                holder.quantityView.setText("" + dto.getDuration());
                if (TextUtils.isEmpty(javaMoney)) {
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                } else {
                    // Double.parseDouble throws NumberFormatException on a non-numeric price,
                    // unlike the ParseUtils calls elsewhere. Prices at or below zero disable
                    // selection.
                    if (Double.parseDouble(javaMoney) <= 0) {
                        holder.checkBox.setClickable(false);
                        holder.checkBox.setEnabled(false);
                    } else {
                        holder.checkBox.setClickable(true);
                        holder.checkBox.setEnabled(true);
                    }
                }
            } else {
                // The unit price is shown beside the stepper, with the duration as the quantity.
                holder.specText.setText("" + MONEY + "");
                holder.quantityView.setText("" + dto.getDuration());
                if (TextUtils.isEmpty(MONEY)) {
                    holder.checkBox.setClickable(false);
                    holder.checkBox.setEnabled(false);
                } else {
                    if (Double.parseDouble(MONEY) <= 0) {
                        holder.checkBox.setClickable(false);
                        holder.checkBox.setEnabled(false);
                    } else {
                        holder.checkBox.setClickable(true);
                        holder.checkBox.setEnabled(true);
                    }
                }
            }
        }

        // 设置复选框选择切换
        holder.checkBox.setOnClickListener(v -> {
            // Uses the bind-time position. Every change rebinds all rows, so the captured value is
            // refreshed.
            toggleItem(position); // 切换选中
        });

        // Copies made effectively final so the click lambdas can capture them.
        String finalJavaMoney = javaMoney;
        String finalMONEY = MONEY;
        // 减
        holder.decreaseButton.setOnClickListener(v ->
                decreaseQuantity(finalMONEY == null ? finalJavaMoney : finalMONEY, holder, position, dto, v));

        // 增
        holder.increaseButton.setOnClickListener(v -> {
            // Clicks are ignored when the parsed unit price is at most zero.
            if (ParseUtils.parseDouble(finalMONEY == null ? finalJavaMoney : finalMONEY) <= 0) {
                return;
            }
            // Reads the quantity from the displayed text, so consecutive clicks build on each
            // other before any rebind.
            int quantity = ParseUtils.parseInt(holder.quantityView.getText().toString()) + 1;
            holder.quantityView.setText("" + quantity);
            // 基于当前价格计算小计金额
            if (position < subtotals.size()) {
                // Subtotal is recomputed as unit price times the new quantity. Example: 2.5 with
                // quantity 4 gives "10.0". It is written only if the row already has a slot.
                subtotals.set(position, "" + ParseUtils.parseDouble(finalMONEY == null ? finalJavaMoney : finalMONEY) * quantity);
                DialogUtils.setPriceText(context, holder.totalView, subtotals.get(position), "");
            }

            // Updates the model so later binds show the new duration. Passing spec 0 keeps the
            // row's spec, and position -1 sends isClear false.
            cartItem.setDuration(quantity);
            updateCart(cartItem, quantity, 0, -1);
            if (listener != null) {
                listener.onSelectionChanged(false);
            }
        });

        // 删除
        holder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                // Only notifies by item id; the adapter's lists and map are left for the listener
                // to rebuild.
                listener.onItemRemove(dto.getId());
            }
        });

        // 规格选择
        holder.specText.setOnClickListener(v -> {
            // Application rows have no spec lists, so only service rows open the dialog.
            if (cartItem.getService() != null) { // 数据概要不能选择规格
                showSpecDialog(dto, position);
            }
        });

        // 默认是否勾选当前项,判断金额是否为0.00，若是则为false
        if (dto.getService() != null) { // 数据服务
            // Service rows: the flag is true only when the stored subtotal parses above zero. The
            // total view shows that subtotal, or a blank price when the subtotal is missing or
            // empty.
            if (subtotals.size() > 0) {
                if (position < subtotals.size()) {
                    if (!TextUtils.isEmpty(subtotals.get(position))) {
                        if (ParseUtils.parseDouble(subtotals.get(position)) <= 0) { // 无效数据
                            setAt(checkedFlags, position, false);
                        } else { // 金额有效
                            setAt(checkedFlags, position, true);
                        }
                        DialogUtils.setPriceText(context, holder.totalView, subtotals.get(position), "");
                    } else {
                        setAt(checkedFlags, position, false);
                        DialogUtils.setPriceText(context, holder.totalView, "", "");
                    }
                } else {
                    setAt(checkedFlags, position, false);
                    DialogUtils.setPriceText(context, holder.totalView, "", "");
                }
            } else {
                setAt(checkedFlags, position, false);
                DialogUtils.setPriceText(context, holder.totalView, "", "");
            }
        } else { // 数据概要
            // Editable application rows apply the same rule as service rows, using the
            // price-times-duration subtotal.
            if (editable) {
                if (subtotals.size() > 0) {
                    if (position < subtotals.size()) {
                        if (!TextUtils.isEmpty(subtotals.get(position))) {
                            if (ParseUtils.parseDouble(subtotals.get(position)) <= 0) { // 无效数据
                                setAt(checkedFlags, position, false);
                            } else { // 金额有效
                                setAt(checkedFlags, position, true);
                            }
                            DialogUtils.setPriceText(context, holder.totalView, subtotals.get(position), "");
                        } else {
                            setAt(checkedFlags, position, false);
                            DialogUtils.setPriceText(context, holder.totalView, "", "");
                        }
                    } else {
                        setAt(checkedFlags, position, false);
                        DialogUtils.setPriceText(context, holder.totalView, "", "");
                    }
                } else {
                    setAt(checkedFlags, position, false);
                    DialogUtils.setPriceText(context, holder.totalView, "", "");
                }

            } else {
                // Read-only application rows are never eligible for selection and show the
                // application's own total money.
                setAt(checkedFlags, position, false);
                DialogUtils.setPriceText(context, holder.totalView, dto.getApplication().getTotal_money(), "");
            }
        }
    }

    /**
     * Shared by the decrease button. It does nothing when the unit price parses to at most zero.
     */
    public void decreaseQuantity(String money, CartViewHolder holder, int position, CartListBean.ValidDTO dto, View view) {
        if (ParseUtils.parseDouble(money) <= 0) {
            return;
        }
        int quantity = ParseUtils.parseInt(holder.quantityView.getText().toString());
        // The quantity never drops below 1. Example: 3 becomes 2 and the subtotal becomes 2 times
        // the unit price.
        if (quantity > 1) {
            quantity -= 1; // 处理减法
            holder.quantityView.setText(quantity + ""); // 更新文本
            if (position < subtotals.size()) {
                // 更新小计金额
                subtotals.set(position, "" + ParseUtils.parseDouble(money) * quantity);
                DialogUtils.setPriceText(context, holder.totalView, subtotals.get(position), "");
            }

            // Same model update, server request and listener notification as the increase path.
            dto.setDuration(quantity);
            updateCart(dto, quantity, 0, -1);
            if (listener != null) {
                listener.onSelectionChanged(false);
            }
        }
    }

    /**
     * @param dto
     * @param pos
     * @return void
     * @description 多规格选择弹窗
     */
    @SuppressLint("")
    private void showSpecDialog(CartListBean.ValidDTO dto, int pos) {
        // A null item returns before any dialog is created.
        if (dto == null) {
            return;
        }
        // Starting from the row's current spec means confirming without a new pick sends nothing.
        specId = dto.getSpec_id(); // 当前已选规格
        CartListBean.ValidDTO.ServiceDTO service = dto.getService();
        // The dialog is shown first so that its window exists; setContentView on that window then
        // replaces the builder's default content.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.bottom_dialog).show(); // 创建并显示
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_multispec_data, null); // 创建弹窗布局

        // 获取当前弹窗的窗口属性
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full screen width and bottom gravity make the dialog a bottom sheet.
        params.width = com.evridex.component.thread.DisplayUtils.getScreenWidth(context); // 设置宽度，按全屏宽度
        // Clearing these flags lets views in the dialog take focus and receive the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 设置键盘交互模式为 SOFT_INPUT_STATE_VISIBLE，显示键盘
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setGravity(Gravity.BOTTOM); // 设置弹窗位置在底部
        dialog.getWindow().setAttributes(params); // 把属性设置给窗体

        dialog.getWindow().setContentView(dialogView); // 加载布局
        dialog.setCanceledOnTouchOutside(true); // 允许点击弹窗外面关闭弹窗
        dialog.setCancelable(true); // 允许点击返回关闭弹窗

        ImageView closeButton = dialogView.findViewById(R.id.dialog_dismiss);
        LinearLayout timeLayout = dialogView.findViewById(R.id.timeLayout);
        RadioButton spec1 = dialogView.findViewById(R.id.spec1);
        RadioButton spec2 = dialogView.findViewById(R.id.spec2);
        View viewLine1 = dialogView.findViewById(R.id.viewLine1);
        View viewLine2 = dialogView.findViewById(R.id.viewLine2);
        LinearLayout timeLayout1 = dialogView.findViewById(R.id.timeLayout1);
        RadioButton type2Spec1 = dialogView.findViewById(R.id.type2Spec1);
        RadioButton type2Spec2 = dialogView.findViewById(R.id.type2Spec2);
        RadioButton cpu = dialogView.findViewById(R.id.cpu);
        LinearLayout timeLayout2 = dialogView.findViewById(R.id.timeLayout2);
        TextView sure = dialogView.findViewById(R.id.sure);

        // 显示内容
        dialogView.findViewById(R.id.apply_now_layout).setVisibility(View.GONE);
        dialogView.findViewById(R.id.dialog_add_cart).setVisibility(View.GONE);
        dialogView.findViewById(R.id.dialog_sure_layout).setVisibility(View.VISIBLE);
        cpu.setVisibility(View.GONE);
        timeLayout2.setVisibility(View.GONE);
        // 加载规格类型1
        if (service.getRequest_spcs_info().getSpcs_type_1() != null
                && service.getRequest_spcs_info().getSpcs_type_1().size() > 0) {
            timeLayout.setVisibility(View.VISIBLE);
            viewLine1.setVisibility(View.VISIBLE);
            // Only the first two entries get radios. Every index above 0 writes entry 1 into
            // spec2. Example: money "30" and count 10 give a label with a per-use price of 3.0. A
            // count of 0 gives an infinite per-use price, and a non-numeric money string throws.
            for (int i = 0; i < service.getRequest_spcs_info().getSpcs_type_1().size(); i++) {
                if (i == 0) {
                    spec1.setVisibility(View.VISIBLE);
                    String money = service.getRequest_spcs_info().getSpcs_type_1().get(0).getMoney();
                    String count = String.valueOf(service.getRequest_spcs_info().getSpcs_type_1().get(0).getSpcs_count());
                    double intValue = Double.parseDouble(service.getRequest_spcs_info().getSpcs_type_1().get(0).getMoney());
                    double intValue1 = service.getRequest_spcs_info().getSpcs_type_1().get(0).getSpcs_count();
                    spec1.setText(money + "元/" + count + "次" + "  （" + (intValue / intValue1) + "元/次）");
                } else {
                    spec2.setVisibility(View.VISIBLE);
                    String money = service.getRequest_spcs_info().getSpcs_type_1().get(1).getMoney();
                    String count = String.valueOf(service.getRequest_spcs_info().getSpcs_type_1().get(1).getSpcs_count());
                    double intValue = Double.parseDouble(service.getRequest_spcs_info().getSpcs_type_1().get(1).getMoney());
                    double intValue1 = service.getRequest_spcs_info().getSpcs_type_1().get(1).getSpcs_count();
                    spec2.setText(money + "元/" + count + "次" + "  （" + (intValue / intValue1) + "元/次）");
                }
            }
        }

        // 加载规格类型2
        if (service.getRequest_spcs_info().getSpcs_type_2() != null
                && service.getRequest_spcs_info().getSpcs_type_2().size() > 0) {
            timeLayout1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.VISIBLE);
            // Type-2 radios show a monthly price with unlimited uses, using at most the first two
            // entries as above.
            for (int i = 0; i < service.getRequest_spcs_info().getSpcs_type_2().size(); i++) {
                if (i == 0) {
                    type2Spec1.setVisibility(View.VISIBLE);
                    type2Spec1.setText(service.getRequest_spcs_info().getSpcs_type_2().get(0).getMoney() + "元/月  （次数不限）");
                } else {
                    type2Spec2.setVisibility(View.VISIBLE);
                    type2Spec2.setText(service.getRequest_spcs_info().getSpcs_type_2().get(1).getMoney() + "元/月  （次数不限）");
                }
            }
        }

        // Pre-checks the radio whose spec id matches the row, by list index: index 0 goes to the
        // first radio, any other index to the second.
        if (dto.getService().getRequest_spcs_info().getSpcs_type_1() != null) { // 有规格类型1
            List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_1 =
                    dto.getService().getRequest_spcs_info().getSpcs_type_1();
            for (int i = 0; i < spcs_type_1.size(); i++) { // 根据规格ID回显当前选中的规格
                CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO dto1 = spcs_type_1.get(i);
                if (dto1.getId().equals(dto.getSpec_id())) { // 判断是否为当前选中规格
                    if (dto1.getId().equals(dto.getSpec_id())) {
                        if (i == 0) {
                            spec1.setChecked(true);
                        } else {
                            spec2.setChecked(true);
                        }
                    }
                }
            }
        }
        if (dto.getService().getRequest_spcs_info().getSpcs_type_2() != null) { // 有规格类型2
            List<CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO> spcs_type_2 =
                    dto.getService().getRequest_spcs_info().getSpcs_type_2();
            for (int i = 0; i < spcs_type_2.size(); i++) {
                CartListBean.ValidDTO.ServiceDTO.RequestSpcsInfoDTO.SpcsInfoDTO dto2 = spcs_type_2.get(i);
                if (dto2.getId().equals(dto.getSpec_id())) { // 判断是否为当前选中规格
                    if (i == 0) {
                        type2Spec1.setChecked(true);
                    } else {
                        type2Spec2.setChecked(true);
                    }
                }
            }
        }

        // 规格组1- 选中第一个
        spec1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specId = service.getRequest_spcs_info().getSpcs_type_1().get(0).getId();
                selectedMoney = service.getRequest_spcs_info().getSpcs_type_1().get(0).getMoney();
                spec1.setChecked(true);
                spec2.setChecked(false);

                type2Spec1.setChecked(false);
                type2Spec2.setChecked(false);
            }
        });
        // 规格组1- 选中第二个
        spec2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specId = service.getRequest_spcs_info().getSpcs_type_1().get(1).getId();
                selectedMoney = service.getRequest_spcs_info().getSpcs_type_1().get(1).getMoney();
                spec1.setChecked(false);
                spec2.setChecked(true);

                type2Spec1.setChecked(false);
                type2Spec2.setChecked(false);
            }
        });
        // 规格组2- 选中第一个
        type2Spec1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specId = service.getRequest_spcs_info().getSpcs_type_2().get(0).getId();
                selectedMoney = service.getRequest_spcs_info().getSpcs_type_2().get(0).getMoney();
                spec1.setChecked(false);
                spec2.setChecked(false);

                type2Spec1.setChecked(true);
                type2Spec2.setChecked(false);
            }
        });
        // 规格组2- 选中第二个
        type2Spec2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                specId = service.getRequest_spcs_info().getSpcs_type_2().get(1).getId();
                selectedMoney = service.getRequest_spcs_info().getSpcs_type_2().get(1).getMoney();
                spec1.setChecked(false);
                spec2.setChecked(false);

                type2Spec1.setChecked(false);
                type2Spec2.setChecked(true);
            }
        });

        // 关闭
        closeButton.setOnClickListener(v -> dialog.dismiss());

        // 确定
        sure.setOnClickListener(v -> {
            // An update is sent only when the chosen spec differs; it resets duration to 1 and
            // passes the row's position.
            if (specId != dto.getSpec_id()) {
                updateCart(dto, 1, specId, pos);
            }
            dialog.dismiss();
        });
    }

    /**
     * @return void
     * @description 更新购物车
     */
    private void updateCart(CartListBean.ValidDTO dto, int quantity, int specId, int pos) {
        // Duration carries the quantity; quantity is always 1 and duration method always 1.
        ShopCartUpdateBean shopCartUpdateBean = new ShopCartUpdateBean();
        shopCartUpdateBean.setCart_id(dto.getCart_id());
        shopCartUpdateBean.setDuration(quantity);
        shopCartUpdateBean.setDuration_method(1);
        shopCartUpdateBean.setId(dto.getId());
        shopCartUpdateBean.setQuantity(1);
        shopCartUpdateBean.setIs_subscribe(dto.getIs_subscribe());
        // A spec id of 0 means keep the row's current spec, as the stepper callers pass.
        if (specId == 0) {
            shopCartUpdateBean.setSpec_id(dto.getSpec_id());
        } else {
            shopCartUpdateBean.setSpec_id(specId);
        }

        if (listener != null) {
            boolean flag;
            // isClear is true only for the dialog path, the only caller that passes a real
            // position.
            if (pos == -1) {
                flag = false;
            } else {
                flag = true;
            }
            // When the listener reports success, the row's subtotal becomes the money of the last
            // clicked spec and selection listeners are notified.
            if (listener.onCartUpdate(shopCartUpdateBean, pos, flag)) {
                setAt(subtotals, pos, "" + selectedMoney);
                listener.onSelectionChanged(false);
            }
        }
    }

    /**
     * 内部类：CartViewHolder
     */
    static class CartViewHolder extends RecyclerView.ViewHolder {
        TextView deleteButton;
        TextView totalView;
        TextView decreaseButton;
        TextView quantityView;
        TextView increaseButton;
        TextView labelView;
        CheckBox checkBox;
        TextView titleView;
        TextView orgNameView;
        ImageView coverImage;
        ImageView opennessIcon;
        TextView specText;
        LinearLayout quantityLayout;

        /**
         * Looks up each child view once per holder, so binding does not search the layout again.
         */
        public CartViewHolder(Context context, View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cartCheckBox);
            titleView = itemView.findViewById(R.id.cartTitle);
            decreaseButton = itemView.findViewById(R.id.decreaseButton);
            quantityView = itemView.findViewById(R.id.quantityTextView);
            increaseButton = itemView.findViewById(R.id.increaseButton);
            orgNameView = itemView.findViewById(R.id.cartOrgName);
            coverImage = itemView.findViewById(R.id.cartCoverImage);
            opennessIcon = itemView.findViewById(R.id.opennessIcon);
            specText = itemView.findViewById(R.id.specText);
            labelView = itemView.findViewById(R.id.labelView);
            totalView = itemView.findViewById(R.id.totalView);
            deleteButton = itemView.findViewById(R.id.deleteButton);
            quantityLayout = itemView.findViewById(R.id.quantityLayout);
        }
    }

    /**
     * Callbacks the adapter relies on for removal, selection changes and server updates.
     */
    public interface CartActionListener {
        void onItemRemove(String id);

        /**
         * Receives true only from toggleItem; every other caller passes false.
         */
        void onSelectionChanged(boolean isFinish);

        /**
         * Returning true tells the adapter the update was accepted, which triggers the subtotal
         * write in updateCart.
         */
        boolean onCartUpdate(ShopCartUpdateBean shopCartUpdateBean, int pos, boolean isClear);
    }

}
