/*
 * A single tile cell that inflates tile_item into itself and shows a text label plus an image. The
 * image comes either from a Tile's drawable resource or from a URL loaded by Picasso. Each
 * instance uses zero width and weight 1, so the tiles share the row's width equally.
 */
package com.beltera.mcs.views.tiles;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import com.beltera.mcs.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class TileView extends LinearLayout {

    private ImageView tileImage;
    private TextView tileName;
    private Context context;

    public TileView(Context context) {
        this(context, null);
    }

    /**
     * Tints the drawable with the app icon colour, except when the tile's name equals the
     * tile_add_Card_to_wallet string, so that one image keeps its own colours.
     */
    public void setTileImage(Tile tile) {
        tileImage.setImageDrawable(ContextCompat.getDrawable(context, tile.getImage()));
        if (!tile.getName().equals(context.getString(R.string.tile_add_Card_to_wallet))) {
            tileImage.setColorFilter(ContextCompat.getColor(context, R.color.color_app_icon_image),
                    PorterDuff.Mode.SRC_IN);
        }
    }


    public TileView(Context context, AttributeSet att) {
        this(context, att, -1);
    }

    public TileView(Context context, AttributeSet att, int defaltd) {
        super(context, att, defaltd);
        init(context);
    }

    public void setTileImage(String url) {
        // Shows the tile_rewards drawable while the URL loads; both callbacks are empty, so a
        // failed load is not reported.
        Picasso.get().load(url).placeholder(R.drawable.tile_rewards)
                .into(tileImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with this view as parent, so the inflated children become the tile's children;
        // the ids looked up below must exist in tile_item.
        View view = layoutInflater.inflate(R.layout.tile_item, this, true);
        tileImage = view.findViewById(R.id.tile_item_image);
        tileName = view.findViewById(R.id.tile_item_text);
        this.setFocusable(true);
        this.setClickable(true);
        this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        this.setLayoutParams(lp);
    }

    public void setTileName (String name) {
        tileName.setText(name);
    }
}
