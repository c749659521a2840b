/*
 * Shows communicate records as a chat list, placing a record on the right when its creator equals
 * currentUserId and on the left otherwise. getItemViewType picks the side, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the holder. A record with an empty
 * create time is drawn as an attachment, either an image or a file card; any other record is drawn
 * as dated text, with an optional tappable span that calls the ActionCallback. Tapping an image
 * opens PhotoViewActivity over urlList, and tapping a file opens FileSeeActivity.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.activity.demand.ActionCallback;
import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.evridex.datashopapp.bean.response.CommunicateRecordsBean;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.selectfile.activity.PhotoViewActivity;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DemandChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Rows are read straight from this list by position; updateRecords replaces the reference.
     */
    private List<CommunicateRecordsBean> records;
    /**
     * Full image URLs handed to the photo viewer. openPhotoPreview searches this list for the
     * tapped image to choose the start index.
     */
    private ArrayList<String> urlList;
    /**
     * View type codes: 1 selects the left layout and holder, and 2 selects the right ones.
     */
    private int leftViewType = 1;
    private int rightViewType = 2;
    /**
     * equals is called on this value for every row, so it must not be null.
     */
    private String currentUserId;
    private ActionCallback listener;


    public DemandChatAdapter(Context context, List<CommunicateRecordsBean> records, ArrayList<String> urlList, String currentUserId, boolean canTurnOnOffline, ActionCallback listener) {
        this.context = context;
        this.records = records;
        this.currentUserId = currentUserId;
        this.listener = listener;
        this.urlList = urlList;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with currentUserId "u1", a record created by "u1" returns 2 and goes right. Any
        // other creator, including null, returns 1.
        if (currentUserId.equals(records.get(position).getCreate_user())) {
            return rightViewType;
        } else {
            return leftViewType;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the branch, which matches the view type because
        // onCreateViewHolder builds a LiftViewHolder only for type 1.
        if (holder instanceof LiftViewHolder) {
            LiftViewHolder itemViewHolder = (LiftViewHolder) holder;
            // An empty or null create time marks an attachment row. All four views are hidden
            // first, so a recycled holder drops whatever the previous record showed, and ref_file
            // then decides what to reveal.
            if (TextUtils.isEmpty(records.get(position).getCreate_time())) {
                itemViewHolder.tv_left_content.setVisibility(View.GONE);
                itemViewHolder.tv_left_date.setVisibility(View.GONE);
                itemViewHolder.img_left_pic.setVisibility(View.GONE);
                itemViewHolder.left_file_layout.setVisibility(View.GONE);
                String ref_file = records.get(position).getRef_file();
                // A path with no dot, or with its only dot at index 0, leaves everything hidden.
                // Otherwise format is the text from the last dot, so "a/photo_1.JPG" gives ".JPG".
                if (ref_file.lastIndexOf(".") > 0) {
                    String format = ref_file.substring(ref_file.lastIndexOf("."));
                    // Only these six spellings count as images; ".Png", for example, falls through
                    // to the file card.
                    if (format.contains(".png") || format.contains(".PNG") || format.contains(".jpg") || format.contains(".JPG") || format.contains(".jpeg") || format.contains(".JPEG")) {
                        itemViewHolder.img_left_pic.setVisibility(View.VISIBLE);
                        // The path is resolved against ApiUrls.backupBaseUrl. The request shows a
                        // placeholder, loads a thumbnail at 0.2 of full size first, cross-fades
                        // in, rounds the corners and falls back to an error image.
                        DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context).load(ApiUrls.backupBaseUrl + ref_file);
                        imageRequestBuilder.placeholder(R.drawable.placeholder);
                        imageRequestBuilder.thumbnail(0.2f);
                        imageRequestBuilder.crossFade();
                        imageRequestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context)});
                        imageRequestBuilder.error(R.mipmap.common_load_fail);
                        imageRequestBuilder.into(itemViewHolder.img_left_pic);
                        // Tapping the image opens the gallery, with openPhotoPreview choosing
                        // which entry to start at.
                        itemViewHolder.img_left_pic.setOnClickListener(view -> {
                            openPhotoPreview(ref_file, position);
                        });
                    } else {
                        itemViewHolder.left_file_layout.setVisibility(View.VISIBLE);
                        // The ".doc" test also catches ".docx", and the icon is cleared for other
                        // types so a recycled holder does not keep the previous record's icon.
                        if (format.contains(".doc") || format.contains(".docx")) {
                            itemViewHolder.left_file_img.setImageResource(R.mipmap.media_word);
                        } else if (format.contains(".pdf")) {
                            itemViewHolder.left_file_img.setImageResource(R.mipmap.media_pdf);
                        } else if (format.contains(".xlsx")) {
                            itemViewHolder.left_file_img.setImageResource(R.mipmap.media_xlsx);
                        } else if (format.contains(".word")) {
                            itemViewHolder.left_file_img.setImageResource(R.mipmap.media_word1);
                        } else {
                            itemViewHolder.left_file_img.setImageDrawable(null);
                        }

                        // showFileName writes the display name into the text view, and the title
                        // below is read back from it with the extension added. Example:
                        // "docs/report_123.pdf" shows "report" and gives the title "report.pdf".
                        showFileName(ref_file, itemViewHolder.left_file_content);
                        String fileName = "";
                        int index = ref_file.lastIndexOf(".");
                        if (index > 0) {
                            fileName = itemViewHolder.left_file_content.getText().toString() + ref_file.substring(index);
                        }
                        final String finalFileName = fileName;
                        itemViewHolder.left_file_layout.setOnClickListener(view -> {
                            // FileSeeActivity gets the built title and the full URL as the extras
                            // "title" and "url".
                            context.startActivity(new Intent(context, FileSeeActivity.class)
                                    .putExtra("title", finalFileName)
                                    .putExtra("url", ApiUrls.backupBaseUrl + ref_file));
                        });
                    }
                }

            } else {
                // Text row: the date and content are shown, and both attachment views are hidden,
                // again resetting any recycled state.
                itemViewHolder.tv_left_content.setVisibility(View.VISIBLE);
                itemViewHolder.tv_left_date.setVisibility(View.VISIBLE);
                itemViewHolder.img_left_pic.setVisibility(View.GONE);
                itemViewHolder.left_file_layout.setVisibility(View.GONE);
                itemViewHolder.tv_left_date.setText(records.get(position).getCreate_time());
                String content = records.get(position).getContent();
                // Only content containing this fixed phrase gets a tappable part; tapping it calls
                // listener.onTrigger().
                if (content.contains("是否立即进行转派")) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    ClickableSpan clickSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            listener.onTrigger();
                        }
                    };
                    // The span covers the four characters right after the first "击". Example: if
                    // it sits at index 10, the click span and the blue colour cover indices 11 to
                    // 14, with the end index 15 exclusive.
                    int index = content.indexOf("击");
                    spannableStringBuilder.setSpan(clickSpan, index + 1, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.BLUE), index + 1, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    itemViewHolder.tv_left_content.setText(spannableStringBuilder);
                    // Without LinkMovementMethod the TextView does not pass taps to the
                    // ClickableSpan.
                    itemViewHolder.tv_left_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    itemViewHolder.tv_left_content.setText(content);
                }

            }


        } else {
            // Any holder that is not a LiftViewHolder is cast here; onCreateViewHolder builds only
            // these two kinds.
            RightViewHolder itemViewHolder = (RightViewHolder) holder;
            if (TextUtils.isEmpty(records.get(position).getCreate_time())) {
                itemViewHolder.tv_right_content.setVisibility(View.GONE);
                itemViewHolder.tv_right_date.setVisibility(View.GONE);
                itemViewHolder.img_right_pic.setVisibility(View.GONE);
                itemViewHolder.right_file_layout.setVisibility(View.GONE);
                // Same attachment handling as the left branch, applied to the right-side views.
                String ref_file = records.get(position).getRef_file();
                if (ref_file.lastIndexOf(".") > 0) {
                    String format = ref_file.substring(ref_file.lastIndexOf("."));
                    if (format.contains(".png") || format.contains(".PNG") || format.contains(".jpg") || format.contains(".JPG") || format.contains(".jpeg") || format.contains(".JPEG")) {
                        itemViewHolder.img_right_pic.setVisibility(View.VISIBLE);
                        DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context).load(ApiUrls.backupBaseUrl + ref_file);
                        imageRequestBuilder.placeholder(R.drawable.placeholder);
                        imageRequestBuilder.thumbnail(0.2f);
                        imageRequestBuilder.crossFade();
                        imageRequestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context)});
                        imageRequestBuilder.error(R.mipmap.common_load_fail);
                        imageRequestBuilder.into(itemViewHolder.img_right_pic);
                        itemViewHolder.img_right_pic.setOnClickListener(view -> {
                            openPhotoPreview(ref_file, position);
                        });
                    } else {
                        itemViewHolder.right_file_layout.setVisibility(View.VISIBLE);
                        if (format.contains(".doc") || format.contains(".docx")) {
                            itemViewHolder.right_file_img.setImageResource(R.mipmap.media_word);
                        } else if (format.contains(".pdf")) {
                            itemViewHolder.right_file_img.setImageResource(R.mipmap.media_pdf);
                        } else if (format.contains(".xlsx")) {
                            itemViewHolder.right_file_img.setImageResource(R.mipmap.media_xlsx);
                        } else if (format.contains(".word")) {
                            itemViewHolder.right_file_img.setImageResource(R.mipmap.media_word1);
                        }

                        showFileName(ref_file, itemViewHolder.right_file_content);
                        String fileName = "";
                        int index = ref_file.lastIndexOf(".");
                        if (index > 0) {
                            fileName = itemViewHolder.right_file_content.getText().toString() + ref_file.substring(index);
                        }
                        final String finalFileName = fileName;
                        itemViewHolder.right_file_layout.setOnClickListener(view -> {
                            context.startActivity(new Intent(context, FileSeeActivity.class)
                                    .putExtra("title", finalFileName)
                                    .putExtra("url", ApiUrls.backupBaseUrl + ref_file));
                        });
                    }
                }

            } else {
                itemViewHolder.tv_right_content.setVisibility(View.VISIBLE);
                itemViewHolder.tv_right_date.setVisibility(View.VISIBLE);
                itemViewHolder.right_file_layout.setVisibility(View.GONE);
                itemViewHolder.img_right_pic.setVisibility(View.GONE);
                itemViewHolder.tv_right_date.setText(records.get(position).getCreate_time());
                String content = records.get(position).getContent();
                // This checks only the two-character phrase, which the left side's longer phrase
                // also contains, and adds no colour span.
                if (content.contains("转派")) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            listener.onTrigger();
                        }
                    };
                    // The same 4-character span rule after "击" applies here; no span is set when
                    // "击" is missing or fewer than 4 characters follow it.
                    int index = content.indexOf("击");
                    if (index >= 0 && index + 5 <= content.length()) {
                        spannableStringBuilder.setSpan(clickableSpan, index + 1, index + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    itemViewHolder.tv_right_content.setText(spannableStringBuilder);
                    itemViewHolder.tv_right_content.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    itemViewHolder.tv_right_content.setText(content);
                }

            }

        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 inflates the left row layout; every other value gets the right one.
        if (viewType == leftViewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_detail_left, parent, false);
            RecyclerView.ViewHolder holder = new LiftViewHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_detail_right, parent, false);
            RecyclerView.ViewHolder holder = new RightViewHolder(view);
            return holder;
        }

    }

    /**
     * Both lists are replaced together because openPhotoPreview matches a row position against
     * urlList. notifyDataSetChanged then rebinds every visible row.
     */
    public void updateRecords(List<CommunicateRecordsBean> records, ArrayList<String> urlList) {
        this.records = records;
        this.urlList = urlList;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these fields from item_demand_detail_left through the generated
     * binding class, so every listed id must exist in that layout.
     */
    class LiftViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_left_content)
        TextView tv_left_content;
        @BindView(R.id.tv_left_date)
        TextView tv_left_date;
        @BindView(R.id.img_left_pic)
        ImageView img_left_pic;
        @BindView(R.id.left_file_layout)
        RelativeLayout left_file_layout;
        @BindView(R.id.left_file_content)
        TextView left_file_content;
        @BindView(R.id.left_file_size)
        TextView left_file_size;
        @BindView(R.id.left_file_img)
        ImageView left_file_img;

        public LiftViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Bound from item_demand_detail_right the same way; field order here does not affect binding.
     */
    class RightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.right_file_content)
        TextView right_file_content;
        @BindView(R.id.right_file_img)
        ImageView right_file_img;
        @BindView(R.id.right_file_layout)
        RelativeLayout right_file_layout;
        @BindView(R.id.right_file_size)
        TextView right_file_size;
        @BindView(R.id.img_right_pic)
        ImageView img_right_pic;
        @BindView(R.id.tv_right_content)
        TextView tv_right_content;
        @BindView(R.id.tv_right_date)
        TextView tv_right_date;

        public RightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Chooses the gallery start index. If urlList has an entry at position that equals the full
     * URL of ref_file, position is used; otherwise the first equal entry is searched for. If
     * nothing matches, currentPosition is left out of the bundle. Example: urlList [A, B] with
     * image B tapped at chat row 5 gives size 2 <= 5, so the scan finds index 1.
     */
    private void openPhotoPreview(String ref_file, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", urlList);
        if (urlList.size() <= position) {
            for (int i = 0; i < urlList.size(); i++) {
                if (urlList.get(i).equals(ApiUrls.backupBaseUrl + ref_file)) {
                    bundle.putInt("currentPosition", i);
                    break;
                }
            }
        } else {
            if ((ApiUrls.backupBaseUrl + ref_file).equals(urlList.get(position))) {
                bundle.putInt("currentPosition", position);
            } else {
                for (int i = 0; i < urlList.size(); i++) {
                    if (urlList.get(i).equals(ApiUrls.backupBaseUrl + ref_file)) {
                        bundle.putInt("currentPosition", i);
                        break;
                    }
                }
            }
        }


        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the text between the last "/" and the last "_". When either is missing or at index 0,
     * or the "_" comes before the "/", it shows everything after the last "/" instead. Example:
     * "a/b_c/d.pdf" has "_" at 3 and "/" at 5, so "d.pdf" is shown; "x_1.pdf" has no "/", so the
     * whole string is shown.
     */
    private void showFileName(String fileName, TextView textView) {
        int index_start = fileName.lastIndexOf("/");
        int index_end = fileName.lastIndexOf("_");
        if (index_start <= 0 || index_end <= 0 || index_end <= index_start) {
            textView.setText(fileName.substring(index_start + 1));
        } else {
            textView.setText(fileName.substring(index_start + 1, index_end));
        }
    }
}
