// Stand-in for banner (com.youth.banner): one Banner holding the 2.x API (ViewPager2, BannerAdapter, indicators) and
// the 1.4 API (ImageLoader, setImages, setDelayTime, setBannerStyle) that this app calls; written from its callers.
package com.youth.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.holder.IViewHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a Banner, one per item of mDatas. With two items or more it adds a copy of the last item before
 * the first and of the first after the last, so that the Banner can loop; getRealPosition maps a page back to
 * its item.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements IViewHolder<T, VH> {

    private static final int INCREASE_COUNT = 2;

    protected List<T> mDatas;
    private OnBannerListener<T> mOnBannerListener;
    private final List<VH> mHolders = new ArrayList<>();

    public BannerAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount <= 1) {
            return position;
        }
        if (position == 0) {
            return realCount - 1;
        }
        if (position == realCount + 1) {
            return 0;
        }
        return position - 1;
    }

    /** The holder now showing the item at data position position, or null. */
    public VH getViewHolder(int position) {
        for (VH holder : mHolders) {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && getRealPosition(adapterPosition) == position) {
                return holder;
            }
        }
        return null;
    }

    public void setOnBannerListener(OnBannerListener<T> listener) {
        mOnBannerListener = listener;
    }

    @Override
    public int getItemCount() {
        return getRealCount() > 1 ? getRealCount() + INCREASE_COUNT : getRealCount();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateHolder(parent, viewType);
        mHolders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final int realPosition = getRealPosition(position);
        final T data = mDatas.get(realPosition);
        if (mOnBannerListener != null) {
            holder.itemView.setOnClickListener(v -> mOnBannerListener.OnBannerClick(data, realPosition));
        }
        onBindView(holder, data, realPosition, getRealCount());
    }
}
