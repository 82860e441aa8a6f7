/*
 * Binds each entry of the shared Config.jsonData.items list to a RecyclerView row, choosing the
 * row layout from the item's locked and simple flags. getItemViewType maps an item to type 0, 1 or
 * 2, and onCreateViewHolder turns that type into a layout and holder. onBindViewHolder then casts
 * the holder back by rereading the locked flag, so the two checks must agree. Titles are set
 * directly, and covers are fetched by Glide, whose success callback hides the row's loading
 * animation. Taps from both holder kinds go to the one listener given to setClickListener, and
 * Config.jsonData must be set before the adapter is attached because every count, type and bind
 * reads it.
 */
package com.synoVo.RecRoomGuide.adaptere;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.synoVo.RecRoomGuide.Config;
import com.synoVo.RecRoomGuide.R;
import com.synoVo.RecRoomGuide.mdel.Item;

/**
 * Lists Config.jsonData.items; locked items get their own layout and holder, and unlocked items
 * get one of two layouts.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private final Activity activity;
    private ItemClickListener clickListener;

    public ItemAdapter(Activity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Locked wins over simple: a locked item is type 0 whatever its simple flag, an unlocked
     * simple item is type 1, and any other unlocked item is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (Config.jsonData.items.get(position).isLocked()) {
            return 0;
        } else {
            if (Config.jsonData.items.get(position).isSimple()) {
                return 1;
            } else {
                return 2;
            }
        }
    }


    /**
     * Type 0 gets the locked layout in a LockedItemViewHolder; types 1 and 2 share ItemViewHolder
     * with different layouts, and both are searched for the same three view ids.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == 0) {
            return new LockedItemViewHolder(inflater.inflate(R.layout.loked_itm_roww, parent, false));
        } else if (viewType == 1) {
            return new ItemViewHolder(inflater.inflate(R.layout.iteme_roww, parent, false));

        } else {
            return new ItemViewHolder(inflater.inflate(R.layout.item_row2, parent, false));
        }
    }

    /**
     * The cast below follows isLocked, which matches type 0 in getItemViewType, so an unlocked
     * item is bound to an ItemViewHolder and a locked one to a LockedItemViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Item item = Config.jsonData.items.get(position);
        if (!Config.jsonData.items.get(position).isLocked()) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.itemTitle.setText(item.getName_draw());
            // thumbnail(0.25f) first shows a copy at a quarter of the full size while the full
            // image loads.
            Glide.with(context)
                    .load(item.getCover_draw())
                    .thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        // Returning false leaves failure handling to Glide; the loading animation
                        // stays visible because only a successful load hides it.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        // Returning false still lets Glide put the drawable into itemImage; this
                        // callback only hides the loading animation once an image arrives.
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(itemViewHolder.itemImage);
        } else {

            LockedItemViewHolder itemViewHolder = (LockedItemViewHolder) holder;
            itemViewHolder.itemTitle.setText(item.getName_draw());
            Glide.with(context)
                    .load(item.getCover_draw())
                    .thumbnail(0.25f)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(itemViewHolder.itemImage);

        }


    }

    /**
     * The row count is the shared list's size taken fresh on each call, so changes to the list
     * appear only after the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return Config.jsonData.items.size();
    }

    /**
     * Receives the tapped row view and that row's current adapter position.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * Holder for unlocked rows in either unlocked layout; it registers itself as the whole row's
     * click handler.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;

        LottieAnimationView animationView;

        ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            animationView = itemView.findViewById(R.id.animationView);
            itemView.setOnClickListener(this);
        }

        /**
         * The position passed on is the row's current adapter position, which RecyclerView reports
         * as NO_POSITION while the row has none.
         */
        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored.
            if (clickListener != null)
                clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Same fields and click path as ItemViewHolder, but created only for locked items, from the
     * locked layout.
     */
    public class LockedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;

        LottieAnimationView animationView;

        LockedItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            animationView = itemView.findViewById(R.id.animationView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClick(view, getAdapterPosition());
        }
    }


    /**
     * Replaces any earlier listener; passing null turns tap handling off.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

}
