/*
 * Binds a list of poster images to cards that scroll sideways, each showing the poster, an
 * optional QR image and the invite code label. The list is the caller's own object, so the caller
 * can refill it and then notify. The QR path arrives later through setImageTwoCodePath, which
 * rebinds every card. CardAdapterHelper gets each new view and, on every bind, the position and
 * the item count.
 */
package com.ixriria.aumall.modules.home_me.share_app;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.gallery.CardAdapterHelper;
import com.ixriria.aumall.modules.home_brand.type.m.SysPhotoModel;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.List;

/*
CardAdapterHelper：控制Item缩放比例的Helper
 */
class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The reference is stored, not copied, so the owning activity can fill it after construction.
     */
    private List<SysPhotoModel> mList = null;
    private CardAdapterHelper mCardAdapterHelper = new CardAdapterHelper();
    private Context mContext;
    private String inviteCode;
    private String imageTwoCodePath;

    public CardAdapter(List<SysPhotoModel> data, String inviteCode) {
        mList = data;
        this.inviteCode = inviteCode;
    }

    public void setImageTwoCodePath(String imageTwoCodePath) {
        this.imageTwoCodePath = imageTwoCodePath;
        // A full rebind is needed because every card shows the same QR image, not just one item.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context taken from the parent here is what onBindViewHolder uses for image loading.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        mCardAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        ImageLoader.displayImage(mContext, mList.get(position).getPic(), holder.mImageView);
        // An empty path or code leaves that view as inflated or as last bound, so cards bound
        // before the QR path arrives show no QR until the rebind.
        if (!TextUtils.isEmpty(imageTwoCodePath)) {
            ImageLoader.displayItemImage(mContext, imageTwoCodePath, holder.imageQrCode);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            holder.textInviteCode.setText("优享码:" + inviteCode);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView mImageView;
        public final ImageView imageQrCode;
        public final TextView textInviteCode;

        public ViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.imageView);
            imageQrCode = (ImageView) view.findViewById(R.id.image_qr_code);
            textInviteCode = (TextView) view.findViewById(R.id.text_invite_code);
        }
    }
}
