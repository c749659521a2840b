/*
 * Lists a demand's attached files, one row per relative path in filePaths, each joined with
 * ApiUrls.backupBaseUrl. Image paths appear as a rounded Glide preview that opens
 * PhotoViewActivity over urlList. Any other path with a dot becomes a file card with a type icon,
 * a display name from showFileName and a size fetched on a background thread; tapping the card
 * opens FileSeeActivity. updateData replaces both arrays and redraws every row.
 */
package com.evridex.datashopapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.activity.demand.FileSeeActivity;
import com.evridex.datashopapp.config.ApiUrls;
import com.evridex.datashopapp.utils.CacheUtils;
import com.evridex.datashopapp.utils.RoundedCornersTransformation;
import com.evridex.selectfile.activity.PhotoViewActivity;
import com.renvolia.R;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DemandDetailFileAdapter extends RecyclerView.Adapter<DemandDetailFileAdapter.FileViewHolder> {

    private Context context;
    /**
     * Relative paths, one per row; getItemCount is this array's length.
     */
    private String[] filePaths;
    /**
     * Full image URLs for the photo viewer; the tap handler looks the tapped image up in here.
     */
    private ArrayList<String> urlList;

    public DemandDetailFileAdapter(Context context, String[] filePaths, ArrayList<String> urlList) {
        this.context = context;
        this.filePaths = filePaths;
        this.urlList = urlList;
    }

    @Override
    public int getItemCount() {
        return filePaths.length;
    }

    /**
     * Both arrays are swapped together so the tap handler matches paths against the matching URL
     * list.
     */
    public void updateData(String[] filePaths, ArrayList<String> urlList) {
        this.filePaths = filePaths;
        this.urlList = urlList;
        notifyDataSetChanged();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_demand_detail_file, parent, false);
        FileViewHolder holder = new FileViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        // Both views start hidden so a recycled holder shows only what this path calls for. A path
        // with no dot past index 0 shows nothing at all.
        holder.item_demand_detail_file_layout.setVisibility(View.GONE);
        holder.item_demand_detail_pic.setVisibility(View.GONE);
        String filePath = filePaths[position];
        if (filePath.lastIndexOf(".") > 0) {
            String format = filePath.substring(filePath.lastIndexOf("."));
            // The same six image spellings as in the chat adapter; every other extension gets the
            // file card.
            if (format.contains(".png") || format.contains(".PNG") || format.contains(".jpg") || format.contains(".JPG") || format.contains(".jpeg") || format.contains(".JPEG")) {
                holder.item_demand_detail_pic.setVisibility(View.VISIBLE);
                DrawableTypeRequest<String> imageRequestBuilder = Glide.with(context).load(ApiUrls.backupBaseUrl + filePath);
                imageRequestBuilder.placeholder(R.drawable.placeholder);
                imageRequestBuilder.thumbnail(0.2f);
                imageRequestBuilder.crossFade();
                imageRequestBuilder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new RoundedCornersTransformation(context)});
                imageRequestBuilder.error(R.mipmap.common_load_fail);
                imageRequestBuilder.into(holder.item_demand_detail_pic);

                // filePaths is read again at tap time. The entry at position is used when it
                // equals the full URL, otherwise the first equal entry, and with no match
                // currentPosition is left out. Example: filePaths [x.pdf, y.png] and urlList
                // [base+y.png]: tapping row 1 finds size 1 <= 1 and scans to index 0.
                holder.item_demand_detail_pic.setOnClickListener(view -> {
                    Intent intent = new Intent(context, PhotoViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("urlList", urlList);
                    if (urlList.size() <= position) {
                        for (int i = 0; i < urlList.size(); i++) {
                            if (urlList.get(i).equals(ApiUrls.backupBaseUrl + filePaths[position])) {
                                bundle.putInt("currentPosition", i);
                                break;
                            }
                        }
                    } else {
                        if ((ApiUrls.backupBaseUrl + filePaths[position]).equals(urlList.get(position))) {
                            bundle.putInt("currentPosition", position);
                        } else {
                            for (int i = 0; i < urlList.size(); i++) {
                                if (urlList.get(i).equals(ApiUrls.backupBaseUrl + filePaths[position])) {
                                    bundle.putInt("currentPosition", i);
                                    break;
                                }
                            }
                        }
                    }


                    intent.putExtras(bundle);
                    context.startActivity(intent);

                });


            } else {
                holder.item_demand_detail_file_layout.setVisibility(View.VISIBLE);
                if (format.contains(".doc") || format.contains(".docx")) {
                    holder.item_demand_detail_file_type_img.setImageResource(R.mipmap.media_word);
                } else if (format.contains(".pdf")) {
                    holder.item_demand_detail_file_type_img.setImageResource(R.mipmap.media_pdf);
                } else if (format.contains(".xlsx")) {
                    holder.item_demand_detail_file_type_img.setImageResource(R.mipmap.media_xlsx);
                } else if (format.contains(".word")) {
                    holder.item_demand_detail_file_type_img.setImageResource(R.mipmap.media_word1);
                } else {
                    holder.item_demand_detail_file_type_img.setImageDrawable(null);
                }
                showFileName(filePath, holder.item_demand_detail_file_title);
                // The size text is blanked and tagged with this path before the lookup starts. The
                // background result compares against this tag before writing.
                holder.item_demand_detail_file_size_tv.setText("");
                holder.item_demand_detail_file_size_tv.setTag(filePath);

                // The size lookup is a network call and must run off the main thread. A failure is
                // swallowed, leaving the size text empty. The callback casts context to
                // Activity, so this adapter needs an Activity context. A late result is dropped
                // when the holder has since been bound to another path.
                new Thread() {
                    @Override
                    public void run() {
                        HttpURLConnection connection = null;
                        try {
                            connection = (HttpURLConnection) new URL(ApiUrls.backupBaseUrl + filePath).openConnection();
                            // 强制上服务器获取指定Content-Length
                            connection.setRequestProperty("Accept-Encoding", "identity");
                            // Reading the length opens the connection and sends the request, which
                            // is a GET because no method is set. The value is -1 when the length
                            // is unknown or too large for an int, and it goes to the formatter
                            // unchanged.
                            int contentLength = connection.getContentLength();
                            final String value = CacheUtils.formatSizeOneDecimal(contentLength);
                            ((Activity) context).runOnUiThread(() -> {
                                if (filePath.equals(holder.item_demand_detail_file_size_tv.getTag())) {
                                    holder.item_demand_detail_file_size_tv.setText(value);
                                }
                            });
                        } catch (IOException e) {
                        } finally {
                            // The finally block disconnects after success and after an IOException
                            // alike.
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                    }
                }.start();



                // Example: "files/spec_77.docx" shows "spec" as the title, so the viewer gets
                // "spec.docx".
                String fileName = "";
                int index = filePath.lastIndexOf(".");
                if (index > 0) fileName = holder.item_demand_detail_file_title.getText().toString() + filePath.substring(index);
                final String finalFileName = fileName;
                holder.item_demand_detail_file_layout.setOnClickListener(view -> {
                    context.startActivity(new Intent(context, FileSeeActivity.class)
                            .putExtra("title", finalFileName)
                            .putExtra("url", ApiUrls.backupBaseUrl + filePath));
                });
            }
        }
    }

    /**
     * ButterKnife fills these from item_demand_detail_file, so all five ids must exist in that
     * layout.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_demand_detail_file_layout)
        RelativeLayout item_demand_detail_file_layout;
        @BindView(R.id.item_demand_detail_file_title)
        TextView item_demand_detail_file_title;
        @BindView(R.id.item_demand_detail_file_type_img)
        ImageView item_demand_detail_file_type_img;
        @BindView(R.id.item_demand_detail_file_size_tv)
        TextView item_demand_detail_file_size_tv;
        @BindView(R.id.item_demand_detail_pic)
        ImageView item_demand_detail_pic;

        public FileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same naming rule as the chat adapter: the text between the last "/" and the last "_", or
     * everything after the last "/". Example: "files/spec_77.docx" gives "spec".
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
