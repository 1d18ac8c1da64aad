/*
 * Shows a list of ads, each with a name and a Glide-loaded thumbnail. Tapping a card opens its
 * link. The more flag switches every card between full width and wrap-content width, and setMore
 * rebinds all rows so the change takes effect.
 */
package com.myapp.invitation.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.myapp.invitation.R;
import com.myapp.invitation.model.CustomAdsModel;
import com.myapp.invitation.utils.GlideUtils;

import java.util.ArrayList;

public class CustomAdsAdapter extends RecyclerView.Adapter<CustomAdsAdapter.AppHolder> {

    public final Activity activity;
    public final ArrayList<CustomAdsModel> ads;
    /**
     * Read on every bind, so setMore must trigger a rebind for the new width to show.
     */
    public boolean more;

    public CustomAdsAdapter(Activity activity, ArrayList<CustomAdsModel> ads,boolean more) {
        this.activity = activity;
        this.ads = ads;
        this.more=more;
    }

    public void setMore(boolean more) {
        this.more = more;
        // Rebinding the whole range makes onBindViewHolder reapply the card width to rows already
        // on screen.
        notifyItemRangeChanged(0,ads.size());
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.rv_custom_ad, parent, false);

        return new AppHolder(v);
    }

    private void openLink(String link, View view) {
        // The link is opened with ACTION_VIEW. If no installed app can handle the URI, the tap
        // does nothing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {

        if(more){
            // The existing layout params are changed in place. That works because the bind happens
            // before the next layout pass.
            holder.cardView.getLayoutParams().width= ViewGroup.LayoutParams.MATCH_PARENT;
        }else{
            holder.cardView.getLayoutParams().width= RecyclerView.LayoutParams.WRAP_CONTENT;
        }

        String thumb=ads.get(position).appThumb;

        holder.appName.setText(ads.get(position).appName);

        GlideUtils.loadOnlineImageWithCenterCrop(holder.appIcon, thumb);

        // The link is captured per bind, so a recycled holder gets a fresh listener for its new
        // ad.
        String link = ads.get(position).appLink;

        holder.cardView.setOnClickListener(v -> openLink(link,v));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }


    /**
     * Holds the views from rv_custom_ad.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {

        public final ImageView appIcon;
        public final TextView appName;
        public final CardView cardView;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            appIcon = itemView.findViewById(R.id.appIcon);
            appName = itemView.findViewById(R.id.appName);
        }
    }

}
