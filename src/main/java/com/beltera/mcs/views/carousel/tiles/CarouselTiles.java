/*
 * Base class for carousel tiles. Each subclass fills title, subtitle and image in init, reports
 * through isEnable whether it should be shown, and reacts in onTileClick. initTiles must run
 * before init because subclasses read mContext there, and CarouselTilesFactory calls them in that
 * order. A single static logger is shared by every tile.
 */
package com.beltera.mcs.views.carousel.tiles;

import android.content.Context;

import com.beltera.mcs.R;
import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

public abstract class CarouselTiles {
    protected Context mContext;
    /**
     * The empty-string defaults and image 0 mean a subclass that sets nothing, such as
     * TileSupplementaryCard, still returns non-null text.
     */
    protected String title = "";
    protected  String subTitle = "";
    protected int image = 0;
    protected String name = "";
   public static final MCSLogger logger = new MCSLogger();

   private void setContext(Context context){
        mContext = context;
    }

    public void initTiles(Context context){
         setContext(context);
         // name is the runtime subclass's simple name, for example TileCardLink, and is used in
         // log messages and toString.
         name = this.getClass().getSimpleName();
    }

    public abstract CarouselTiles init();

    public abstract boolean isEnable();

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * Builds the spoken description as title, subtitle, position, the "of" word, total and the
     * link word, separated by spaces. For title Pay, subtitle Now, num 2 and count 5, it yields
     * Pay Now 2, then the "of" text, then 5, then the link text. It needs mContext, so initTiles
     * must have run first.
     */
    public String getTalkBack(int num,int count){
        return title+ " "+subTitle+" "+ num+ " "  +mContext.getString(R.string.of_for_page_indicator)+" "+ count +" "+mContext.getString(R.string.link);
    }

    public String getTitle() {
        return title;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public abstract void onTileClick(int position);

    @Override
    public String toString() {
        // Each field is appended after a decoded label and closed with a single quote. image is
        // appended as a number, and the result ends with a closing brace.
        StringBuilder builder = new StringBuilder();
        int nameKey = StringSlicer.substring();
        builder.append(StringSlicer.substring(6, nameKey * 3 % nameKey != 0 ? StringSlicer.substring(66, "") : ""))
                .append(name).append('\'');
        int titleKey = StringSlicer.substring();
        builder.append(StringSlicer.substring(149, titleKey * 5 % titleKey != 0 ? StringDecoder.regionMatches("", 10) : ""))
                .append(title).append('\'');
        int subTitleKey = StringSlicer.substring();
        builder.append(StringSlicer.substring(105, subTitleKey * 2 % subTitleKey != 0 ? StringSlicer.substring(100, "") : ""))
                .append(subTitle).append('\'');
        int imageKey = StringSlicer.substring();
        return builder.append(StringSlicer.substring(67, imageKey * 5 % imageKey != 0 ? StringDecoder.regionMatches("", 5) : ""))
                .append(image).append('}').toString();
    }
}
