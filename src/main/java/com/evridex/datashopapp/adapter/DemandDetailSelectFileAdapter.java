/*
 * Shows a list of FileItem rows, each either as a document card or as an image preview. For a
 * document it shows the name, a formatted size and an icon chosen from the file extension. For an
 * image it loads a local file or an uploaded URL with Glide. Tapping a row's delete icon passes
 * that row's position to the IntValueCallback. The adapter holds the caller's list by reference,
 * so the caller must change the list and then call setFiles or a notify method before the rows
 * change on screen.
 */
package com.evridex.datashopapp.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evridex.datashopapp.R;
import com.evridex.datashopapp.activity.demand.IntValueCallback;
import com.evridex.datashopapp.utils.CacheUtils;
import com.evridex.selectfile.bean.FileItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class DemandDetailSelectFileAdapter extends RecyclerView.Adapter<DemandDetailSelectFileAdapter.FileViewHolder> {

    private Context context;
    private List<FileItem> files;
    private IntValueCallback deleteListener;

    /**
     * Replaces the whole list and redraws every row; with no per-item notify, rows are not
     * animated.
     */
    public void setFiles(List<FileItem> _files) {
        this.files = _files;
        notifyDataSetChanged();
    }

    public DemandDetailSelectFileAdapter(Context _context, List<FileItem> _files, IntValueCallback _deleteListener) {
        context = _context;
        files = _files;
        deleteListener = _deleteListener;
    }

    /**
     * files must be non-null here, since its size is read directly.
     */
    @Override public int getItemCount() {
        return files.size();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
     * applies its layout params.
     */
    @Override public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_demand_detail_select_file, parent, false);
        return new FileViewHolder(view);
    }

    /**
     * Holders are reused across both kinds of item, so each branch sets the visibility of both
     * layouts and overwrites the image, text and click listener of the layout it shows, leaving
     * nothing stale from the previous item.
     */
    @Override public void onBindViewHolder(FileViewHolder holder, final int position) {
        final FileItem fileItem = files.get(position);
        if (fileItem.isFile()) {
            holder.demandSendPicLayout.setVisibility(View.GONE);
            holder.demandSendFileLayout.setVisibility(View.VISIBLE);
            holder.demandSendFileTitle.setText(fileItem.getName());
            // With no positive size the size text is cleared.
            if (fileItem.getFileSize() > 0)
                holder.demandSendFileSizeTv.setText(CacheUtils.formatSizeOneDecimal(fileItem.getFileSize()));
            else
                holder.demandSendFileSizeTv.setText("");
            // Matching is by substring anywhere in the name, and ".doc" also matches ".docx"; a
            // name with no listed extension shows no icon.
            if (fileItem.getName().contains(".doc") || fileItem.getName().contains(".docx")) {
                holder.demandSendFileImg.setImageResource(R.mipmap.media_word);
            } else if (fileItem.getName().contains(".pdf")) {
                holder.demandSendFileImg.setImageResource(R.mipmap.media_pdf);
            } else if (fileItem.getName().contains(".xlsx")) {
                holder.demandSendFileImg.setImageResource(R.mipmap.media_xlsx);
            } else if (fileItem.getName().contains(".word")) {
                holder.demandSendFileImg.setImageResource(R.mipmap.media_word1);
            } else {
                holder.demandSendFileImg.setImageDrawable(null);
            }
            // The lambda captures the position at bind time. After an item is removed, later rows
            // keep their old indices until they are rebound, so the caller must refresh the
            // adapter after each delete.
            holder.demandSendFileDeleteImg.setOnClickListener(view -> {
                deleteListener.onValueChanged(position);
            });

        } else {
            holder.demandSendPicLayout.setVisibility(View.VISIBLE);
            holder.demandSendFileLayout.setVisibility(View.GONE);
            // Without a local path, show the already uploaded image
            if (TextUtils.isEmpty(fileItem.getPath())) {
                Glide.with(context)
                        .load(fileItem.getUploadUrl())
                        .into(holder.demandSendPicImg);
            } else {
                // A local path is passed to Glide as a file Uri, so the image comes from the
                // device and not the upload URL.
                Glide.with(context)
                        .load(Uri.fromFile(new File(fileItem.getPath())))
                        .into(holder.demandSendPicImg);
            }

            holder.demandSendPicDeleteImg.setOnClickListener(view -> {
                deleteListener.onValueChanged(position);
            });
        }
    }

    /**
     * Holds both the image layout and the document layout for one row; onBindViewHolder makes
     * exactly one of them visible.
     */
    class FileViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.demand_send_pic_layout) FrameLayout demandSendPicLayout;
        @BindView(R.id.demand_send_pic_img) ImageView demandSendPicImg;
        @BindView(R.id.demand_send_pic_delete_img) ImageView demandSendPicDeleteImg;

        @BindView(R.id.demand_send_file_layout) FrameLayout demandSendFileLayout;
        @BindView(R.id.demand_send_file_title) TextView demandSendFileTitle;
        @BindView(R.id.demand_send_file_img) ImageView demandSendFileImg;
        @BindView(R.id.demand_send_file_size_tv) TextView demandSendFileSizeTv;
        @BindView(R.id.demand_send_file_delete_img) ImageView demandSendFileDeleteImg;

        public FileViewHolder(View itemView) {
            super(itemView);
            // Without this call the @BindView fields stay null and onBindViewHolder fails on its
            // first use of them.
            ButterKnife.bind(this, itemView);
        }

    }

}
