/*
 * Shows a list of image sources in a RecyclerView, one image per row, and reports taps back to the
 * caller by row index. The constructor stores the caller's list and listener, then initializes the
 * shared ImageLoader singleton with a default configuration. onBindViewHolder passes each row's
 * string, its ImageView and its loading indicator to ViewUtil.loadImageIntoImageView. It also
 * attaches a click handler that forwards the row's position to ItemClickListener.
 */
package com.jalrolix.vtrackingv2.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.utils.ViewUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class CameraImageAdapter extends RecyclerView.Adapter<CameraImageAdapter.CameraImageHolder>
{


    private ItemClickListener mListener;


    private Context mContext;


    private ArrayList<String> mPeriodList = new ArrayList<>();

    ImageLoader imageLoader = ImageLoader.getInstance();




    public CameraImageAdapter(Context mContext, ArrayList<String> periodList, ItemClickListener listener)
    {
        this.mContext = mContext;
        // Keeps a reference to the caller's list rather than a copy, so the rows and getItemCount
        // follow that list's contents.
        this.mPeriodList = periodList;
        this.mListener = listener;
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
    }

    @NonNull
    @Override
    public CameraImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        final View view = mInflater.inflate(R.layout.item_camera_list, parent, false);
        return new CameraImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CameraImageHolder holder, final int position)
    {
        ViewUtil.loadImageIntoImageView(mContext, mPeriodList.get(position), holder.mImageCamera,holder.mViewLoading);
        holder.mImageCamera.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports the position captured when this row was bound, not the image string
                // itself.
                mListener.onClickItem(position);
            }
        });
    }



    @Override
    public int getItemCount()
    {
        return mPeriodList.size();
    }

    /**
     * Callback for image taps, given the adapter position of the tapped image.
     */
    public interface ItemClickListener
    {
        void onClickItem(int position);
    }


    public class CameraImageHolder extends RecyclerView.ViewHolder
    {

        private ImageView mImageCamera;
        private AVLoadingIndicatorView mViewLoading;

        public CameraImageHolder(View itemView)
        {
            super(itemView);
            mImageCamera = itemView.findViewById(R.id.view_camera_image);
            mViewLoading = itemView.findViewById(R.id.view_camera_avi);
        }

    }
}
