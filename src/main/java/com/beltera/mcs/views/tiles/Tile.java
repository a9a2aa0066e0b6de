/*
 * Abstract base for a dashboard tile. A subclass is set up in two steps: initTile stores the
 * Context and sets the name to the simple class name, then init uses that Context to fill in the
 * title and image. TileManager reads isEnable to decide whether to include the tile, and records
 * through setAdded whether it was actually shown.
 */
package com.beltera.mcs.views.tiles;

import android.content.Context;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public abstract class Tile {
    private String name;
    private String title;
    /**
     * Drawable resource id, 0 until init sets it; TileView passes it directly to
     * ContextCompat.getDrawable.
     */
    private int image = 0;
    private boolean isAdded = false;
    public static final MCSLogger logger = new MCSLogger();
    protected Context mContext;

    private void setContext(Context context) {
        mContext = context;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public abstract Tile init();

    /**
     * Must run before init or isEnable in a subclass, because both read mContext.
     */
    public void initTile(Context context) {
        setContext(context);
        name = getClass().getSimpleName();
    }

    public boolean isAdded() {
        return isAdded;
    }

    public abstract boolean isEnable();

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int guard = StringSlicer.guard();
        builder.append(StringSlicer.slice(47, guard * 2 % guard == 0 ? "" : StringDecoder.decode("", 34)))
                .append(name).append('\'');
        int guard1 = StringSlicer.guard();
        builder.append(StringSlicer.slice(144, guard1 * 2 % guard1 != 0 ? StringDecoder.decode("", 63) : ""))
                .append(title).append('\'');
        int guard2 = StringSlicer.guard();
        return builder.append(StringSlicer.slice(4, guard2 * 4 % guard2 != 0 ? StringSlicer.slice(18, "") : ""))
                .append(image).append('}').toString();
    }
}
